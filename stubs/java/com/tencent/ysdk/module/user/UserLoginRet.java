package com.tencent.ysdk.module.user;

import com.tencent.ysdk.framework.common.ePlatform;

/** Stand-in for Tencent YSDK's login record (outside code, not available here): flag 0 is a login. */
public class UserLoginRet {
    public int flag = -1;
    public ePlatform platform = ePlatform.None;
    public String openId;
    public String accessToken;
}
