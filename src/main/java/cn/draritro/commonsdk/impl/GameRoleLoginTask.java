/*
 * Runnable for FanyueSdk that sends server id and name, role id and name, and role level to
 * FanyueManager on the thread that runs it.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

import com.fanyue.fygamesdk.FanyueManager;

/**
 * 单独线程提交游戏角色登录信息
 *
 */
class GameRoleLoginTask implements Runnable{

    final FanyueSdk owner;
    final Activity activity;
    final CommonSdkExtendData extendData;

    GameRoleLoginTask(FanyueSdk owner, Activity activity, CommonSdkExtendData extendData) {
        super();
        this.owner = owner;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // 角色登陆
        Looper.prepare();
        // Server id and role level must be decimal integer strings, or parseInt throws
        // NumberFormatException.
        FanyueManager.getInstance(activity).gameRoleLogin(
                Integer.parseInt( extendData.getServceId()),
                extendData.getServceName(),
                extendData.getRoleId(),
                extendData.getRoleName(),
                Integer.parseInt( extendData.getRoleLevel())
        );
        // Calling quitSafely before loop makes loop handle only messages already due and then
        // return, so the thread can end. Looper.prepare above throws if the thread already has a
        // Looper.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

}
