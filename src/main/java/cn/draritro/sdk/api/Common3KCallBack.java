package cn.draritro.sdk.api;

/** Real-name result of the logged-in user. */
public interface Common3KCallBack {
	void realNameOnFinish(int state);
}
