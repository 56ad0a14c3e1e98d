package com.mappn.sdk.init;

/** Stand-in for the Gfan SDK's init side (com.mappn.sdk). */
public class InitControl {

    /** Told when init has completed. */
    public interface Listener {

        void onComplete();
    }
}
