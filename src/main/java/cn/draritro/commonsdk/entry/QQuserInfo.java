package cn.draritro.commonsdk.entry;

/** The user a QQ or WeChat login gives. */
public class QQuserInfo {

    public String accessToken;
    public String uid;
    public String payToken;
    public String pf;
    public String pkey;
    public String openid;
}
