/*
 * Reports the outcome of a recharge started by OperateSdkImpl.charge to the impl callback, after
 * logging state, code and message.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;
import cn.m4399.operate.OperateCenter;

class RechargeListener implements OperateCenter.OnRechargeFinishedListener {
    final OperateSdkImpl owner;

    RechargeListener(OperateSdkImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onRechargeFinished(boolean state, int stateCode,
                                   String msg) {
        Logger.d("Pay" + ": [" + state + ", " + stateCode
                + ", " + msg + "]");
        if (state) {
            owner.implCallback.onPayFinish(0);
        } else {

            // Any failed state maps to -2, whatever the stateCode is.
            owner.implCallback.onPayFinish(-2);
        }
    }
}
