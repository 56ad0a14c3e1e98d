package com.pptv.vassdk.agent.listener;

import com.pptv.vassdk.agent.model.PayResult;

/** Stand-in for the PPTV agent's pay listener (com.pptv.vassdk.agent). */
public interface PayListener {

    void onPaySuccess(PayResult result);

    void onPayFail(PayResult result);

    void onPayFinish();

    void onPayWait(PayResult result);
}
