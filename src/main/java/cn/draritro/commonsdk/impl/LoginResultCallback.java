/*
 * Receives the Muzhiwan login result and posts it to the UI thread of the activity stored on the
 * implementation, where a LoginResultRunnable handles it.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.Logger;

import com.muzhiwan.sdk.core.callback.MzwLoignCallback;

class LoginResultCallback extends MzwLoignCallback {
    final MuzhiwanImpl impl;
    final CommonSdkLoginInfo info;

    LoginResultCallback(MuzhiwanImpl impl, CommonSdkLoginInfo info) {
        this.impl = impl;
        this.info = info;
    }

    @Override
    public void onResult(final int code, final String msg) {
        // 登录成功时 msg 为 token，不写入日志
        Logger.d("登录结果:" + code + (code == 1 ? "" : "_" + msg));

        // With no stored activity there is no UI thread to post to, so the result is dropped and
        // neither a success nor a failure callback fires.
        if (impl.activity != null) {
            impl.activity.runOnUiThread(new LoginResultRunnable(this, code, msg));
        }
    }
}
