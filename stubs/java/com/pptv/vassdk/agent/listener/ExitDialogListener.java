package com.pptv.vassdk.agent.listener;

/** Stand-in for the PPTV agent's exit dialog listener (com.pptv.vassdk.agent). */
public interface ExitDialogListener {

    void onExit();

    void onContinue();
}
