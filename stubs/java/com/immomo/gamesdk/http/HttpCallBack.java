package com.immomo.gamesdk.http;

/** Stand-in for the Momo SDK's request callback (com.immomo.gamesdk). */
public interface HttpCallBack<T> {

    void doSucess(T result, String[] results);

    void doCancel();

    void doFailure(Exception exception, int stateCode);
}
