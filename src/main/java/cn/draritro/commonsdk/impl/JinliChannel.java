/*
 * Adapts the GamePlatform SDK to CommonInterface, plus the application and activity lifecycle
 * hooks. initGamesApi sets up the platform with the app key, and init stores the callbacks, places
 * the floating box and requests the float-window permission. Payment takes two steps: getOderId
 * fetches a server order through channelResult and keeps its channel_result text, then charge
 * passes that text to GamePayManager. Login answers arrive through JinliLoginListener or
 * LoginCallbackAdapter.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ActivityCycle;
import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IApplication;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.ToastUtil;
import cn.draritro.commonsdk.util.Utils;

import com.gionee.gamesdk.floatwindow.GameOrder;
import com.gionee.gamesdk.floatwindow.GamePayManager;
import com.gionee.gamesdk.floatwindow.GamePlatform;
import com.gionee.gsp.GnEFloatingBoxPositionModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class JinliChannel implements CommonInterface, IApplication,
		ActivityCycle {

	CommonSdkCallBack sdkCallback;
	ImplCallback channelResult;
	/**
	 * Raw channel_result JSON text from the latest getOderId; null when no order has been parsed.
	 */
	String channelResultData;
	String userId;
	Activity activity;

	static String verifyHost;
	static String verifyPath;
	static String verifyPort;
	static String verifyMethod;
	static {
		verifyPort = "443";
		verifyHost = "id.gionee.com";
		verifyPath = "/account/verify.do";
		verifyMethod = "POST";
	}

	public JinliChannel() {
		this.channelResultData = null;
	}

	/**
	 * Local time as 14 digits, from year to second; a new formatter is made on each call.
	 */
	public static String getTimestamp() {
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		return sdf.format(date);
	}

	void notifyLoginFail(int code) {
		// The code argument is ignored; every failure is reported as -1.
		this.channelResult.onLoginFail(-1);
	}

	@Override
	public void init(Activity ctx, CommonSdkInitInfo initSdkInitInfo,
			CommonSdkCallBack c, ImplCallback callback) {

		this.activity = ctx;
		this.sdkCallback = c;
		this.channelResult = callback;
		// Sets where the floating box starts, from the location in initSdkInitInfo.
		this.applyFloatingBoxPosition(initSdkInitInfo);
		GamePlatform.requestFloatWindowsPermission(ctx);
		c.initOnFinish("初始化成功", 0);
	}

	@Override
	public void DoRelease(Activity ctx) {
	}

	@Override
	public String getVersionName() {
		return "4.0.6.zm";
	}

	@Override
	public void charge(Activity ctx, CommonSdkChargeInfo info) {
		this.activity = ctx;
		GameOrder gameOrder = new GameOrder();
		gameOrder.mOutOrderNo = info.getOrderId();
		gameOrder.mSubject = "";
		// In yuan, e.g. 1999 becomes "19.99".
		gameOrder.mTotalFee = Utils.fenToYuan(info.getAmount());
		gameOrder.mSubmitTime = GameOrder.getSubmitTime();

		// channelResultData is set by getOderId for its order and cleared by GamePayCallbackAdapter
		// once the pay answers. Without it, only a toast is shown.
		if (channelResultData == null) {
			ToastUtil.toastInfo(ctx, "订单异常");
		} else {
			GamePayManager.getInstance().pay(ctx, channelResultData,
					new GamePayCallbackAdapter(this));
		}
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo order, Activity ctx) {
		JSONObject olData = null;
		// Cleared first so a failed parse below cannot leave an earlier order's data for charge.
		channelResultData = null;
		try {
			olData = new JSONObject();
			olData.put("deliver_type", "1");
			olData.put("expire_time", getTimestamp());
			// The subject prefers the description and falls back to the product name when it is
			// empty.
			if (TextUtils.isEmpty(order.getDes())) {
				olData.put("subject", order.getProductName());
			} else {
				olData.put("subject", order.getDes());
			}
			olData.put("api_key", PhoneInfoUtil.getAppkey(ctx));
			olData.put("deliver_type", "1");
			// expire_time and submit_time come from separate getTimestamp calls, so they match
			// unless a second boundary falls between them.
			olData.put("submit_time", getTimestamp());
			ResultInfo rInfo = channelResult.getOrderId(olData, order);
			try {
				// Expects rInfo.data like {"ext":{"channel_result":{"out_order_no":"A1"}}}:
				// channelResultData then holds the inner object's JSON text and the order id
				// becomes "A1". A missing key skips the rest. Malformed JSON is printed, and rInfo
				// is still returned.
				olData = new JSONObject(rInfo.data);
				if (olData.has("ext")) {
					olData = olData.getJSONObject("ext");
					if (olData.has("channel_result")) {
						// getString on a nested object yields its JSON text, which charge later
						// hands to the pay call.
						channelResultData = olData.getString("channel_result");
						olData = olData.getJSONObject("channel_result");
						if (olData.has("out_order_no")) {
							String orderNO = olData.getString("out_order_no");
							order.setOrderId(orderNO);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return rInfo;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public void submitExtendData(Activity ctx, CommonSdkExtendData extendData) {
	}

	@Override
	public void setDebug(boolean debug) {
	}

	@Override
	public void initGamesApi(Application ctx) {
		GamePlatform.init(ctx, PhoneInfoUtil.getAppkey(ctx));
	}

	@Override
	public void initPluginInAppcation(Application ctx, Context context) {
	}

	@Override
	public void controlFlow(Activity ctx, boolean open) {
	}

	@Override
	public boolean showPersonView(Activity ctx) {
		this.activity = ctx;
		return false;
	}

	@Override
	public boolean showExitView(Activity ctx) {
		this.activity = ctx;
		// The platform shows its own quit flow, so true tells the caller that the exit is handled
		// here; hasExitView agrees.
		GamePlatform.quitGame(ctx,
				new QuitCallbackAdapter(this));
		return true;
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public boolean getAdult(Activity ctx) {
		this.activity = ctx;
		return false;
	}

	@Override
	public void reLogin(Activity ctx, CommonSdkLoginInfo loginInfo) {
		this.activity = ctx;
		// Unlike login, this passes false for the landscape flag and answers through
		// LoginCallbackAdapter instead of JinliLoginListener.
		boolean isLandscape = false;
		GamePlatform.loginAccount(this.activity, isLandscape,
				new LoginCallbackAdapter(this));
	}

	@Override
	public void login(Activity ctx, CommonSdkLoginInfo loginInfo) {
		this.activity = ctx;
		boolean isLandscape = true;
		GamePlatform.loginAccount(this.activity, isLandscape,
				new JinliLoginListener(this));
	}

	@Override
	public String getChannelID() {
		return "jinli";
	}

	@Override
	public void onResume(Activity ctx) {
	}

	@Override
	public void onPause(Activity ctx) {
	}

	@Override
	public void onNewIntent(Activity ctx, Intent intent) {
	}

	@Override
	public void onStop(Activity ctx) {
	}

	@Override
	public void onRestart(Activity ctx) {
	}

	@Override
	public void onStart(Activity ctx) {
	}

	@Override
	public void onActivityResult(Activity ctx, int requestCode, int resultCode, Intent data) {
		// Forwards with the activity saved by the last method that set it, not ctx.
		GamePlatform.onActivityResult(this.activity, requestCode, resultCode, data);
	}

	private void applyFloatingBoxPosition(CommonSdkInitInfo initSdkInitInfo) {

		int position = initSdkInitInfo.getLocation();
		// Location 0 or 2 gives left-bottom, 3 gives right-top and 5 gives right-bottom; for any
		// other value no position call is made.
		switch (position) {
		case 0:
		case 2:
			GamePlatform.setFloatingBoxOriginPosition(GnEFloatingBoxPositionModel.LEFT_BOTTOM);
			break;
		case 3:
			GamePlatform.setFloatingBoxOriginPosition(GnEFloatingBoxPositionModel.RIGHT_TOP);
			break;
		case 5:
			GamePlatform.setFloatingBoxOriginPosition(GnEFloatingBoxPositionModel.RIGHT_BOTTOM);
			break;
		default:
			break;
		}
	}
}
