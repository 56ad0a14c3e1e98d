package com.huawei.gameservice.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.huawei.gameservice.sdk.control.GameEventHandler;
import com.huawei.gameservice.sdk.model.PayResult;
import com.huawei.gameservice.sdk.model.Result;
import com.huawei.gameservice.sdk.model.UserResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Huawei game service SDK (outside code, not available here). Init needs the app
 * id and cp id; login answers with a player made from them and asks the game to sign its auth data
 * (isAuth 1, the sign from the handler's getGameSign); pay is a billing service and answers unpaid;
 * update check, player info, float window and destroy are accepted.
 */
public class GameServiceSDK {

    private static String appId;
    private static String cpId;

    public static void init(Activity activity, String appId, String cpId, String provider, GameEventHandler handler) {
        GameServiceSDK.appId = appId;
        GameServiceSDK.cpId = cpId;
        Result result = new Result();
        result.rtnCode = TextUtils.isEmpty(appId) || TextUtils.isEmpty(cpId) ? 1 : 0;
        handler.onResult(result);
    }

    public static void login(Activity activity, GameEventHandler handler, int authType) {
        UserResult result = new UserResult();
        result.isAuth = 1;
        result.playerId = "hw" + Math.abs((appId + cpId).hashCode() % 100000);
        result.displayName = "player_" + result.playerId;
        result.ts = System.currentTimeMillis() + "";
        result.gameAuthSign = handler.getGameSign(appId, cpId, result.ts);
        handler.onResult(result);
    }

    public static void checkUpdate(Activity activity, GameEventHandler handler) {
        handler.onResult(new Result());
    }

    public static void startPay(Activity activity, Map<String, Object> payInfo, GameEventHandler handler) {
        Map<String, String> answer = new HashMap<String, String>();
        answer.put("returnCode", "1");
        answer.put("requestId", String.valueOf(payInfo.get("requestId")));
        answer.put("amount", String.valueOf(payInfo.get("amount")));
        handler.onResult(new PayResult(answer));
    }

    public static void addPlayerInfo(Activity activity, HashMap<String, String> playerInfo, GameEventHandler handler) {
        handler.onResult(new Result());
    }

    public static void showFloatWindow(Activity activity) {
    }

    public static void hideFloatWindow(Activity activity) {
    }

    public static void destroy(Activity activity) {
    }
}
