/*
 * Adapts the common channel interface onto the AnzhiSDK singleton. init reads the secret and app
 * key from PhoneInfoUtil.getKeyIdMi, stores the caller's callbacks and the activity, then
 * initializes the SDK with an AnzhiCallback bound to this channel. Login, exit, lifecycle and pay
 * calls are forwarded to the SDK. For a payment, the order is built as JSON, 3DES-encrypted with
 * the secret, Base64-encoded and sent with an MD5 check string of the secret. init must come
 * first, because sdk, secret and appKey are only assigned there and the forwarding methods use
 * them directly.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.api.ActivityCycle;
import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.anzhi.sdk.middle.manage.AnzhiSDK;
import com.anzhi.sdk.middle.manage.CPInfo;
import com.anzhi.sdk.middle.util.Base64;
import com.anzhi.sdk.middle.util.MD5;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AnzhiChannel implements ActivityCycle, CommonInterface {

	String appKey;
	private String secret;

	AnzhiSDK sdk;
	CommonSdkCallBack callBack;
	ImplCallback implCallback;
	/**
	 * Created once per channel with this channel as its argument; package helpers get it through
	 * getPopHandler.
	 */
	Handler handler = new PopHandler(this);
	Activity activity;

	
	/**
	 * Filled by init from getKeyIdMi; index 0 is used as the secret and index 1 as the app key.
	 */
	private String[] ids;

	/**
	 * These static accessors let classes in the same package reach the callback, app key and
	 * extend-parameter builder of a given channel instance.
	 */
	static CommonSdkCallBack getCallBack(AnzhiChannel channel) {
		return channel.callBack;
	}

	static String getAppKey(AnzhiChannel channel) {
		return channel.appKey;
	}

	static String buildExtendParams(AnzhiChannel channel, CommonSdkExtendData data) {
		return channel.buildExtendParams(data);
	}

	AnzhiSDK getAnzhiSdk() {
		return sdk;
	}

	Activity getActivity() {
		return activity;
	}

	Handler getPopHandler() {
		return handler;
	}

	/**
	 * Hides the SDK's pop view for the given activity before reporting destruction, using the sdk
	 * reference captured in init.
	 */
	@Override
	public void DoRelease(Activity a) {
		sdk.setPopVisible(a, false);
		sdk.onDestoryInvoked();
	}

	
	/**
	 * Each charge is one product with productCode 0; cpOrderTime is in whole seconds because
	 * integer division truncates, e.g. 12345 ms becomes 12. On a JSONException the keys put so far
	 * are still returned.
	 */
	private String buildPayParams(CommonSdkChargeInfo chargeInfo) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("cpOrderId", chargeInfo.getOrderId());
			jsonObject.put("cpOrderTime", System.currentTimeMillis() / 1000);
			jsonObject.put("amount", chargeInfo.getAmount());

			jsonObject.put("cpCustomInfo", chargeInfo.getCallBackInfo());
			jsonObject.put("productCount", 1);
			jsonObject.put("productName", chargeInfo.getProductName());
			jsonObject.put("productCode", 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

	/**
	 * Maps the role and server fields onto the SDK's key names. Any exception is swallowed and the
	 * partly filled JSON is returned, so the result is at worst "{}".
	 */
	private String buildExtendParams(CommonSdkExtendData data) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("gameArea", data.getServceName());
			jsonObject.put("gameAreaId", data.getServceId());
			jsonObject.put("gameLevel", data.getRoleLevel());
			jsonObject.put("roleId", data.getRoleId());
			jsonObject.put("userRole", data.getRoleName());

		} catch (Exception e) {
		}
		return jsonObject.toString();
	}

	/**
	 * 以UTF-8编码对明文做3DES加密并Base64编码
	 * 
	 * @param strMing 明文
	 * @param strKey 密钥
	 * @return 密文,失败时为null
	 */
	public static final String encryptDes(String strMing, String strKey) {
		String strMi = null;
		try {
			// The helper takes the key first and the plaintext second, so the arguments are
			// swapped relative to this method's own order.
			strMi = encryptDesBase64(strKey, strMing, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strMi;
	}

	/**
	 * 3DES加密后Base64编码
	 * 
	 * @param key
	 * @param src
	 * @param charset
	 * @return 密文,失败时为null
	 */
	public static final String encryptDesBase64(String key, String src,
			String charset) {
		String strMi = null;
		try {
			// The key bytes use the platform default charset, while the plaintext uses the charset
			// passed in. Any exception in this block leaves strMi null.
			byte[] bKey = key.getBytes();
			byte[] bSrc = src.getBytes(charset);
			byte[] encryptData = tripleDesEncrypt(bKey, bSrc);
			strMi = Base64.encodeToString(encryptData);
		} catch (Exception e) {
		}
		return strMi;
	}

	/**
	 * 3DES加密
	 * 
	 * @param key
	 * @param src
	 * @return 密文,失败时为null
	 */
	public static final byte[] tripleDesEncrypt(byte[] key, byte[] src) {
		try {

			// 生成一个保密钥的对象
			Key desKey = new SecretKeySpec(key, "DESede");
			// 加密器
			Cipher c1 = Cipher.getInstance("DESede");
			c1.init(Cipher.ENCRYPT_MODE, desKey);
			return c1.doFinal(src);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The secret serves both as the 3DES key for the JSON order and, MD5-hashed, as the check
	 * parameter.
	 */
	protected void doPay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		String payParams = encryptDes(buildPayParams(chargeInfo), secret);
		String payCheckParams = MD5.encodeToString(secret);
		AnzhiSDK.getInstance().pay(payParams, payCheckParams);
	}

	@Override
	public void charge(Activity a, CommonSdkChargeInfo info) {
		// 调用支付
		activity = a;

		// No result is returned here; charge only records the activity and starts the SDK payment.
		doPay(a, info);

	}

	@Override
	public void controlFlow(Activity activity, boolean isShow) {
		// isShow true maps to the SDK's resume hook and false to its pause hook; onResume and
		// onPause below do nothing, so these hooks are reached only from here.
		if (isShow) {
			sdk.onResumeInvoked();
		} else {
			sdk.onPauseInvoked();
		}

	}

	@Override
	public String getChannelID() {
		return "anzhi";
	}

	@Override
	public String getUserId() {

		// Read from the shared login singleton, so it reflects whatever login result was last
		// stored there.
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public void init(Activity a, CommonSdkInitInfo info, CommonSdkCallBack c,
			ImplCallback implCallback) {
		 this.activity = a;
		this.callBack = c;
		this.implCallback = implCallback;

		// A result with fewer than two entries makes the next lines throw
		// ArrayIndexOutOfBoundsException before the SDK is initialized.
		ids = PhoneInfoUtil.getKeyIdMi(a);
		secret = ids[0];
		appKey = ids[1];

		CPInfo cpInfo = new CPInfo();

		cpInfo.setAppKey(appKey);
		cpInfo.setSecret(secret);
		cpInfo.setChannel("AnZhi");
		cpInfo.setGameName(PhoneInfoUtil.getGameName(a));

		sdk = AnzhiSDK.getInstance();
		// The SDK callback receives both this channel and the implementation callback, so it can
		// use the accessors above.
		sdk.init(a, appKey, secret, new AnzhiCallback(this,implCallback));
	}

	@Override
	public void login(Activity a, CommonSdkLoginInfo info) {
		activity = a;
		sdk.login(a);
	}

	@Override
	public void reLogin(Activity a, CommonSdkLoginInfo info) {
		Log.e("commonsdk", "reLogin");
		 this.activity = a;
		// Performs the same login as a first login, after logging the call.
		login(a, info);
	}

	@Override
	public void setDebug(boolean b) {

	}

	@Override
	public boolean showExitView(Activity a) {
		activity = a;
		// Exit handling is delegated to the SDK dialog; the method returns true right after
		// starting it.
		sdk.exitGame(a);
		return true;
	}

	@Override
	public boolean showPersonView(Activity a) {
		// Records the activity only; no SDK view is opened here.
		activity = a;
		return true;
	}

	@Override
	public void onNewIntent(Activity activity, Intent i) {
		// onNewIntent, onStart and onStop are forwarded to the SDK; the other lifecycle methods
		// are empty.
		AnzhiSDK.getInstance().onNewIntentInvoked(i);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {

	}

	@Override
	public void onStart(Activity activity) {
		AnzhiSDK.getInstance().onStartInvoked();
	}

	@Override
	public void onRestart(Activity activity) {

	}

	@Override
	public void onResume(Activity activity) {
	}

	@Override
	public void onPause(Activity activity) {

	}

	@Override
	public void onStop(Activity activity) {
		AnzhiSDK.getInstance().onStopInvoked();
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo,
			Activity activity) {
		// No order id is produced on the client for this channel.
		return null;
	}

	@Override
	public String getVersionName() {

		return "4.2.0.1";
	}

	@Override
	public boolean getAdult(Activity a) {
		activity = a;
		return false;
	}

	@Override
	public void submitExtendData(final Activity activity,
			final CommonSdkExtendData data) {
		// Game info is submitted only once a user id is stored, on a new thread for each call so
		// the caller's thread does not wait.
		if (!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)) {
			new Thread(new SubmitGameInfoTask(this, data)).start();
		}

	}

}
