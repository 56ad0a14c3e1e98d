package cn.changmeng.sdk;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import cn.changmeng.tool.CmSDKListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ChangMeng SDK (outside code, not available here). Every result goes to the
 * listener given at init as a message code: init needs the channel code (100, else 101); login
 * answers 200 with a user made from it; logout answers 300; pay is a billing service and answers
 * unpaid (401); role and server records are accepted.
 */
public class ChangMengPlatform {

    private static final ChangMengPlatform INSTANCE = new ChangMengPlatform();

    private String channelCode;
    private CmSDKListener listener;

    public static ChangMengPlatform getInstance() {
        return INSTANCE;
    }

    private static Message message(int what) {
        Message msg = new Message();
        msg.what = what;
        return msg;
    }

    public void setDebug(boolean debug) {
    }

    public void init(Activity activity, String channelCode, CmSDKListener listener) {
        this.channelCode = channelCode;
        this.listener = listener;
        listener.onInitCallback(message(TextUtils.isEmpty(channelCode) ? 101 : 100));
    }

    public void Login() {
        if (TextUtils.isEmpty(channelCode)) {
            listener.onLoginCallback(message(201), null);
            return;
        }
        Map<String, String> info = new HashMap<String, String>();
        info.put("userId", "cm" + Math.abs(channelCode.hashCode() % 100000));
        info.put("userName", "player_" + info.get("userId"));
        listener.onLoginCallback(message(200), info);
    }

    public void Logout() {
        listener.onLogoutCallBack(message(300));
    }

    public void ThirdPay(String appName, String productName, String description, String yuan, String orderId,
                         String extra) {
        listener.onOtherPayCallback(message(401));
    }

    public void CreateRoleRecord(String roleName) {
    }

    public void RoleLevelUpgradeRecord(String level) {
    }

    public void ServerIDNameCommit(String serverId, String serverName) {
    }
}
