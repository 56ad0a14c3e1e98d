package cn.draritro.sdk.api;

/** Init result: code 0 is success. */
public interface InitCallBack {
	void callback(int code, String desc);
}
