/*
 * Common SDK interface for the ZY channel. It uses the ZY pay SDK for init and payment and the
 * center SDK for login, re-login, the float view and release. Init runs in two stages:
 * ZYGameManager.init reports to ZyInitCallback, which then initializes the center SDK. Listener
 * objects keep this instance and read its callbacks and activity, and ReloginCallback writes
 * userId.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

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

import com.zhuoyou.pay.sdk.ZYGameManager;
import com.zhuoyou.pay.sdk.entity.PayParams;

public class ZySdkImpl implements CommonInterface{
	
	
	/**
	 * Set by ReloginCallback on success; getUserId reads the shared login info instead of this
	 * field.
	 */
	String userId;
	
	/**
	 * The listener classes read this and implCallback, so init must run before login, charge or
	 * re-login.
	 */
	CommonSdkCallBack sdkCallBack;
	Activity activity;
	protected ImplCallback implCallback;
	
	@Override
	public void init(Activity activity, CommonSdkInitInfo init, CommonSdkCallBack sdkCallBack, final ImplCallback implCallback) {
		// Fields are stored before ZYGameManager.init so they are set even if the listener fires
		// during that call.
		this.activity = activity;
		this.sdkCallBack = sdkCallBack;
		this.implCallback = implCallback;
		ZYGameManager.init(this.activity, new ZyInitCallback(this, init));
		KkkinitInfo info = new KkkinitInfo();
		if(init.getFromId3k()!=-1){
			info.setFromId(init.getFromId3k()+"");
		}else{
			info.setFromId(PhoneInfoUtil.getChanleId(activity)+"");
		}
		Logger.d("chanleId " + info.getFromId());
		
		setDebug(init.isDebug());
		info.setGameId(PhoneInfoUtil.getAppId(activity)+"");
		info.setLandS(init.isLandScape());
	}

	
	@Override
	public String getChannelID() {
		return "zysc";
	}

	@Override
	public String getVersionName() {
		return "1.1.6";
	}

	@Override
	public void setDebug(boolean debug) {
		// Keeps the center SDK's debug flag and Logger.DEBUG in step.
		if(debug){
			SdkCenterManger.getInstance().setDebuggable(true);
			Logger.DEBUG = true;
		}else{
			SdkCenterManger.getInstance().setDebuggable(false);
			Logger.DEBUG = false;
		}
	}

	@Override
	public boolean showExitView(Activity activity) {
		// Each entry point records the latest Activity, which the listener classes use later; this
		// channel has no exit view, so false is returned.
		this.activity = activity;
		return false;
	}

	@Override
	public boolean hasExitView() {
		return false;
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// The outcome arrives in ReloginCallback.
		SdkCenterManger.getInstance().showReloginView(activity, new ReloginCallback(this));
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		Logger.d("登陆开始--");
		// The outcome arrives in ZyLoginCallback.
		SdkCenterManger.getInstance().showloginView(activity, new ZyLoginCallback(this));
		
	}

	@Override
	public String getUserId() {
		// Reads the shared login info singleton, not the userId field that ReloginCallback sets.
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public void controlFlow(Activity activity, boolean isShow) {
		this.activity = activity;
		SdkCenterManger.getInstance().controlFlowView(activity,false);
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}

	/**
	 * Role data is not forwarded on this channel.
	 */
	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		
	}

	@Override
	public void DoRelease(Activity activity) {
		this.activity = activity;
		SdkCenterManger.getInstance().DoRelease(activity);
		// After the center SDK is released, the stored "3k_uid" preference is cleared; commit
		// writes it synchronously.
		SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
		edit.putString("3k_uid", "");
		edit.commit();
	}


	@Override
	public void charge(Activity activity, CommonSdkChargeInfo commonSdkChargeInfo) {
		this.activity = activity;
		PayParams payParams = new PayParams();
		// The charge amount is divided by 100 before it reaches the ZY SDK, so 600 becomes 6; the
		// charge's callback info travels as the extra parameter.
		payParams.setAmount(commonSdkChargeInfo.getAmount() / 100);
		payParams.setPropsName(commonSdkChargeInfo.getProductName());
		payParams.setOrderId(commonSdkChargeInfo.getOrderId());
		payParams.setExtraParam(commonSdkChargeInfo.getCallBackInfo());
		// The result comes back through ZyPayListener as pay code 0 or -2.
		ZYGameManager.pay(payParams, this.activity, new ZyPayListener(this));
	}


	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo charge, Activity activity) {
		// This channel creates no order id here, so callers get null.
		return null;
	}


}
