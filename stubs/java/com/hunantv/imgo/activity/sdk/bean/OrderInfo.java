package com.hunantv.imgo.activity.sdk.bean;

/** Stand-in for the HunanTV SDK's paid order (outside code, not available here). */
public class OrderInfo {
}
