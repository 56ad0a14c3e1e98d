package net.ouwan.umipay.android.api;

/** Stand-in for the Umipay SDK's app keys (net.ouwan.umipay.android.api). */
public class GameParamInfo {
    private String appId;
    private String appSecret;
    private boolean testMode;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    String getAppId() {
        return appId;
    }

    String getAppSecret() {
        return appSecret;
    }
}
