/*
 * Maps the Weibo payment result to onPayFinish: code 1 reports 0, and codes 0, 2, 3 and 4 report
 * -2. Any other code sends no callback at all, so the caller hears nothing about that payment.
 */
package cn.draritro.commonsdk.impl;

import com.weibo.game.sdk.callback.SinaGameCallBack;

class SinaPayCallback implements SinaGameCallBack {
    final SinaImpl impl;

    SinaPayCallback(SinaImpl impl) {
        this.impl = impl;
    }

    @Override
    public void onResult(int resultCode, Object data) {
        switch (resultCode) {
            case 0:
            case 2:
                this.impl.callback.onPayFinish(-2);
                break;
            case 1:
                this.impl.callback.onPayFinish(0);
                break;
            case 3:
                this.impl.callback.onPayFinish(-2);
                break;
            case 4:
                this.impl.callback.onPayFinish(-2);
                break;
            default:
                break;
        }
    }

}
