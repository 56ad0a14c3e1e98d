/*
 * Turns the account result Intent into a JoloUserInfo on JoloImpl and reports the login. Success
 * needs RESULT_OK, a non-null Intent and a non-empty user_id. Any other result code, or a null
 * Intent, reports failure -1.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.entry.JoloUserInfo;
import cn.draritro.commonsdk.util.Logger;

import com.jolo.account.Jolo;

class JoloAccountListener implements Jolo.onAccountResult {

    final JoloImpl owner;

    JoloAccountListener(JoloImpl joloImpl) {
        this.owner = joloImpl;
    }

    @Override
    public void onAccount(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String userName = data.getStringExtra("user_name");
            String userId = data.getStringExtra("user_id");
            String userSession = data.getStringExtra("user_session");
            String account_sign = data.getStringExtra("game_signature");
            String account = data.getStringExtra("signature_string");
            JoloUserInfo info = new JoloUserInfo();
            info.setUserName(userName);
            info.setSession(userSession);
            info.setUserId(userId);
            info.setAccountSign(account_sign);
            info.setAccount(account);
            // userInfo is stored before the user id check, so charge can read its session even
            // when no success is reported.
            owner.userInfo = info;
            Logger.d("onAccount account = " + account);
            Logger.d("onAccount account_sign = " + account_sign);
            // An empty user_id reports neither success nor failure.
            if (!TextUtils.isEmpty(userId)) {
                owner.callback.onLoginSuccess(userId + "" , userName, null,null,null);
            }
        } else {
            owner.notifyLoginFailed();
        }
    }
}
