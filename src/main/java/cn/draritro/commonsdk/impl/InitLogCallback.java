/*
 * Writes the code and description reported when the SDK center finishes initializing to the debug
 * log; nothing else happens.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.sdk.api.InitCallBack;

final class InitLogCallback implements InitCallBack {
    @Override
    public void callback(int code, String desc) {
        Logger.d("code: " + code + " ," + "desc: " + desc);
    }
}
