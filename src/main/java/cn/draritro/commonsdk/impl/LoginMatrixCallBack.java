/*
 * Handles function events from the 360 game center callback manager. One code reports a relogin
 * with code 4 to the game callback, marks a user change as pending on the Qihoo360Sdk, and starts
 * a new login on its parent activity. Another code reports that initialisation succeeded, and any
 * other code is ignored.
 */
package cn.draritro.commonsdk.impl;

import android.content.Context;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.Logger;

import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

class LoginMatrixCallBack implements CPCallBackMgr.MatrixCallBack {
    final CommonSdkCallBack callBack;
    final Qihoo360Sdk loginController;

    LoginMatrixCallBack(Qihoo360Sdk loginController, CommonSdkCallBack callBack) {
        this.loginController = loginController;
        this.callBack = callBack;
    }

    @Override
    public void execute(Context context, int funcCode, String funcParams) {
        switch (funcCode) {
            // account switched by the user
            case 258:
                callBack.ReloginOnFinish("用户切换账号", 4);
                Logger.d("ReloginOnFinish  用户切换账号 4");
                loginController.pendingChangeUser = true;
                loginController.reLogin(loginController.getParentActivity(), null);
                break;
            // initialisation finished
            case 2091:
                callBack.initOnFinish("初始化成功", 0);
                break;
        }
    }
}
