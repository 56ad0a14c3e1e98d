package cn.draritro.sdk.api;

/** Exit dialog result: code 0 exits the game, any other code stays. */
public interface ExitCallBack {
	void onFinish(String msg, int code);
}
