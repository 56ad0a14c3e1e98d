package com.game.sdk.domain;

/** Stand-in for a Yuewan SDK result type (com.game.sdk); the channel only passes it on. */
public class PaymentCallbackInfo {
}
