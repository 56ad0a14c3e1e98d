/*
 * Performs the auto login. doInBackground sends a password login with the name shown in the dialog
 * and the cached password. onPostExecute then passes the result to handleAccountAction with action
 * 6 on the UI thread.
 */
package cn.draritro.sdk.ui.account2;

import android.os.AsyncTask;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.SdkApiClient;

/**实现 自动登录的 异步线程
 *
 */
class AutoLoginTask extends AsyncTask {
    final private AutoLoginDialog dialog;

    AutoLoginTask(AutoLoginDialog autoLoginDialog) {
        this.dialog = autoLoginDialog;
    }

    protected String loginInBackground(Integer... params) {
        // With no cached user, this returns an empty string and sends no request; that string
        // still goes through handleAccountAction.
        return KkkService.cachedUserInfo == null?"":SdkApiClient.getInstance(dialog.activity).loginWithPassword(dialog.usernameView.getText().toString(), KkkService.cachedUserInfo.password);
    }

    protected void onLoginResult(String result) {
        if(!dialog.handleAccountAction(6, dialog.activity, result, dialog.clickListener)) {
            dialog.switchAccount(dialog.activity);  //处理失败时显示账号登录界面
        }

    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast holds because startAutoLogin always passes an Integer[].
        return loginInBackground((Integer[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onLoginResult((String)result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
