/*
 * Adapts the common SDK interface to ChangMengPlatform. init reads a channel code from the
 * channel.txt asset and starts the platform with a ChangMengListener. That listener later writes
 * userId and userName back into this object and forwards results to the stored callbacks. Login,
 * relogin, pay and role records go straight to the platform singleton, while server info is
 * committed on a new thread only once a login has filled userId. Most other members only remember
 * the latest Activity and return fixed values.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.changmeng.sdk.ChangMengPlatform;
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
import cn.draritro.commonsdk.util.Utils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ChangMengImpl implements CommonInterface,IRoleDataAnaly{

	/**
	 * Replaced by the Activity of most calls, so it holds whichever one came last.
	 */
	private Activity activity;
	protected ImplCallback implCallback;
	CommonSdkCallBack sdkCallBack;
	/**
	 * Set by ChangMengListener on login or registration success; submitExtendData checks it to
	 * tell whether a user is logged in.
	 */
	String userId ;
	/**
	 * Read from channel.txt in init; it stays null when the asset is missing or empty.
	 */
	String channelCode;
	String userName;
	@Override
	public void DoRelease(Activity activity) {
		this.activity = activity;
		
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo onlineBuyBackInfo) {
		this.activity = activity;
		// Whole yuan times the rate, e.g. amount 600 with rate 10 gives 6 * 10 = 60.
		int rate = (int)(onlineBuyBackInfo.getAmount() / 100) * onlineBuyBackInfo.getRate();
		// The third argument is that product count followed by the product name, such as "60" plus
		// the name. The price is passed as the text of amount / 100 in yuan.
		ChangMengPlatform.getInstance().ThirdPay(PhoneInfoUtil.getAppName(activity),
				onlineBuyBackInfo.getProductName(), rate + ""+ onlineBuyBackInfo.getProductName(),Utils.fenToYuan(onlineBuyBackInfo.getAmount()), onlineBuyBackInfo.getOrderId(), onlineBuyBackInfo.getCallBackInfo());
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
		return "cm";
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo onlineBuyBackInfo,
			Activity activity) {
		return null;
	}

	@Override
	public String getUserId() {
		// Read from the shared CommonBackLoginInfo singleton, not from the userId field that the
		// listener fills.
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getVersionName() {
		return "2.0.0";
	}

	@Override
	public boolean hasExitView() {
		return false;
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack sdkCallBack, ImplCallback implCallback) {
		this.activity = activity;
		this.sdkCallBack = sdkCallBack;
		this.implCallback = implCallback;
		
		
		//读取游戏内渠道号
		try {
			// Lines are joined with no separator, so a file holding "ab" and "c" on two lines
			// yields "abc". A missing asset is ignored silently, and other read errors are only
			// printed.
			InputStream input = activity.getResources().getAssets().open("channel.txt");
			BufferedReader bfReader = new BufferedReader(new InputStreamReader(
					input));
			String channelStr = "";
			String line;
			while ((line = bfReader.readLine()) != null) {
				channelStr += line;
			}
			bfReader.close();
			// Only a non-empty read replaces channelCode.
			if(!channelStr.equals("")){
				channelCode = channelStr;
			}
		} catch (FileNotFoundException e) {
		} catch (Exception e) {
			e.printStackTrace();
		}
		ChangMengPlatform.getInstance().setDebug(false);
		// Runs even when reading failed. Init results come back through sdkCallBack on this object
		// and login and pay results through implCallback, which is why both fields are set before
		// this call.
		ChangMengPlatform.getInstance().init(activity,channelCode,new ChangMengListener(this,implCallback));
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		ChangMengPlatform.getInstance().Login();
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// Logs out before starting a fresh login; a successful logout also triggers
		// ReloginOnFinish through the listener.
		ChangMengPlatform.getInstance().Logout();
		login(activity, loginInfo);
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
		// Skipped until a login or registration callback has set userId. The commit runs on its
		// own thread through ServerInfoCommitTask.
		if(!TextUtils.isEmpty(userId)){
		new Thread(new ServerInfoCommitTask(this,editData)).start();
		}
	}

	@Override
	public void roleCreate(Activity activity, CommonSdkExtendData extendData) {
		// Only the role name is sent; the other fields of extendData are not used here.
		ChangMengPlatform.getInstance().CreateRoleRecord(extendData.getRoleName());
	}

	@Override
	public void roleLevelUpdate(Activity activity, CommonSdkExtendData extendData) {
		// Only the role level is forwarded.
		ChangMengPlatform.getInstance().RoleLevelUpgradeRecord(extendData.getRoleLevel());
	}
	
}
