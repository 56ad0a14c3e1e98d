package com.downjoy;

/** Stand-in for the Downjoy SDK's init listener (com.downjoy). */
public interface InitListener {

    void onInitComplete();
}
