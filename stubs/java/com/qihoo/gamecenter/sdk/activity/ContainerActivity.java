package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

/**
 * Stand-in for the 360 game center SDK's screen host (outside code, not available here): the
 * intents name it, and the stand-in Matrix answers them itself.
 */
public class ContainerActivity extends Activity {
}
