package cn.draritro.sdk.api;

/** Login result: code 0 is success; then the user id, the login time and sign, and the user name. */
public interface LoginCallBack {
	void callback(int code, String uid, String time, String sign, String userName);
}
