/*
 * Adapts the ShouMeng channel SDK to the common SDK interfaces. init stores the activity and both
 * callbacks, caches the ShouMengSDKManager and starts SDK initialisation with a
 * ShouMengSdkListener, which routes results back through callBack and implCallback. Login,
 * payment, exit, role reporting and the floating window are forwarded to the manager. Login
 * results arrive later in the listener, which also fills userId and loginAccount. Most entry
 * points overwrite the shared activity field first.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IApplication;
import cn.draritro.commonsdk.api.IRoleDataAnaly;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;

import com.sdklm.entity.GameRoleInfo;
import com.sdklm.entity.SDKInitInfo;
import com.sdklm.entity.SDKLoginInfo;
import com.sdklm.entity.SDKPaymentInfo;
import com.sdklm.listener.OnSDKListener;
import com.sdklm.shoumeng.sdk.app.GameApplication;
import com.sdklm.shoumeng.sdk.game.ShouMengSDKManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ShouMengSdkImpl implements CommonInterface, IApplication,
		IRoleDataAnaly {

	/**
	 * Both callbacks are set in init, and the listener reports through them, so init must run
	 * before any SDK callback arrives.
	 */
	ImplCallback implCallback;
	CommonSdkCallBack callBack;

	Activity activity;

	/**
	 * This is assigned only in init, and controlFlow and DoRelease use it directly, so init must
	 * run before them.
	 */
	private ShouMengSDKManager sdkManager;
	/**
	 * The listener is built with this instance so that its results update userId, loginAccount and
	 * the callbacks here.
	 */
	private OnSDKListener sdkListener = new ShouMengSdkListener(this);

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void roleCreate(Activity activity, CommonSdkExtendData extendData) {
		GameRoleInfo roleInfo = new GameRoleInfo();
		roleInfo.setCreationTime(extendData.getRoleCTime());
		roleInfo.setRoleName(extendData.getRoleName());
		roleInfo.setServerId(extendData.getServceId());
		// Uses the stored activity rather than an argument, so the manager gets whichever activity
		// was last passed to another method.
		ShouMengSDKManager.getInstance(this.activity).sdkRoleInfo(roleInfo);
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		// Returns true at once, and the exit outcome is reported later through the listener's
		// onExit.
		ShouMengSDKManager.getInstance(this.activity).exit();
		return true;
	}

	@Override
	public void setDebug(boolean isTest) {

	}

	@Override
	public String getVersionName() {
		return "2.8.3";
	}

	@Override
	public String getChannelID() {
		return "shoumeng";
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	/**
	 * The listener fills these fields on a successful login, and controlFlow treats a non-null
	 * userId as the sign that a user is logged in.
	 */
	String userId;
	String loginAccount;

	/**
	 * Returns the user id held by the shared CommonBackLoginInfo singleton, not the userId field
	 * set by the listener.
	 */
	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		SDKPaymentInfo paymentInfo = new SDKPaymentInfo();

		paymentInfo.setCpOrderId(chargeInfo.getOrderId());

		paymentInfo.setGameGold(chargeInfo.getProductName());

		// Divides by 100, so an amount of 600 is passed as 6.
		paymentInfo.setMoney(chargeInfo.getAmount() / 100);// 元为单位

		paymentInfo.setRate(chargeInfo.getRate());

		// A zero amount selects pay type 0, and any other amount selects pay type 1.
		if (chargeInfo.getAmount() == 0) {
			paymentInfo.setPayType(0);
		} else {
			paymentInfo.setPayType(1);
		}

		paymentInfo.setProductName(chargeInfo.getProductName());

		paymentInfo.setRoleId(chargeInfo.getRoleId());

		paymentInfo.setRoleName(chargeInfo.getRoleName());

		// The server id goes into the extension string as a JSON object under the key serverId.
		JSONObject extJson = new JSONObject();

		try {
			extJson.put("serverId", chargeInfo.getServerId());
		} catch (JSONException e) {
		}

		paymentInfo.setExtStr(extJson.toString());

		ShouMengSDKManager.getInstance(activity).sdkPay(paymentInfo);

	}

	@Override
	public void controlFlow(Activity activity, boolean isOpen) {
		this.activity = activity;
		// 悬浮窗只在登录后显示
		if (userId != null) {
			if (isOpen) {
				ShouMengSDKManager.getInstance(activity).sdkFloat(true);
			} else {
				ShouMengSDKManager.getInstance(activity).sdkFloat(false);
			}

		}
		// Resume and pause are forwarded whether or not a user is logged in: a true isOpen resumes
		// and a false isOpen pauses.
		if (isOpen) {
			sdkManager.onSdkResume(activity);
		} else {
			sdkManager.onSdkPause(activity);
		}
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
	}

	@Override
	public void DoRelease(Activity activity) {
		sdkManager.sdkDestroy();
	}

	@Override
	public void initGamesApi(Application app) {
		GameApplication.init(app);

	}

	@Override
	public void initPluginInAppcation(Application application, Context context) {

	}

	@Override
	public void roleLevelUpdate(Activity activity, CommonSdkExtendData extendData) {

	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo sdkInfo,
			CommonSdkCallBack callBack, ImplCallback implCallback) {

		this.activity = activity;
		this.callBack = callBack;
		this.implCallback = implCallback;

		sdkManager = ShouMengSDKManager.getInstance(this.activity);

		SDKInitInfo initInfo = new SDKInitInfo();

		initInfo.setContext(this.activity);

		initInfo.setDebug(false);

		initInfo.setSdkListener(sdkListener);

		JSONObject extJson = new JSONObject();

		try {
			// The orientation flag goes into the SDK's extension string under the key
			// sdkIslandspace.
			if (sdkInfo.isLandScape()) {
				extJson.put("sdkIslandspace", true);

			} else {
				extJson.put("sdkIslandspace", false);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		initInfo.setExtStr(extJson.toString());

		sdkManager.sdkInit(initInfo);
	}

	/**
	 * @Description: 手盟SDK登录接口
	 */
	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		SDKLoginInfo sdkLoginInfo = new SDKLoginInfo();
		sdkLoginInfo.setActivity(activity);
		ShouMengSDKManager.getInstance(activity).sdkLogin(sdkLoginInfo);

	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		login(activity, loginInfo);
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo payInfo, Activity activity) {
		return null;
	}

}
