/*
 * Adapts the common SDK interfaces onto the channel's Matrix SDK. Most operations record the
 * calling activity, build an Intent for ContainerActivity whose Bundle carries a function_code and
 * options, and pass it to Matrix.execute or Matrix.invokeActivity along with a dispatcher
 * callback. Login replies reach handleLoginResult, which stores the TokenInfo that charge and
 * getAdult later read, and pay replies reach handlePayResult; both report to the ImplCallback.
 * init must run before these, since it sets that callback, the orientation flag and the Matrix
 * activity. Role events become a fixed-key map sent through Matrix.statEventInfo, and lifecycle
 * hooks forward straight to Matrix.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.api.ActivityCycle;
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
import cn.draritro.commonsdk.entry.RoleFriend;
import cn.draritro.commonsdk.entry.TokenInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Qihoo360Sdk implements ActivityCycle, CommonInterface, IApplication, IRoleDataAnaly {

	/**
	 * Static, so it is shared by every instance; sendRoleData overwrites it with the most recent
	 * report.
	 */
	static CommonSdkExtendData extendData;
	/**
	 * Sent as notify_uri in every charge bundle.
	 */
	static final String ServerCallBack = "http://netgame.example/platform_api/?channel=360&ac=notify";
	/**
	 * Overwritten by most entry points; the intent builders use it as the Context, so it reflects
	 * whichever activity called last.
	 */
	Activity activity;
	CommonSdkCallBack sdkCallBack;
	ImplCallback callback;

	/**
	 * Handed to the ImplCallback with every successful login.
	 */
	private Handler handler = new AdultHandler(this);
	/**
	 * Set only by init; until then it is false and every intent asks for that orientation value.
	 */
	private boolean landScape;
	private IDispatcherCallback loginCallback = new QihooLoginCallback(this);
	private IDispatcherCallback reLoginCallback = new AccountSwitchCallback(this);
	private IDispatcherCallback exitCallback = new ExitViewCallback(this);
	/**
	 * When true, handleLoginResult consumes it on the next successful login, marking the login as
	 * a user change and resetting it.
	 */
	boolean pendingChangeUser;

	/**
	 * Null until a successful login; buildChargeIntent and getAdult dereference it, so both need a
	 * prior login.
	 */
	private TokenInfo tokenInfo;

	/**
	 * Same bundle as buildLoginIntent except for its function_code value.
	 */
	private Intent buildReLoginIntent() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation",
				landScape);
		bundle.putBoolean("login_bg_transparent", true);
		bundle.putString("response_type", "code");
		bundle.putInt("function_code",
				258);

		Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	private Intent buildLoginIntent(Activity activity) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation",
				landScape);
		bundle.putBoolean("login_bg_transparent", true);
		bundle.putString("response_type", "code");
		bundle.putInt("function_code",
				257);

		Intent intent = new Intent(this.activity, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Unlike the other builders, it sets no screen_orientation flag.
	 */
	private Intent buildAdultCheckIntent(String qihooUserId, String acessToken) {
		Bundle bundle = new Bundle();
		bundle.putString("access_token", acessToken);
		bundle.putString("qihoo_user_id", qihooUserId);
		bundle.putInt("function_code",
				2052);
		Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	// 角色信息上报
	@SuppressWarnings("rawtypes")
	public static void sendExitData(Activity context, CommonSdkExtendData data) {
		// Tags the report with type exitServer.
		sendRoleData(context, "exitServer", data);
	}

	/**
	 * Empty or "none" text fields become the fixed placeholder string; vip becomes an int. For
	 * example, a vip of "12" gives 12, while "none", empty or "12a" all give 0.
	 */
	@SuppressWarnings("rawtypes")
	public static void sendRoleData(Activity context, String roleType,
			CommonSdkExtendData data) {
		extendData = data;
		String professionStr = "\u65e0";
		if (!TextUtils.isEmpty(data.getProfession())) {
			if (!data.getProfession().equals("none")) {
				professionStr = data.getProfession();
			}
		}
		String genderStr = "\u65e0";
		if (!TextUtils.isEmpty(data.getGender())) {
			if (!data.getGender().equals("none")) {
				genderStr = data.getGender();
			}
		}
		int vipLevel = 0;
		if (!TextUtils.isEmpty(data.getVipLevel())) {
			if (!data.getVipLevel().equals("none")) {
				try {
					vipLevel = Integer.parseInt(data.getVipLevel());
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		}
		String partyNameStr = "\u65e0";
		if (!TextUtils.isEmpty(data.getPartyname())) {
			if (!data.getPartyname().equals("none")) {
				partyNameStr = data.getPartyname();
			}
		}
		String partyRoleNameStr = "\u65e0";
		if (!TextUtils.isEmpty(data.getPartyrolename())) {
			if (!data.getPartyrolename().equals("none")) {
				partyRoleNameStr = data.getPartyrolename();
			}
		}
		// friends
		String friendListFinal = "\u65e0";
		// A null or empty list keeps the placeholder. Otherwise each friend becomes an object with
		// roleid, intimacy, nexusid and nexusname.
		if (data.getFriendlist() != null) {
			if (data.getFriendlist().size() > 0) {
				JSONArray array = new JSONArray();
				try {
					for (int i = 0; i < data.getFriendlist().size(); i++) {
						RoleFriend roleFriend = data.getFriendlist().get(i);
						JSONObject jsonObject = new JSONObject();
						jsonObject.put("roleid", roleFriend.roleid);
						jsonObject.put("intimacy", roleFriend.intimacy);
						jsonObject.put("nexusid", roleFriend.nexusid);
						jsonObject.put("nexusname", roleFriend.nexusName);
						array.put(jsonObject);
					}
					// Assigned only after the whole loop succeeds, so a JSONException on any
					// friend discards the array and keeps the placeholder.
					friendListFinal = array.toString();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		// Keys the channel has no data for get constants: professionroleid is 0, while
		// professionrolename, balance and ranking get the placeholder.
		HashMap<String, Object> exInfoMap = new HashMap<String, Object>();
		exInfoMap.put("zoneid", data.getServceId());
		exInfoMap.put("zonename", data.getServceName());
		exInfoMap.put("roleid", data.getRoleId());
		exInfoMap.put("rolename", data.getRoleName());
		exInfoMap.put("type", roleType);
		exInfoMap.put("professionid", data.getProfessionid());
		exInfoMap.put("profession", professionStr);
		exInfoMap.put("gender", genderStr);
		exInfoMap.put("professionroleid", 0);
		exInfoMap.put("professionrolename", "\u65e0");
		exInfoMap.put("rolelevel", data.getRoleLevel());
		exInfoMap.put("power", data.getPower());
		exInfoMap.put("vip", vipLevel);
		exInfoMap.put("balance", "\u65e0");
		exInfoMap.put("partyid", data.getPartyid());
		exInfoMap.put("partyname", partyNameStr);
		exInfoMap.put("partyroleid", data.getPartyroleid());
		exInfoMap.put("partyrolename", partyRoleNameStr);
		exInfoMap.put("friendlist", friendListFinal);
		exInfoMap.put("ranking", "\u65e0");

        Matrix.statEventInfo(context, exInfoMap);

		Logger.d("send 360 data new map type=" + roleType);

	}

	// 360退出框
	private Intent buildExitViewIntent() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation",
				landScape);
		bundle.putInt("function_code",
				2050);
		Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	@Override
	public void DoRelease(Activity activity) {
		Matrix.destroy(activity);
	}

	/**
	 * Requires a logged-in user id and a non-null tokenInfo. Amount and rate become strings by
	 * concatenation, so 6 becomes "6".
	 */
	protected Intent buildChargeIntent(CommonSdkChargeInfo chargeInfo) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation",
				landScape);
		bundle.putString("access_token", tokenInfo.getAccessToken());
		bundle.putString("qihoo_user_id", CommonBackLoginInfo.getInstance().userId);
		bundle.putString("amount", chargeInfo.getAmount() + "");
		bundle.putString("rate", chargeInfo.getRate() + "");
		bundle.putString("product_name",
				chargeInfo.getProductName());
		bundle.putString("product_id", chargeInfo.getProductId());
		bundle.putString("notify_uri", ServerCallBack);
		bundle.putString("app_name",
				PhoneInfoUtil.getGameName(activity));
		bundle.putString("app_user_name", chargeInfo.getRoleName());
		bundle.putString("app_user_id", chargeInfo.getRoleId());
		bundle.putString("app_ext_1", chargeInfo.getCallBackInfo());
		bundle.putString("app_order_id", chargeInfo.getOrderId());

		Intent intent = new Intent(activity, ContainerActivity.class);
		// function_code goes on the intent itself; the bundle has no such key, so putExtras leaves
		// it intact.
		intent.putExtra("function_code",
				1025);
		intent.putExtras(bundle);
		return intent;

	}

	protected void notifyLoginFail(int code) {
		callback.onLoginFail(code);
	}

	/**
	 * error_code 0 reports 0, while -1, 1 and -2 all report -2. Any other code, malformed JSON or
	 * a missing key reports nothing.
	 */
	public void handlePayResult(String resultInfo) {
		try {
			JSONObject jObject = new JSONObject(resultInfo);
			int errCode = jObject.getInt("error_code");
			switch (errCode) {
			case -1:
				callback.onPayFinish(-2);
				break;

			case 0:
				callback.onPayFinish(0);
				break;

			case 1:
				callback.onPayFinish(-2);
				break;
			case -2:
				callback.onPayFinish(-2);
				break;
			default:
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A nonzero errno reports -1 as a failure. Otherwise the data field becomes tokenInfo, and
	 * only its access token goes to the caller, wrapped in a JSON object.
	 */
	protected void handleLoginResult(String resultInfo) {
		try {
			JSONObject jObject = new JSONObject(resultInfo);
			int errno = jObject.getInt("errno");
			if (errno != 0) {
				notifyLoginFail(-1);
			} else {
				tokenInfo = TokenInfo.pareJson(jObject.optString("data"));
				JSONObject object = new JSONObject();
				try {
					object.put("access_token", tokenInfo.getAccessToken());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// A pending user change passes "1" as the fourth argument and sets isChangeUser on
				// the shared login info; a normal login passes null.
				if (pendingChangeUser) {
					CommonBackLoginInfo.getInstance().isChangeUser = true;
					pendingChangeUser = false;
					callback.onLoginSuccess("", "", object, "1", handler);
				} else {
					callback.onLoginSuccess("", "", object, null, handler);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public Qihoo360Sdk() {
	}

	/**
	 * Both getters return the same stored activity.
	 */
	Activity getActivity() {
		return activity;
	}

	Activity getParentActivity() {
		return activity;
	}

	CommonSdkCallBack getCommonSdkCallBack() {
		return sdkCallBack;
	}

	/**
	 * Creates a new QihooDispatcherCallback for each charge, unlike login, which reuses one
	 * callback field.
	 */
	@Override
	public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		Intent intent = buildChargeIntent(chargeInfo);
		Matrix.invokeActivity(activity, intent, new QihooDispatcherCallback(this));
	}

	@Override
	public void controlFlow(Activity context, boolean show) {
		this.activity = context;
	}

	/**
	 * Returns true at once; the check result arrives asynchronously through AdultCheckCallback.
	 * Throws if no login has set tokenInfo.
	 */
	@Override
	public boolean getAdult(Activity context) {
		this.activity = context;
		String userid = CommonBackLoginInfo.getInstance().userId;
		String token = tokenInfo.getAccessToken();
		Intent intent = buildAdultCheckIntent(userid, token);
		Matrix.execute(context, intent, new AdultCheckCallback(this));
		return true;
	}


	@Override
	public String getChannelID() {
		return "360";
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity context) {
		// This adapter builds no orders itself; callers receive null.
		return null;
	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getVersionName() {
		return "1.9.0(580)";
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	/**
	 * Must be called before login, charge or the result handlers, because they use the callback
	 * stored here.
	 */
	@Override
	public void init(Activity context, CommonSdkInitInfo initInfo,
			CommonSdkCallBack sdkCallBack, ImplCallback callback) {
		this.activity = context;
		this.landScape = initInfo.isLandScape();
		this.sdkCallBack = sdkCallBack;
		this.callback = callback;
		// Registers the activity with Matrix; the final false is passed through as given.
		Matrix.setActivity(context, new LoginMatrixCallBack(this, sdkCallBack), false);
	}

	@Override
	public void initGamesApi(Application app) {
		// Application-level Matrix setup, separate from the per-activity init.
		Matrix.initInApplication(app);
	}



	@Override
	public void initPluginInAppcation(Application app, Context context) {
	}

	@Override
	public void login(Activity context, CommonSdkLoginInfo loginInfo) {
		this.activity = context;
		Intent intent = buildLoginIntent(context);
		// Login uses Matrix.execute, while reLogin, charge and the exit view use
		// Matrix.invokeActivity.
		Matrix.execute(context, intent, loginCallback);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		Matrix.onActivityResult(activity, requestCode, resultCode, data);
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		Matrix.onNewIntent(activity, intent);
	}

	@Override
	public void onPause(Activity context) {
		Matrix.onPause(context);
		Log.d("commonsdk", "360 onPause");
	}

	@Override
	public void onRestart(Activity context) {
		Matrix.onRestart(context);
	}

	@Override
	public void onResume(Activity context) {
		Matrix.onResume(context);
		Log.d("commonsdk", "360 onResume");
	}

	@Override
	public void onStart(Activity context) {
		Matrix.onStart(context);
	}

	@Override
	public void onStop(Activity context) {
		Matrix.onStop(context);
	}

	@Override
	public void reLogin(Activity context, CommonSdkLoginInfo loginInfo) {
		this.activity = context;
		Intent intent = buildReLoginIntent();
		// Reuses the single reLoginCallback instance for every switch request.
		Matrix.invokeActivity(context, intent, reLoginCallback);
	}

	@Override
	public void roleCreate(Activity context, CommonSdkExtendData data) {
		// Tags the report with type createRole.
		sendRoleData(context, "createRole", data);
	}

	@Override
	public void roleLevelUpdate(Activity context, CommonSdkExtendData data) {
		// Tags the report with type levelUp.
		sendRoleData(context, "levelUp", data);
	}

	@Override
	public void setDebug(boolean isTest) {
		// Sets the global Logger.DEBUG flag, which affects all Logger output, not just this
		// adapter.
		if (isTest) {
			Logger.DEBUG = true;
		} else {
			Logger.DEBUG = false;
		}
	}

	/**
	 * Always returns true, claiming the exit dialog; the user's choice is delivered to
	 * exitCallback.
	 */
	@Override
	public boolean showExitView(Activity context) {
		this.activity = context;
		Intent intent = buildExitViewIntent();
		Matrix.invokeActivity(context, intent, exitCallback);
		return true;
	}

	/**
	 * Only records the activity; false tells the caller there is no personal view.
	 */
	@Override
	public boolean showPersonView(Activity context) {
		this.activity = context;
		return false;
	}

	@Override
	public void submitExtendData(Activity context, CommonSdkExtendData data) {
		String userId = CommonBackLoginInfo.getInstance().userId;
		// Does nothing until a login has stored a non-empty user id; otherwise each call starts a
		// new thread running EnterServerTask.
		if (!TextUtils.isEmpty(userId)) {
			new Thread(new EnterServerTask(this, context, data)).start();
		}
	}

}
