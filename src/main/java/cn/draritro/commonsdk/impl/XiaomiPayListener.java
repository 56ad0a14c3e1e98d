/*
 * Maps Xiaomi pay result codes to handler messages so the result is reported on the handler's
 * thread. Codes 0 and -18006 end as success, and -18004 and -18003 end as failure -2.
 */
package cn.draritro.commonsdk.impl;

import com.xiaomi.gamecenter.sdk.OnPayProcessListener;

class XiaomiPayListener implements OnPayProcessListener {
    final XiaomiCommonSdk owner;

    XiaomiPayListener(XiaomiCommonSdk owner) {
        this.owner = owner;
    }

    @Override
    public void finishPayProcess(int code) {
        switch (code) {
            case 0:
                owner.handler.sendEmptyMessage(60000);
                break;
            case -18004:
                owner.handler.sendEmptyMessage(70000);
                break;
            case -18003:
                owner.handler.sendEmptyMessage(80000);
                break;
            case -18006:
                owner.handler.sendEmptyMessage(90000);
                break;
            // Any other code posts nothing, so no pay result is reported for it.
            default:
                break;
        }
    }

}
