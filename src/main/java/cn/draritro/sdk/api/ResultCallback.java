/*
 * Callback interface that receives two boolean results in one onResult call.
 */
package cn.draritro.sdk.api;

public interface ResultCallback {
	void onResult(boolean tweet, boolean pkg);
}
