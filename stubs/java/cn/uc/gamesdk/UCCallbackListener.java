package cn.uc.gamesdk;

/** Stand-in for the UC game SDK's result listener (cn.uc.gamesdk): a code and the result. */
public interface UCCallbackListener<T> {

    void callback(int code, T result);
}
