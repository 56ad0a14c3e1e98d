package cn.changmeng.tool;

import android.os.Message;
import java.util.Map;

/** Stand-in for the ChangMeng SDK listener of that name (outside code, not available here). */
public interface CmSDKListener {
    void onInitCallback(Message msg);

    void onLoginCallback(Message msg, Map<String, String> info);

    void onRegisterCallback(Message msg, Map<String, String> info);

    void onPhoneRegisterCallback(Message msg, Map<String, String> info);

    void onLogoutCallBack(Message msg);

    void onChangPwdCallback(Message msg);

    void onAlipayCallback(Message msg);

    void onOtherPayCallback(Message msg);
}
