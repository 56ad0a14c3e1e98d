package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for Unity's player class (the host engine): the current activity, and the message
 * channel back to the game's scripts, which here goes to a listener the host loop sets.
 */
public class UnityPlayer {

    public interface MessageListener {
        void onMessage(String gameObject, String method, String message);
    }

    public static Activity currentActivity;

    public static MessageListener listener;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        MessageListener l = listener;
        if (l != null) {
            l.onMessage(gameObject, method, message);
        }
    }
}
