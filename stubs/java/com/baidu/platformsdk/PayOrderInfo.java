package com.baidu.platformsdk;

/** Stand-in for the Baidu platform's pay order (com.baidu.platformsdk); the channel only takes it. */
public class PayOrderInfo {
}
