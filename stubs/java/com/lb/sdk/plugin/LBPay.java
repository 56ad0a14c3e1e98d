package com.lb.sdk.plugin;

import com.lb.sdk.LBSDK;
import com.lb.sdk.bean.PayParams;
import com.lb.sdk.bean.Response;

/** Stand-in for the LB SDK's pay plugin (outside code, not available here): answers unpaid (0). */
public class LBPay {

    private static final LBPay INSTANCE = new LBPay();

    public static LBPay getInstance() {
        return INSTANCE;
    }

    public void pay(PayParams params) {
        LBSDK.getInstance().listener.onPayResult(new Response(0));
    }
}
