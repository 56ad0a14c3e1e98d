package com.ss.android.sdk.pay;

/** Stand-in for the Toutiao game SDK's pay request (outside code, not available here). */
public class PayRequestData {
    public final String orderId;
    public final int fen;

    public PayRequestData(String orderId, String productName, int fen) {
        this.orderId = orderId;
        this.fen = fen;
    }
}
