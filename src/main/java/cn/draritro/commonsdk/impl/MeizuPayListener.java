/*
 * Turns a Meizu pay result code into the finish code reported through the implCallback of the
 * PayTask's outer instance: 0 for code 0 and -2 for every other code.
 */
package cn.draritro.commonsdk.impl;

import android.os.Bundle;

import cn.draritro.commonsdk.util.Logger;

import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.online.model.model.MzBuyInfo;

class MeizuPayListener implements MzPayListener {
    final PayTask task;

    MeizuPayListener(PayTask task) {
        this.task = task;
    }

    @Override
    public void onPayResult(int code, Bundle buyInfo, String msg) {
        MzBuyInfo meizuBuyInfo = null;
        switch (code) {
            // Only on success is the returned bundle parsed into MzBuyInfo and logged.
            case 0:
                meizuBuyInfo = MzBuyInfo.fromBundle(buyInfo);
                Logger.d("支付成功 : " + meizuBuyInfo.toString());
                task.outer.implCallback.onPayFinish(0);
                break;
            // Code 2 reports -2 like the default branch but writes no log line.
            case 2:
                task.outer.implCallback.onPayFinish(-2);
                break;
            default:
                task.outer.implCallback.onPayFinish(-2);
                Logger.d("支付失败 : " + msg + " , code = " + code);
                break;
        }
    }
}
