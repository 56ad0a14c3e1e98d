package cn.ewan.supersdk.open;

/** Stand-in for the Ewan super SDK's init listener (cn.ewan.supersdk.open). */
public interface SuperInitListener {

    void onSuccess();

    void onFail(String result);
}
