package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the 360 game center SDK (outside code, not available here). setActivity reports
 * init done (2091) to the matrix callback; each intent's "function_code" picks the screen:
 * login and switch (257, 258) answer with an access token made from the app's package; pay
 * (1025) is a billing service and answers unpaid (error_code -1); the exit screen (2050) answers
 * with the player's choice (which 2 quit, 0 stay); the adult check (2052) answers that the user
 * has no verified age (status 0). Role data and lifecycle calls are accepted.
 */
public class Matrix {

    public static void setActivity(Activity activity, CPCallBackMgr.MatrixCallBack callBack, boolean debug) {
        callBack.execute(activity, 2091, "");
    }

    public static void initInApplication(Application application) {
    }

    public static void execute(Context context, Intent intent, IDispatcherCallback callback) {
        invokeActivity(context, intent, callback);
    }

    public static void invokeActivity(Context context, Intent intent, final IDispatcherCallback callback) {
        try {
            switch (intent.getIntExtra("function_code", 0)) {
                case 257:
                case 258:
                    String token = Integer.toHexString(context.getPackageName().hashCode());
                    callback.onFinished(new JSONObject().put("errno", 0)
                            .put("data", new JSONObject().put("access_token", token).toString()).toString());
                    break;
                case 1025:
                    callback.onFinished(new JSONObject().put("error_code", -1)
                            .put("error_msg", intent.getStringExtra("app_order_id") + " not paid").toString());
                    break;
                case 2050:
                    new AlertDialog.Builder(context).setTitle("360游戏").setMessage("退出游戏？")
                            .setPositiveButton("退出", (dialog, which) -> callback.onFinished("{\"which\":2}"))
                            .setNegativeButton("继续游戏", (dialog, which) -> callback.onFinished("{\"which\":0}")).show();
                    break;
                case 2052:
                    callback.onFinished("{\"error_code\":0,\"content\":{\"ret\":[{\"status\":0}]}}");
                    break;
                default:
                    callback.onFinished("");
            }
        } catch (JSONException e) {
            callback.onFinished("");
        }
    }

    public static void statEventInfo(Context context, HashMap<String, Object> info) {
    }

    public static void destroy(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public static void onNewIntent(Activity activity, Intent intent) {
    }
}
