package cn.ewan.supersdk.open;

/** Stand-in for the Ewan super SDK's pay listener (cn.ewan.supersdk.open). */
public interface SuperPayListener {

    void onComplete();

    void onCancel();

    void onFail(String message);
}
