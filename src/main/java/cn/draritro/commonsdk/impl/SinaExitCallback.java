/*
 * Turns the result of the Sina exit dialog into exitViewOnFinish on the common SDK callback held
 * by SinaImpl.
 */
package cn.draritro.commonsdk.impl;

import android.util.Log;

import com.weibo.game.sdk.callback.SinaGameCallBack;

class SinaExitCallback implements SinaGameCallBack {
    final SinaImpl impl;

    SinaExitCallback(SinaImpl impl) {
        this.impl = impl;
    }

    @Override
    public void onResult(int code, Object data) {
        switch (code) {
            // Only code 1 means the player chose to quit, and it reports 0. Code 3 and any
            // unrecognized code both report -1, so the game keeps running.
            case 1:
                Log.i("commonsdk", "*********************  退出游戏");
                this.impl.sdkCallback.exitViewOnFinish("退出游戏",
                        0);
                break;
            case 3:
                Log.i("commonsdk", "*********************  继续游戏");
                this.impl.sdkCallback.exitViewOnFinish("继续游戏",
                        -1);
                break;
            default:
                Log.i("commonsdk", "*********************  继续游戏");
                this.impl.sdkCallback.exitViewOnFinish("继续游戏",
                        -1);
                break;
        }
    }

}
