package com.downjoy;

/** Stand-in for the Downjoy SDK's result listener (com.downjoy): a code and the result. */
public interface CallbackListener<T> {

    void callback(int code, T result);
}
