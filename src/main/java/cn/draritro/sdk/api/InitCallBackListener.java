package cn.draritro.sdk.api;

/** A request's answer text; "" when offline or when the request failed. */
public interface InitCallBackListener {
	void onResult(String result);
}
