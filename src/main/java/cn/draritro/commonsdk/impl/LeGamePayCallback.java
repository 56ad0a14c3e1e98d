/*
 * Maps the pay result string to onPayFinish on the channel's implCallback. Only "SUCCESS" gives 0.
 * Every other listed status and any unlisted string give -2, so callers can tell success from
 * non-success but cannot tell the failure causes apart.
 */
package cn.draritro.commonsdk.impl;

import com.le.legamesdk.LeGameSDK;

class LeGamePayCallback implements LeGameSDK.PayCallback {
    final LeChannel channel;

    LeGamePayCallback(LeChannel channel) {
        this.channel = channel;
    }

    public void onPayResult(String result, String message) {
        // result must be non-null, since equals is called on it. For example, "CANCEL" and an
        // unlisted "TIMEOUT" both fall through to -2.
        if (result.equals("SUCCESS")) {
            this.channel.implCallback.onPayFinish(0);
        } else if (result.equals("FAILT")) {
            this.channel.implCallback.onPayFinish(-2);
        } else if (result.equals("PAYED")) {
            this.channel.implCallback.onPayFinish(-2);
        } else if (result.equals("WAITTING")) {
            this.channel.implCallback.onPayFinish(-2);
        } else if (result.equals("NONETWORK")) {
            this.channel.implCallback.onPayFinish(-2);
        } else if (result.equals("NONE")) {
            this.channel.implCallback.onPayFinish(-2);
        } else if (result.equals("CANCEL")) {
            this.channel.implCallback.onPayFinish(-2);
        } else if (result.equals("COINLOCKUSER")) {
            this.channel.implCallback.onPayFinish(-2);
        } else if (result.equals("CLOSURE")) {
            this.channel.implCallback.onPayFinish(-2);
        } else {
            this.channel.implCallback.onPayFinish(-2);
        }

    }
}
