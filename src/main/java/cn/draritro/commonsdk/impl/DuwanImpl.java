/*
 * Adapts the common SDK interface to DWNetPlatform. init stores the callbacks, reads the app id,
 * starts the platform with DuwanInitCallback and creates a float button that DuwanLoginCallback
 * shows after the first successful login. Login and pay hand the platform callback objects that
 * hold this instance and read its package-visible fields, so init must run before login, charge or
 * DoRelease. Most other members keep the latest Activity and return fixed values.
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

import com.duwan.sdk.DWNetPlatform;
import com.duwan.sdk.Order;
import com.duwan.sdk.floatmanage.FloatViewMangaer;

public class DuwanImpl implements CommonInterface{
	
	private Activity activity;
	CommonSdkCallBack sdkCallBack;
	/**
	 * Set on the first successful login so the float button is shown only once.
	 */
	boolean floatButtonShown;
	FloatViewMangaer floatViewManager = null;

	/**
	 * Filled in init and copied into the login extra data as app_id.
	 */
	String appId;
	/**
	 * Set from the login result's account_id and reported as both user id and user name.
	 */
	String accountId;
	ImplCallback implCallback;

	@Override
	public void DoRelease(Activity activity) {
		this.activity = activity;
		// Needs init to have created floatViewManager; before that the field is null.
		floatViewManager.removeFloatButton();
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo onlineBuyBackInfo) {
		this.activity = activity;
		Order order = new Order();
		order.setTitle(onlineBuyBackInfo.getProductName());
		order.setCpOrderId(onlineBuyBackInfo.getOrderId());
		// The amount in fen as yuan, so 650 becomes 6.5.
		order.setMoney(onlineBuyBackInfo.getAmount() / 100f);
		order.setCpInfo(onlineBuyBackInfo.getCallBackInfo());
		
		Logger.d("充值");

		// The pay result is reported through DuwanPayCallback.
		DWNetPlatform.getInstance().pay(this.activity, order /*支付的订单对象*/, new DuwanPayCallback(this) /*支付结果的回调*/);
	}

	@Override
	public void controlFlow(Activity activity, boolean controlFlowState) {
		this.activity = activity;
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public String getChannelID() {
		return "dw";
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo onlineBuyBackInfo, Activity activity) {
		return null;
	}
	
	@Override
	public String getUserId(){
		// Comes from the shared CommonBackLoginInfo singleton, not from accountId.
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getVersionName() {
		return "3.6.0";
	}

	@Override
	public boolean hasExitView() {
		return false;
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,CommonSdkCallBack sdkCallBack, ImplCallback implCallback) {
		this.activity = activity;
		this.sdkCallBack = sdkCallBack;
		this.implCallback = implCallback;

		//初始化
		appId = PhoneInfoUtil.getRealAppid(activity);
		Logger.d("appId = " + appId);
		// The init result arrives through DuwanInitCallback, which reads sdkCallBack, so that
		// field is set above first.
		DWNetPlatform.getInstance().init(activity, new DuwanInitCallback(this));
		
		//设置debug模式
		DWNetPlatform.getInstance().setDebug(false /*是否是Debug模式*/);
		
		//创建悬浮按钮
		floatViewManager = new FloatViewMangaer(this.activity);
		// Created but not shown here; DuwanLoginCallback shows it after the first successful
		// login.
		floatViewManager.createFloatButton();
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		
		Logger.d("登陆开始--");
		DWNetPlatform.getInstance().login(this.activity, new DuwanLoginCallback(this));
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// Starts a new platform login with no logout first.
		login(activity,loginInfo);
	}

	@Override
	public void setDebug(boolean isDebug) {
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData editData) {
	}
	
}
