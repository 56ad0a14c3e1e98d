/*
 * Connects the game's common SDK calls to the UC game SDK singleton. Each result comes back to an
 * anonymous UCCallbackListener. init stores the game callback, used for init and exit, and the
 * ImplCallback, used for login and pay, so it must run before those calls. The SDK's SUCCESS code
 * maps to 0. Any other code maps to -1 for init and exit, and to -2 for pay. Role reports start a
 * new thread per call, using a different task class for submitExtendData, roleCreate and
 * roleLevelUpdate, and each task is given this object.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IRoleDataAnaly;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter from CommonInterface onto the UC game SDK; WandouChannelSdk runs on it too. Role data
 * goes to the SDK on a thread of its own (SubmitExtendData* tasks).
 */
public class ChannelSdkBase implements CommonInterface, IRoleDataAnaly {
    /**
     * Game-facing callback, used for the init and exit results.
     */
    CommonSdkCallBack sdkCallBack;
    /**
     * Used for the login and pay results.
     */
    ImplCallback callback;

    /** The SDK's role report, which the SubmitExtendData* tasks run. */
    static void reportRole(Activity activity, CommonSdkExtendData data) {
        // Sends role id, name and level, plus server id and name, to the UC SDK. The tasks call it
        // from their own threads.
        UCGameSdk.getInstance().submitRoleData(data.getRoleId(), data.getRoleName(), data.getRoleLevel(),
                data.getServceId(), data.getServceName());
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack, ImplCallback implCallback) {
        sdkCallBack = callBack;
        callback = implCallback;
        // The game id comes from PhoneInfoUtil. The result text from the SDK is never passed to
        // the game.
        UCGameSdk.getInstance().initSdk(activity, PhoneInfoUtil.getGameId(activity), new UCCallbackListener<String>() {

            @Override
            public void callback(int code, String result) {
                if (code == UCGameSdk.SUCCESS) {
                    sdkCallBack.initOnFinish("初始化成功", 0);
                } else {
                    sdkCallBack.initOnFinish("初始化失败", -1);
                }
            }
        });
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        UCGameSdk.getInstance().login(activity, new UCCallbackListener<String>() {

            // The server checks the session id, so it is also the user id here.
            @Override
            public void callback(int code, String sid) {
                // The SDK's own failure code is dropped and -1 is reported in its place.
                if (code != UCGameSdk.SUCCESS) {
                    callback.onLoginFail(-1);
                    return;
                }
                // The session id is passed both as the user id and as "sid" inside ext. The user
                // name is empty and the last two arguments are null.
                JSONObject ext = new JSONObject();
                try {
                    ext.put("sid", sid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.onLoginSuccess(sid, "", ext, null, null);
            }
        });
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        login(activity, loginInfo);
    }

    /**
     * The cent amount is divided by 100f before the SDK sees it, so 1000 goes as 10.0 with the
     * game's order id.
     */
    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        // 金额以分为单位，转换为元
        UCGameSdk.getInstance().pay(activity, chargeInfo.getOrderId(), chargeInfo.getAmount() / 100f,
                chargeInfo.getProductName(), new UCCallbackListener<String>() {

                    @Override
                    public void callback(int code, String orderId) {
                        // Only SUCCESS reports 0, and every other code reports -2. The order id
                        // the SDK returns is not used.
                        callback.onPayFinish(code == UCGameSdk.SUCCESS ? 0 : -2);
                    }
                });
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public String getChannelID() {
        return "uc";
    }

    @Override
    public void DoRelease(Activity activity) {
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public boolean showExitView(Activity activity) {
        // A SUCCESS code reports 0, telling the game to leave. Any other code reports -1, telling
        // it to keep playing.
        UCGameSdk.getInstance().exit(activity, new UCCallbackListener<String>() {

            @Override
            public void callback(int code, String result) {
                if (code == UCGameSdk.SUCCESS) {
                    sdkCallBack.exitViewOnFinish("游戏退出", 0);
                } else {
                    sdkCallBack.exitViewOnFinish("继续游戏", -1);
                }
            }
        });
        // Returns true whatever the player picks; the choice reaches the game only through
        // exitViewOnFinish.
        return true;
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public boolean getAdult(Activity activity) {
        return false;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        // Each of the three report methods starts a new thread, so several reports can run at once
        // and finish in any order.
        new Thread(new SubmitExtendDataLogTask(this, extendData, activity)).start();
    }

    @Override
    public void roleCreate(Activity activity, CommonSdkExtendData extendData) {
        new Thread(new SubmitExtendDataTask(this, activity, extendData)).start();
    }

    @Override
    public void roleLevelUpdate(Activity activity, CommonSdkExtendData extendData) {
        new Thread(new SubmitExtendDataWorker(this, activity, extendData)).start();
    }

    @Override
    public void setDebug(boolean debug) {
    }

    @Override
    public void controlFlow(Activity activity, boolean show) {
    }

    @Override
    public String getVersionName() {
        return "1.0";
    }

    @Override
    public String getUserId() {
        // Reads the shared CommonBackLoginInfo singleton rather than anything the UC login
        // returned.
        return CommonBackLoginInfo.getInstance().userId;
    }
}
