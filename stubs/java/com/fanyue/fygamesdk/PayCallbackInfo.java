package com.fanyue.fygamesdk;

/** Stand-in for the Fanyue pay result (com.fanyue.fygamesdk): 0 paid. */
public class PayCallbackInfo {
    public int statusCode;
}
