package cn.nubia.nbgame.sdk.interfaces;

/** Stand-in for the Nubia game SDK's result listener (outside code, not available here). */
public abstract class CallbackListener<T> {

    public abstract void callback(int code, T data);
}
