/*
 * Adapts the common SDK interface to the Lenovo game SDK. init must run first, since it stores the
 * activity, the game callback and the internal callback that the listeners use later. login and
 * reLogin start auto-login with a LenovoLoginListener. charge builds a pay request whose result
 * goes to LenovoPayListener. showExitView asks to quit, and a successful result reaches
 * exitViewOnFinish through the handler. Many entry points overwrite the stored activity, which the
 * pay call and the error toast read.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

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

import com.lenovo.lsf.gamesdk.GamePayRequest;
import com.lenovo.lsf.gamesdk.LenovoGameApi;

/**
 * 
 * Description : Lenovo平台 实现类
 */
public class LenovoCommonSdk implements CommonInterface {

	Activity activity;
	/**
	 * Handler() binds to the looper of the thread that builds this instance, so exit results are
	 * delivered on that thread.
	 */
	Handler handler = new ExitViewHandler(this);
	CommonSdkCallBack callBack;
	/**
	 * Only init sets this, and the listeners and the pay failure path call it, so init must run
	 * before login, charge or showExitView.
	 */
	protected ImplCallback implCallback;

	@Override
	public void DoRelease(Activity activity) {
	}

	void notifyLoginFail() {
		implCallback.onLoginFail(-1);// 登录失败
	}

	/**
	 * A non-numeric product id makes Integer.valueOf throw in the log line, before any parameter
	 * is set. The catch then shows a toast on the UI thread and reports the pay failed (-2).
	 */
	protected void startPay(Activity activity, final CommonSdkChargeInfo chargeInfo) {
		GamePayRequest request = new GamePayRequest();
		try {
			Log.i("commonsdk", "chargeInfo.getProductId() = "
					+ chargeInfo.getProductId());

			Logger.d("Constants.NOTIFY_URL_LENOVO---http://pay.example/platform_api/lenovo_notify.php   PhoneInfoUtil.getAppidLenovo(context)----"
					+ PhoneInfoUtil.getAppidLenovo(activity)
					+ "--Integer.valueOf(chargeInfo.getProductId())--"
					+ Integer.valueOf(chargeInfo.getProductId())
					+ "---chargeInfo.getOrderId()---" + chargeInfo.getOrderId());
			// 设置支付参数
			request.addParam("notifyurl", "");
			// The app id comes from the activity parameter, while doPay below reads this.activity;
			// charge sets both to the same object.
			request.addParam("appid", PhoneInfoUtil.getAppidLenovo(activity));
			// waresid is sent as an Integer, so the product id must be a decimal int string; for
			// example "12" gives 12.
			request.addParam("waresid", Integer.valueOf(chargeInfo
					.getProductId()));
			request.addParam("exorderno", chargeInfo.getOrderId());
			request.addParam("price", chargeInfo.getAmount());
			request.addParam("cpprivateinfo", "none");
			// The result arrives later at LenovoPayListener, which turns it into onPayFinish.
			LenovoGameApi.doPay(
					this.activity,
					PhoneInfoUtil.getAppkey(this.activity),
					request, new LenovoPayListener(this));
		} catch (Exception e) {
			// A toast must run on the UI thread, so it is posted here, and onPayFinish(-2) follows
			// at once without waiting for it.
			activity.runOnUiThread(new ToastRunnable(this));
			e.printStackTrace();
			implCallback.onPayFinish(-2);
		}
	}

	@Override
	public void charge(Activity activity, final CommonSdkChargeInfo chargeInfo) {
		// Stored before startPay because doPay and the error toast read this.activity rather than
		// the parameter.
		this.activity = activity;
		startPay(activity, chargeInfo);
	}

	// 算流量
	@Override
	public void controlFlow(Activity activity, boolean b) {
	}

	// 检查防沉迷时候成人
	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public String getChannelID() {
		return "lenovo";
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo info, Activity activity) {
		return null;
	}

	@Override
	public String getUserId() {
		// Reads the shared login singleton; nothing in this class writes userId.
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getVersionName() {
		return "2.6.5";
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callBack, ImplCallback implCallback) {
		this.activity = activity;
		this.callBack = callBack;
		this.implCallback = implCallback;
		// Appending an empty string turns whatever getAppidLenovo returns into a String for
		// doInit.
		LenovoGameApi.doInit(activity, PhoneInfoUtil.getAppidLenovo(activity)
				+ "");
		// Reported with code 0 as soon as doInit returns.
		callBack.initOnFinish("初始化成功", 0);
	}

	// 显示登录界面
	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// The listener keeps this instance and the activity, and reads the realm app id from that
		// activity.
		LenovoGameApi.doAutoLogin(activity, new LenovoLoginListener(this,
				activity));
	}

	// 此方法和登录一样
	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// Delegates to login, which stores the activity again.
		login(activity, loginInfo);
	}

	@Override
	public void setDebug(boolean isDebug) {
	}

	// 调用退出接口
	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		// Only a successful quit result reaches exitViewOnFinish, through the handler.
		LenovoGameApi.doQuit(activity, new ExitAuthListener(this));
		// Returns true at once, before the quit result arrives.
		return true;
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void submitExtendData(Activity activity,
			CommonSdkExtendData extendData) {
	}
}
