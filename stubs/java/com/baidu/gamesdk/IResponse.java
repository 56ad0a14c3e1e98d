package com.baidu.gamesdk;

/** Stand-in for the Baidu game SDK's result callback (com.baidu.gamesdk). */
public interface IResponse<T> {

    void onResponse(int resultCode, String resultDesc, T data);
}
