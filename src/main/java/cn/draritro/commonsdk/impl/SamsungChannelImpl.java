/*
 * Adapts the common SDK interface to two services: IAppPay for payment, and SdkCenterManger for
 * init, login, relogin and the floating view. init must run first. It stores both callbacks and
 * reads the five channel parameters that charge and the pay callback use later. Results come back
 * through the separate Samsung callback classes, which read this object's package-private
 * sdkCallBack, callback, payKey and loginUserId fields. loginUserId is set when a login succeeds
 * and is sent as the payer id in charge.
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
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.entry.KkkinitInfo;

import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.sdk.main.IAppPay;
import com.iapppay.sdk.main.IAppPayOrderUtils;

/**
 * 三星接口实现类
 *
 */
public class SamsungChannelImpl implements CommonInterface {
	private String appId;
	private String transKey;
	private String secret;
	private String appKey;
	/**
	 * Set from index 2 of the channel data and read by SamsungPayCallback to check a finished
	 * payment's signature.
	 */
	String payKey;
	/**
	 * Set by both login callbacks on code 0 and null until then; charge sends it as the app user
	 * id.
	 */
	String loginUserId;
	// 产品ID
	private int waresId;
	private Activity activity;

	CommonSdkCallBack sdkCallBack;
	protected ImplCallback callback;

	// 支付结果通知地址
	private final String notifyUrl = "http://pay-notify.example/samsung_notify.php";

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
		// The channel data must hold at least five entries in this fixed order; a shorter array
		// throws ArrayIndexOutOfBoundsException.
		appId = data[0];
		transKey = data[1];
		payKey = data[2];
		appKey = data[3];
		secret = data[4];

		// Landscape maps to 0 and portrait to 1 for IAppPay.
		int orientation = info.isLandScape() ? 0 : 1;
		IAppPay.init(activity, orientation, appId, appKey, secret);
		KkkinitInfo kkkinitInfo = new KkkinitInfo();
		// A fromId3k of -1 means none was given, so the channel id from the device setup is used
		// instead; for example, a fromId3k of 12 becomes "12".
		if (info.getFromId3k() != -1) {
			kkkinitInfo.setFromId(info.getFromId3k() + "");
		} else {
			kkkinitInfo.setFromId(PhoneInfoUtil.getChanleId(activity) + "");
		}

		setDebug(info.isDebug());
		kkkinitInfo.setGameId(PhoneInfoUtil.getAppId(activity) + "");
		kkkinitInfo.setLandS(info.isLandScape());

		// 初始化KKK参数
		// The init result arrives later through SamsungInitCallback, which reads sdkCallBack. That
		// is why sdkCallBack is assigned before this call.
		SdkCenterManger.getInstance().init(activity, kkkinitInfo, new SamsungInitCallback(this));


	}




	@Override
	public void login(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		Logger.d("登陆开始--");

		// The result arrives in SamsungLoginCallback, which stores the uid in loginUserId for
		// later charges.
		SdkCenterManger.getInstance().showloginView(activity, new SamsungLoginCallback(this));
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		SdkCenterManger.getInstance().showReloginView(activity, new SamsungReLoginCallback(this));



	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		// The product id must be a decimal integer string, or parseInt throws and no payment
		// starts.
		waresId = Integer.parseInt(chargeInfo.getProductId());
		// The amount is divided by 100F, so 600 becomes a price of 6.0, and the current
		// loginUserId becomes the app user id.
		String transdata = buildPayTransData(loginUserId, chargeInfo.getCallBackInfo(), waresId, chargeInfo.getAmount()/100F, chargeInfo.getOrderId(), chargeInfo.getDes());
		// The result reaches payCallback, which was built with this object and so reads its payKey
		// and callback.
		IAppPay.startPay(activity, transdata, payCallback);

		Logger.d("调用支付--");
	}

	/**
	 * Fills an IAppPay order with the stored appId and the fixed notify address, then returns what
	 * getTransdata builds from it with transKey; init must have run first so appId and transKey
	 * are set.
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
		iAppPayOrderUtils.setNotifyurl(notifyUrl);
		return iAppPayOrderUtils.getTransdata(transKey);
	}

	/**
	 * 支付回调实现
	 */
	IPayResultCallback payCallback = new SamsungPayCallback(this);

	@Override
	public void setDebug(boolean debug) {

	}

	@Override
	public String getUserId() {
		// Reads the shared CommonBackLoginInfo record, not loginUserId.
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getVersionName() {

		return "3.0.2";
	}

	@Override
	public String getChannelID() {
		return "samsung";
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void controlFlow(Activity activity, boolean show) {
		this.activity = activity;
		SdkCenterManger.getInstance().controlFlowView(activity, false);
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
		// No order id is produced for this channel; callers get null.
		return null;
	}

}
