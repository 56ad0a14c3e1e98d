/*
 * Implements CommonInterface on top of LwService. init checks that an app id is configured, and
 * login passes a LoginStateHandler to LwService; that handler stores the returned code, userId and
 * registration time in this object's fields. Later calls read that state: charge puts code and
 * registTime into the payment request, while controlFlow and ExtendDataTask do nothing until
 * userId is set. Init and exit-dialog results go to sdkCallback, and login and payment results go
 * to implCallback.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.text.TextUtils;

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

import com.lewanduo.sdk.service.LwService;
import com.lewanduo.sdk.util.PromptManager;
import com.lewanduo.sdk.util.RoundView;
import com.lewanduo.sdk.view.LoginView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LewanCommonSdk implements CommonInterface {
	protected ImplCallback implCallback;
	CommonSdkCallBack sdkCallback;

	/**
	 * Holds the login code and user id from the last successful login. Both are null until then.
	 */
	String code;
	String userId;
	private String password;
	private String registTime;
	private String channelId;

	/**
	 * Replaced by nearly every call that passes an Activity. The login handler and ExtendDataTask
	 * read it later for app id lookups.
	 */
	Activity activity;

	public LewanCommonSdk() {
		this.userId = null;
		this.code = null;
		this.registTime = null;
	}

	@Override
	public String getChannelID() {
		return "lewan";
	}

	@Override
	public String getVersionName() {
		return "3.6.2";
	}

	@Override
	public void setDebug(boolean debug) {
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo cpInfo,
			CommonSdkCallBack sdkCallBack, ImplCallback implCallBack) {
		this.activity = activity;
		this.sdkCallback = sdkCallBack;
		this.implCallback = implCallBack;
		if (cpInfo == null) {
			String msg = "初始化失败,CommonSdkInitInfo为空";
			sdkCallBack.initOnFinish(msg, -1);
		} else {
			// An app id of 0 counts as missing configuration and is reported as failure with -1.
			// Either result is delivered before init returns.
			int appId = PhoneInfoUtil.getAppId(activity);
			if (appId == 0) {
				String msg = "初始化失败,参数为空";
				sdkCallBack.initOnFinish(msg, -1);
			} else {
				HashMap<String, String> initInfo = new HashMap<String, String>();
				initInfo.put("app_id", PhoneInfoUtil.getAppId(activity) + "");
				LwService.getInstance().init(activity, initInfo);
				String msg = "初始化成功";
				sdkCallBack.initOnFinish(msg, 0);
			}
		}
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		Logger.d("登陆开始");

		// The result arrives later through LoginStateHandler, which writes this object's fields.
		LwService.getInstance().goToLogin(new LoginStateHandler());
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		login(activity, loginInfo);
	}

	@Override
	public String getUserId() {
		// Reads the shared CommonBackLoginInfo instance, not the userId field set by this class's
		// login handler.
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public void controlFlow(Activity activity, boolean showFloat) {
		this.activity = activity;
		// Until a login succeeds, userId is null and the float view is neither shown nor hidden.
		if (TextUtils.isEmpty(userId)) {
			return;
		} else {
			if (showFloat) {
				RoundView.getInstance(activity).showRoundView();
			} else {
				RoundView.getInstance(activity).dismissRoundView();
			}
		}
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		HashMap paramInfo = new HashMap();
		paramInfo.put("app_id", PhoneInfoUtil.getAppId(activity) + "");
		// code and registTime come from the last login, so they are null if charge runs before any
		// login.
		paramInfo.put("code", code);
		paramInfo.put("rolename", chargeInfo.getRoleName());
		paramInfo.put("serverId", chargeInfo.getServerId());
		paramInfo.put("expandMsg", PhoneInfoUtil.getAppId(activity) + "");
		paramInfo.put("gamePrivateKey",
				PhoneInfoUtil.getGamePrivateKey(activity) + "");
		paramInfo.put("lewanPublicKey",
				PhoneInfoUtil.getGamePublicKey(activity) + "");
		paramInfo.put("gameUserCreateTime", registTime);
		paramInfo.put("gameProductName", chargeInfo.getProductName());
		paramInfo
				.put("gameBackUrl",
						"http://payment-notify.example/?channel=lewan&ac=notify"
								+ "&game_id="
								+ PhoneInfoUtil.getGameId(activity));
		paramInfo.put("testOrOk", "ok");
		// An amount of 0 sends mode 0 with the amount unchanged. Any other amount sends mode 1
		// with the amount divided by 100, so 1000 becomes 10.
		if (chargeInfo.getAmount() == 0) {
			paramInfo.put("gamePayMod", "0");
			paramInfo.put("gamePayMoney", chargeInfo.getAmount());
		} else {
			paramInfo.put("gamePayMod", "1");
			paramInfo.put("gamePayMoney", (chargeInfo.getAmount() / 100));
		}
		paramInfo.put("gameOrderId", chargeInfo.getOrderId());
		// keep the private key out of the log
		HashMap logInfo = new HashMap(paramInfo);
		logInfo.remove("gamePrivateKey");
		Logger.d("LwService.getInstance().goToYBALPay" + logInfo);

		// Payment results come back through LewanPayCallbackAdapter to implCallback.onPayFinish.
		LwService.getInstance().goToYBALPay(paramInfo,
				new LewanPayCallbackAdapter(this));
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
		return null;
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	// 退出系统
	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		// The player's choice reaches sdkCallback.exitViewOnFinish through ExitClickAdapter.
		PromptManager.showExitSystem(this.activity, new ExitClickAdapter(this));
		return true;
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void submitExtendData(Activity activity,
			CommonSdkExtendData extendData) {

		// Starts a new thread for each call. The task reads the activity stored by earlier calls,
		// not the one passed here.
		new Thread(new ExtendDataTask(this, extendData)).start();
	}

	@Override
	public void DoRelease(Activity activity) {
		this.activity = activity;
		RoundView.getInstance(activity).removeView();
	}

	/**
	 * Receives LwService login outcomes and, as an inner class, writes the enclosing object's
	 * fields directly. Cancel and failure both report -1.
	 */
	public class LoginStateHandler implements LoginView.LoginStateInfo {
		@Override
		public void onLoginCancel() {
			String msg = "登录取消";
			Logger.d(msg);
			implCallback.onLoginFail(-1);
		}

		@Override
		public void onLoginFailed(String retInfo) {
			implCallback.onLoginFail(-1);
			String msg = "登录失败回调,错误信息=";
			Logger.d(msg + retInfo);
		}

		@Override
		public void onLoginSuccess(String retInfo) {

			// the response carries password and token, so it is not logged
			Logger.d("登录成功回调 , 服务器返回数据 = ");

			try {
				JSONObject inJson = new JSONObject(retInfo);
				// getString throws JSONException when a key is missing, which leads to
				// onLoginFail(-1). Fields assigned before the missing key keep their new values.
				code = inJson.getString("code");
				userId = inJson.getString("userId");
				String userName = inJson.getString("userName");
				registTime = inJson.getString("registTime");
				password = inJson.getString("password");
				String token = inJson.getString("token");
				channelId = inJson.getString("channelId");

				// If building these parameters fails, the stack trace is printed and neither
				// success nor failure is reported.
				JSONObject httpLoginParamJson = new JSONObject();
				try {
					String app_id = PhoneInfoUtil.getAppId(activity) + "";
					httpLoginParamJson.put("app_id", app_id);
					httpLoginParamJson.put("code", code);
					httpLoginParamJson.put("password", password);
					httpLoginParamJson.put("token", token);
					httpLoginParamJson.put("channelId", channelId);
					implCallback.onLoginSuccess(userId, "", httpLoginParamJson,
							null, null);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} catch (JSONException e1) {
				implCallback.onLoginFail(-1);
			}
		}
	}
}
