/*
 * Implements CommonInterface on top of GameSdk. init runs only in the main process: it reads the
 * app id, key and secret, builds an AppInfo and starts InitRunnable on a new thread, and
 * InitCallback later reports back through sdkCallBack. login and charge open GameSdk screens and
 * pass callback objects that hold this instance. charge builds the pay parameter map and signs the
 * order through signPayOrder, which uses buildSignContent and sign. charge depends on init having
 * run, because appId, appKey and appSecret are set only there.
 */
package cn.draritro.commonsdk.impl;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.Utils;
import cn.nubia.nbgame.sdk.GameSdk;
import cn.nubia.nbgame.sdk.entities.AppInfo;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NubiaSdkImpl implements CommonInterface {
    /**
     * Set only by init. notifyLoginFail reports through it.
     */
    protected ImplCallback callback;
    /**
     * Package-visible so InitCallback can report initialization results through it.
     */
    CommonSdkCallBack sdkCallBack;
    private Activity activity;
    private String appKey;
    /**
     * Stays 0 until init runs in the main process. charge sends it as a decimal string.
     */
    private int appId;
    private String appSecret;
    /**
     * Cleared by reLogin before it starts a new login.
     */
    String loginUid;

    @Override
    public boolean getAdult(Activity activity) {
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean isFloatIcon) {
        this.activity = activity;
    }

    /**
     * The result arrives in the activity's onRequestPermissionsResult with the same requestCode.
     */
    void requestStoragePermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission
                .WRITE_EXTERNAL_STORAGE}, requestCode);
    }

    @Override
    public void init(Activity activity, final CommonSdkInitInfo commonSdkInitInfo, CommonSdkCallBack
            sdkCallBack, ImplCallback implCallback) {
        this.activity = activity;
        this.sdkCallBack = sdkCallBack;
        this.callback = implCallback;
        // In a secondary process (for example one named "pkg:remote") nothing is initialized and
        // initOnFinish is never called.
        if (isMainProcess(activity)) {
            appId = PhoneInfoUtil.getAppId(activity);
            appKey = PhoneInfoUtil.getAppkey(activity);
            appSecret = PhoneInfoUtil.getAppSecret(activity);
            final AppInfo appInfo = new AppInfo();
            appInfo.setAppId(appId);
            appInfo.setAppKey(appKey);
            appInfo.setChannelId(1);

            // 横屏用0，竖屏用1
            if (commonSdkInitInfo.isLandScape()) {
                appInfo.setOrientation(0);
            }else{
                appInfo.setOrientation(1);
            }

            // 延迟3秒调用初始化
            new Thread(new InitRunnable(this, activity, appInfo)).start();
        }
    }

    /**
     * Scans the running processes for the entry whose pid equals this process's pid and returns
     * its name. If no entry matches, it returns null.
     */
    String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context
                .ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }


    /**
     * A process counts as main only when its name equals the package name, which is the default
     * name of an app's main process. A null name counts as not main.
     */
    private boolean isMainProcess(Context context) {
        String packageName = context.getPackageName();
        String processName = getProcessName(context);
        if (processName != null && processName.equals(packageName)) {
            Logger.d("Application isMainProcess:" + processName);
            return true;
        } else {
            Logger.d("Application isSubProcess:" + processName);
        }
        return false;
    }

    @Override
    public void DoRelease(Activity activity) {

    }

    @Override
    public String getUserId() {
        // Reads the userId from the shared CommonBackLoginInfo instance, not from GameSdk.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getChannelID() {
        return "nubia";
    }

    @Override
    public void setDebug(boolean debug) {

    }

    @Override
    public void login(Activity mainActivity, CommonSdkLoginInfo commonSdkLoginInfo) {
        activity = mainActivity;
        // The callback keeps this instance and the activity so it can report the login result.
        NubiaLoginCallback loginCallback = new NubiaLoginCallback(this, mainActivity);
        GameSdk.openLoginActivity(mainActivity, loginCallback);
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo commonSdkChargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void charge(Activity mainActivity, CommonSdkChargeInfo info) {
        activity = mainActivity;
        String des = Utils.getDes(info);
        // The timestamp is milliseconds since the epoch as a decimal string. It goes into both the
        // parameter map and the signature, so the two carry the same value.
        long currentTime = System.currentTimeMillis();
        String dataTimestamp = currentTime+"";
        HashMap<String, Object> params = new HashMap<>();
        params.put("token_id", GameSdk.getSessionId());
        params.put("uid", GameSdk.getLoginUid());
        params.put("app_id", appId+"");
        params.put("app_key", appKey);
        // amount and price are both the fen amount converted by fenToYuan, because number is fixed
        // at 1.
        params.put("amount", Utils.fenToYuan(info.getAmount()));
        params.put("price", Utils.fenToYuan(info.getAmount()));
        params.put("number", 1+"");
        params.put("product_name", info.getProductName());
        params.put("product_des", des);
        params.put("product_id", "01");
        params.put("product_unit", "个");
        params.put("cp_order_id", info.getOrderId());
        // The signature covers the order id, product name, number "1", amount, uid, app id,
        // description and timestamp. The app secret is not a parameter; it enters only the suffix
        // that sign appends.
        String control_sign = signPayOrder(info.getOrderId(), info.getProductName(), 1
                        + "", Utils.fenToYuan(info.getAmount()), GameSdk.getLoginUid(),
                appId+"", des, dataTimestamp, appSecret);
        params.put("cp_order_sign",control_sign);
        params.put("channel_dis", "1");
        params.put("data_timestamp", dataTimestamp);
        params.put("game_id", GameSdk.getLoginGameId());
        // The pay result is delivered to NubiaPayCallback, which holds this instance and the
        // activity.
        GameSdk.doPay(activity, params, new NubiaPayCallback(this, activity));

    }

    @Override
    public boolean hasExitView() {
        return false;
    }

    @Override
    public boolean showExitView(Activity activity) {
        return false;
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public String getVersionName() {
        return "2.0.5";
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData commonSdkExtendData) {

    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        loginUid = null;
        login(activity, commonSdkLoginInfo);
    }

    /**
     * Returns the 16-byte MD5 digest of the whole array. If MD5 is unavailable it returns null.
     */
    public static byte[] md5(byte[] input) {
        MessageDigest mdInst = null;
        try {
            mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(input, 0, input.length);
            return mdInst.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null when md5 returns null; otherwise it returns 32 lowercase hex characters.
     */
    public static String md5Hex(byte[] input) {
        byte[] md5Data = md5(input);
        if (md5Data != null) {
            return toHexString(md5Data);
        }
        return null;
    }

    protected static char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
            'b', 'c', 'd', 'e', 'f'};
    private static char[] HEX_DIGITS_ALT = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Each byte becomes two characters, high nibble first. Masking before the shift keeps the
     * index in 0..15 even for negative bytes: -1 gives (0xff & 0xf0) >>> 4 = 15 and 0x0f, so the
     * output is "ff".
     */
    public static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            sb.append(HEX_DIGITS_ALT[(b[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS_ALT[b[i] & 0x0f]);
        }
        return sb.toString();
    }

    /**
     * Treats null content as empty, appends the second argument, encodes the result as UTF-8 and
     * returns its MD5 hex. For example, content "a=1" with ":7:s" hashes "a=1:7:s". An unsupported
     * encoding is rethrown as SignatureException.
     */
    public String sign(String content, String charset) throws Exception {
        try {
            String tmp = content == null ? "" : content;
            tmp += charset;
            return md5Hex(encodeBytes(tmp, "utf-8"));

        } catch (UnsupportedEncodingException e) {
            throw new SignatureException("MD5签名[content = " + content + "; charset = " +
                    "utf-8" + "]发生异常!", e);
        }
    }

    /**
     * Returns an empty string if building or signing throws, so the caller receives "" rather than
     * an exception.
     */
    public String signPayOrder(String cp_order_id, String product_name, String
            param, String amount, String uid, String app_id, String product_des, String
                                       data_timestamp, String app_secret) {
        String sign = "";
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("app_id", app_id);
            params.put("uid", uid);
            params.put("cp_order_id", cp_order_id);
            params.put("amount", amount);
            params.put("product_name", product_name);
            params.put("product_des", product_des);
            params.put("number", param);
            params.put("data_timestamp", data_timestamp);

            String sign_content = buildSignContent(params);
            System.out.println(sign_content);
            // The suffix has the form ":app_id:app_secret", for example ":7:abc".
            sign = sign(sign_content, ":" + app_id + ":" + app_secret);

            System.out.println(sign);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sign;
    }

    /**
     * 将Map按key排序后拼成 key=value&... 形式的签名原文，跳过sign、sign_type及空值
     */
    public String buildSignContent(Map<String, String> params) {
        StringBuffer buffer = new StringBuffer();
        boolean firstDone = true;
        List<String> keys = new ArrayList<String>(params.keySet());
        // Keys are sorted in natural String order, so the output does not depend on HashMap
        // iteration order.
        Collections.sort(keys); // 排序后的keys
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            if ("sign".equals(key)) {
                continue;
            }
            if ("sign_type".equals(key)) {
                continue;
            }
            String value = params.get(key);
            if (value == null || value.length() <= 0) {
                continue;
            }
            // firstDone is true until the first pair is written, so only later pairs get "&". For
            // example, {uid="", app_id="7", amount="1.00"} gives "amount=1.00&app_id=7", because
            // uid is skipped as empty.
            String spr = firstDone ? "" : "&";
            firstDone = false;
            buffer.append(spr + key + "=" + value);
        }
        return buffer.toString();
    }

    /**
     * The failure code is always -1. It depends on init having set callback.
     */
    void notifyLoginFail() {
        callback.onLoginFail(-1);
    }

    /**
     * A null or empty charset falls back to the platform default encoding.
     */
    protected byte[] encodeBytes(String data, String charset) throws UnsupportedEncodingException {
        if (!isEmpty(charset))
            return data.getBytes(charset);
        else
            return data.getBytes();
    }

    public boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
