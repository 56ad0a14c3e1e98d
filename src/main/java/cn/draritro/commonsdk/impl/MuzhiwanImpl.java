/*
 * Connects the common SDK interface to the Muzhiwan SDK controller. init stores the activity and
 * both callbacks, then initializes the controller. login and charge hand the SDK callback objects
 * that report back later through the callback field and read the activity field when their result
 * arrives. For that reason, each entry point that starts an SDK flow stores its activity first.
 * Exit view, adult check, personal center, extended data and order lookup do nothing in this
 * channel.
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

import com.muzhiwan.sdk.core.MzwSdkController;
import com.muzhiwan.sdk.service.MzwOrder;

public class MuzhiwanImpl implements CommonInterface {
	private CommonSdkCallBack sdkCallback;// sdk 回调
	protected ImplCallback callback; // 第三方回调

	/**
	 * Shared with LoginResultCallback and LoginResultRunnable. While it is null, login results are
	 * dropped; otherwise it is used to read the app key.
	 */
	Activity activity;

	@Override
	public String getVersionName() {
		return "3.3.7.0";
	}

	@Override
	public boolean hasExitView() {
		return false;
	}

	@Override
	public boolean showExitView(Activity activity) {
		return false;
	}

	@Override
	public boolean getAdult(Activity activity) {
		return false;
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo info,
					 CommonSdkCallBack sdkCallback, ImplCallback callback) {
		this.activity = activity;
		this.sdkCallback = sdkCallback;
		this.callback = callback;
		boolean isLandScape = info.isLandScape();
		// 2 = 横屏, 1 = 竖屏
		int screenOrientation = isLandScape ? 2 : 1;
		MzwSdkController.getInstance().init(activity, screenOrientation,
				new MuzhiwanInitCallback(this, sdkCallback));
	}

	@Override
	public void controlFlow(Activity activity, boolean falg) {

	}

	@Override
	public void setDebug(boolean debug) {

	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		// Each call creates a new callback holding the login info, so a switch-account result can
		// log in again with it.
		MzwSdkController.getInstance().doLogin(new LoginResultCallback(this, info));
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		// No logout step happens here; a relogin is just a new login request.
		login(activity, info);
	}

	@Override
	public String getUserId() {
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getChannelID() {
		return "muzhiwan";
	}

	@Override
	public void DoRelease(Activity activity) {
		MzwSdkController.getInstance().destory();
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void submitExtendData(Activity context, CommonSdkExtendData data) {

	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo info, Activity activity) {
		return null;
	}

	@Override
	public void charge(Activity context, CommonSdkChargeInfo info) {
		Logger.d("发起支付请求");
		this.activity = context;
		MzwOrder order = new MzwOrder();
		// The amount is divided by 100 before it goes into the order, so an amount of 600 gives
		// money 6.
		order.setMoney(info.getAmount() / 100);
		order.setProductname(info.getProductName());

		// An empty or null description falls back to the product name, so the order always gets a
		// description text.
		if (!TextUtils.isEmpty(info.getDes())) {
			order.setProductdesc(info.getDes());
		} else {
			order.setProductdesc(info.getProductName());
		}
		String mzwAppKey = PhoneInfoUtil.getMzwAppKey(activity);
		// The extern field joins the app key and the order id with a double bar, so key K and
		// order 42 give K||42.
		String custinfo = mzwAppKey + "||" + info.getOrderId();
		order.setExtern(custinfo);

		Logger.d("订单信息:money_" + order.getMoney() + ",name_"
				+ order.getProductname() + ",desc_" + order.getProductdesc()
				+ ",extern_" + order.getExtern());
		// Results arrive in PayResultCallback, which maps them to onPayFinish.
		MzwSdkController.getInstance().doPay(order, new PayResultCallback(this));
	}
}
