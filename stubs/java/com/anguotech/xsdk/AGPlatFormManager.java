package com.anguotech.xsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.anguotech.xsdk.bean.AGRolerInfo;
import com.anguotech.xsdk.listener.AGExitListener;

/**
 * Stand-in for the AnGuo platform SDK (outside code, not available here): the exit dialog answers
 * when the player quits; role data and lifecycle calls are accepted.
 */
public class AGPlatFormManager {

    private static final AGPlatFormManager INSTANCE = new AGPlatFormManager();

    public static AGPlatFormManager getInstance() {
        return INSTANCE;
    }

    public void Exit(Activity activity, final AGExitListener listener) {
        new AlertDialog.Builder(activity).setTitle("安果游戏").setMessage("退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> listener.onExit())
                .setNegativeButton("取消", null).show();
    }

    public void SetRoleData(Activity activity, int type, AGRolerInfo rolerInfo) {
    }

    public void OnDestory(Activity activity) {
    }

    public void OnPause(Activity activity) {
    }

    public void OnReStart(Activity activity) {
    }

    public void OnResume(Activity activity) {
    }

    public void OnStop(Activity activity) {
    }

    public void OnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void OnNewIntent(Intent intent) {
    }
}
