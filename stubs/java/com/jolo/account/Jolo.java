package com.jolo.account;

import android.content.Intent;

/** Stand-in for the Jolo SDK's account side (com.jolo.account). */
public class Jolo {

    /** The account page's result: RESULT_OK with the user in the extras. */
    public interface onAccountResult {

        void onAccount(int resultCode, Intent data);
    }
}
