package com.tencent.ysdk.framework.common;

/** Stand-in for Tencent YSDK's login platforms (outside code, not available here). */
public enum ePlatform {
    None, QQ, WX
}
