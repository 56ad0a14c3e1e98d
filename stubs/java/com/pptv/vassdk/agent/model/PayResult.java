package com.pptv.vassdk.agent.model;

/** Stand-in for the PPTV agent's pay result (com.pptv.vassdk.agent); the channel only logs it. */
public class PayResult {
}
