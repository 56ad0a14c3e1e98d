package cn.draritro.sdk.api;

/** The callback of every SdkApiClient request. */
public interface RequestCallback extends InitCallBackListener {
}
