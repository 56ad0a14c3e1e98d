/*
 * Adapts the common SDK interface to SQwanCore. init must run first: it stores both callbacks and
 * the app key read from the activity, starts SQwan init and registers the switch-account listener.
 * Login, pay, account change and logout each pass SQwanCore a new listener holding this object,
 * and those listeners report back through sdkCallBack or callback, so both must be set before any
 * result arrives. Most calls overwrite the activity field with the one they receive.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ActivityCycle;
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

import com.sqwan.msdk.SQwanCore;

import org.json.JSONException;
import org.json.JSONObject;

public class UmipaySdkImpl implements ActivityCycle, CommonInterface, IRoleDataAnaly {

	/**
	 * Last value passed to notifyLogin, copied to CommonBackLoginInfo on each login.
	 */
	private boolean changeUser;
	protected ImplCallback callback;
	private String appKey = "";
	private Activity activity;
	/**
	 * Package-visible so listeners here can report init, exit and relogin results through it.
	 */
	CommonSdkCallBack sdkCallBack;

	@Override
	public void DoRelease(Activity activity) {
		this.activity = activity;
		destroy();
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		int roleLevel = 1;
		try {

			// Level defaults to 1: null or the text "null" keep it, "12" gives 12, and an
			// unparsable value such as "abc" is caught and also keeps 1.
			if (chargeInfo.getRoleLevel() != null && !chargeInfo.getRoleLevel().equals("null")) {
				roleLevel = Integer.parseInt(chargeInfo.getRoleLevel());
			}

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		// The product name fills both name and description; amount is divided by 100 with integer
		// division, so 650 becomes 6.
		SQwanCore.getInstance().pay(activity, chargeInfo.getOrderId(), chargeInfo.getProductName(),
									chargeInfo.getProductName(), chargeInfo.getServerId(), chargeInfo
											.getServerName(), chargeInfo.getCallBackInfo(), chargeInfo
											.getRoleId(), chargeInfo.getRoleName(), roleLevel, chargeInfo
											.getAmount() / 100, chargeInfo.getRate(),
									new SqwanPayListener(this));
	}

	@Override
	public void controlFlow(Activity activity, boolean enabled) {
		this.activity = activity;
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public String getChannelID() {
		return "37";
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
		return null;
	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getVersionName() {
		return "2.1.1";
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
					 CommonSdkCallBack sdkCallBack, ImplCallback callback) {
		this.activity = activity;
		this.sdkCallBack = sdkCallBack;
		this.callback = callback;
		// Kept because notifyLogin adds it to every login JSON.
		appKey = PhoneInfoUtil.getAppkey(activity);
		SQwanCore.getInstance().init(this.activity, appKey, new SdkInitResultListener(this));
		SQwanCore.getInstance().setSwitchAccountListener(new SwitchAccountListener(this));
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		SQwanCore.getInstance().login(this.activity, new SqwanLoginListener(this));
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode,
								 Intent data) {
		SQwanCore.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		SQwanCore.getInstance().onNewIntent(intent);
	}

	@Override
	public void onPause(Activity activity) {
		SQwanCore.getInstance().onPause();
	}

	@Override
	public void onRestart(Activity activity) {

	}

	@Override
	public void onResume(Activity activity) {
		SQwanCore.getInstance().onResume();
	}

	@Override
	public void onStart(Activity activity) {

	}

	@Override
	public void onStop(Activity activity) {
		SQwanCore.getInstance().onStop();
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		SQwanCore.getInstance().changeAccount(this.activity, new SdkResultForwarder(this));
	}

	public void destroy() {
		SQwanCore.getInstance().onDestroy();
	}

	@Override
	public void roleCreate(Activity activity, CommonSdkExtendData extendData) {
		// Only the server id is sent when a role is created.
		SQwanCore.getInstance().creatRole(activity,
										  extendData.getServceId());
	}

	@Override
	public void roleLevelUpdate(Activity activity, CommonSdkExtendData extendData) {

	}

	@Override
	public void setDebug(boolean debug) {

	}

	/**
	 * The exit view is SQwan logout; LogoutResultListener later reports quit (0) or continue (-1),
	 * and true is returned before that result.
	 */
	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		SQwanCore.getInstance().logout(this.activity, new LogoutResultListener(this));
		return true;
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;

		return false;
	}

	@Override
	public void submitExtendData(final Activity activity, final CommonSdkExtendData extendData) {
		this.activity = activity;
		// Role data is sent only after a login has filled the shared user id, and the upload runs
		// on a new thread so this call returns at once.
		if (!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)) {
			new Thread(new RoleInfoSubmitTask(this, extendData)).start();
		}
	}

	/**
	 * Builds the login JSON from the Bundle's token, gid and pid plus the app key and reports it
	 * through callback; bundle must not be null. A user change passes "1" as the fourth argument,
	 * a first login passes null.
	 */
	final void notifyLogin(Bundle bundle, boolean isChangeUser) {
		this.changeUser = isChangeUser;
		String token = bundle.getString("token");
		String gid = bundle.getString("gid");
		String pid = bundle.getString("pid");

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("pid", pid);
			jsonObject.put("gid", gid);
			jsonObject.put("token", token);
			jsonObject.put("3KWAN_Appkey", appKey);
			// Set before the callback so the shared record already shows whether this login was a
			// switch.
			CommonBackLoginInfo.getInstance().isChangeUser = this.changeUser;
			if (isChangeUser) {
				callback.onLoginSuccess("", "", jsonObject, "1", null);

			} else {

				callback.onLoginSuccess("", "", jsonObject, null, null);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
