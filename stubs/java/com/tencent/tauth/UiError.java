package com.tencent.tauth;

/** Stand-in for the QQ sign-in error (com.tencent.tauth); the channel only logs it. */
public class UiError {
}
