package cn.draritro.commonsdk.impl;

public class WandouChannelSdk extends ChannelSdkBase {

    @Override
    public boolean hasExitView() {
        // True means this channel shows its own exit view.
        return true;
    }

    @Override
    public String getChannelID() {
        return "wandou";
    }

    @Override
    public String getVersionName() {
        return "6.0.7.3";
    }
}
