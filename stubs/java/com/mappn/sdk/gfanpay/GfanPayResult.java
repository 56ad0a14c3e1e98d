package com.mappn.sdk.gfanpay;

/** Stand-in for the Gfan SDK's pay result (com.mappn.sdk). */
public class GfanPayResult {

    /** Paid, broken off by the player, or failed. */
    public enum StatusCode {
        Success, UserBreak, Fail
    }

    private final StatusCode statusCode;

    public GfanPayResult(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }
}
