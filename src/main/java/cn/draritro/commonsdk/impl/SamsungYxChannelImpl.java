/*
 * Adapts the common SDK interface to IAppPay alone, which handles both login and payment for this
 * channel. init reads the same five channel parameters as SamsungChannelImpl, starts IAppPay and
 * reports success at once, without waiting for any result. login and charge need init first for
 * appId, transKey and payKey. Results come back through SamsungYxLoginCallback and
 * SamsungYxPayCallback, which read the package-private payKey, loginUserId and callback fields.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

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

import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.sdk.main.IAppPay;
import com.iapppay.sdk.main.IAppPayOrderUtils;

public class SamsungYxChannelImpl implements CommonInterface {
	private String appId;
	private String transKey;
	private String appKey;
	private String secret;
	/**
	 * Used by both callbacks, to check login results and payment signatures.
	 */
	String payKey;

	/**
	 * Set only by SamsungYxLoginCallback after a checked login; it is null before that and after
	 * reLogin clears it.
	 */
	String loginUserId;
	// 产品ID
	private int waresId;
	private Activity activity;
	private CommonSdkCallBack sdkCallBack;

	protected ImplCallback callback;
	/**
	 * 0 for landscape and 1 for portrait, kept after init.
	 */
	int orientation;

	@Override
	public void DoRelease(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void submitExtendData(Activity activity,
	                             CommonSdkExtendData extendData) {

	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo info,
	                 CommonSdkCallBack sdkCallBack, ImplCallback callback) {
		this.activity = activity;
		this.sdkCallBack = sdkCallBack;
		this.callback = callback;
		// 读取三星渠道参数
		String[] data = PhoneInfoUtil.getSamsungData(activity);
		// data needs at least five entries, read in the fixed order appId, transKey, payKey,
		// appKey, secret.
		appId = data[0];
		transKey = data[1];
		payKey = data[2];
		appKey = data[3];
		secret = data[4];

		// 初始化游戏平台
		orientation = 0; // 横屏
		if (!info.isLandScape()) {
			orientation = 1; // 竖屏
		}
		IAppPay.init(activity, orientation, appId, appKey, secret);
		// Reported straight after IAppPay.init returns; no later init result is awaited.
		this.sdkCallBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		// The login parameters are built from appId and transKey, so init must have run.
		String transdata = IAppPayOrderUtils.getLoginParams(appId, transKey);

		IAppPay.startLogin(activity, transdata, new SamsungYxLoginCallback(this));
		Logger.d("三星游戏登陆开始--");
	}


	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		// Clearing loginUserId first drops the old user id, so later charges use only the id from
		// the new login.
		loginUserId = null;
		login(activity, info);
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		// The product id must parse as an integer, or parseInt throws before any payment starts.
		waresId = Integer.parseInt(chargeInfo.getProductId());
		// The description comes from Utils.getDes, not from chargeInfo.getDes.
		String des = Utils.getDes(chargeInfo);
		if (waresId == 0) {
			// 商品ID为0时默认使用1
			waresId = 1;
		}
		// The amount is divided by 100F, so 1200 becomes a price of 12.0.
		String transdata = buildPayTransData(loginUserId, chargeInfo.getCallBackInfo(), waresId, chargeInfo.getAmount()/100F, chargeInfo.getOrderId(), des);
		IAppPay.startPay(activity, transdata, payCallback);
		Logger.d("调用支付--");
	}

	/**
	 * Builds the same order fields as SamsungChannelImpl, but with this channel's own notify
	 * address, and returns getTransdata's output for transKey.
	 */
	private String buildPayTransData(String userId, String cpPrivateInfo, int waresId, float price, String cpOrderId, String waresName) {
		IAppPayOrderUtils iAppPayOrderUtils = new IAppPayOrderUtils();
		iAppPayOrderUtils.setAppid(appId);
		iAppPayOrderUtils.setWaresid(waresId);
		iAppPayOrderUtils.setCporderid(cpOrderId);
		iAppPayOrderUtils.setAppuserid(userId);
		iAppPayOrderUtils.setPrice(price);
		iAppPayOrderUtils.setWaresname(waresName);
		iAppPayOrderUtils.setCpprivateinfo(cpPrivateInfo);
		// 支付结果通知地址
		String notifyUrl = "http://pay-notify.example/samsungyx_notify.php";
		iAppPayOrderUtils.setNotifyurl(notifyUrl);
		return iAppPayOrderUtils.getTransdata(transKey);
	}





	/**
	 * 支付回调实现
	 */
	IPayResultCallback payCallback = new SamsungYxPayCallback(this);

	@Override
	public void setDebug(boolean debug) {

	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getVersionName() {

		return "3.0.2";
	}

	@Override
	public String getChannelID() {
		return "samsungyx";
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void controlFlow(Activity activity, boolean show) {
		// Only records the activity; show is not used.
		this.activity = activity;
	}

	@Override
	public boolean hasExitView() {
		return false;
	}


	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo,
	                            Activity activity) {
		return null;
	}
}
