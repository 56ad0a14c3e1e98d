package cn.draritro.commonsdk.api;

/** A one-shot result: success with a value, or failure with a message and code. */
public interface KKKCallback {

    void onSuccess(String result);

    void onFailure(String msg, int code);
}
