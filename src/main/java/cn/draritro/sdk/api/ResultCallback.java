package cn.draritro.sdk.api;

public interface ResultCallback {
	void onResult(boolean success, boolean customeError);
}
