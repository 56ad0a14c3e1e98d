/*
 * Adapts the common channel interface onto the SdkCenterManger singleton. init turns the common
 * init info into a KkkinitInfo with the from id, game id, orientation and a floating-window
 * position computed from the screen size, initializes the manager, and registers a receiver. The
 * receiver reports account switches and pay results through callBack. Login and relogin share one
 * ThreeKLoginCallback built in the constructor, and charge converts the common charge info into a
 * KkkPayInfo. init must come before charge and DoRelease, because callBack and receiver are only
 * set there.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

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
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.control.UrlConstants;
import cn.draritro.control.entry.CommonSdkChanleId;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.api.LoginCallBack;
import cn.draritro.sdk.entry.KkkPayInfo;
import cn.draritro.sdk.entry.KkkinitInfo;
import cn.draritro.sdk.entry.RoleData;

/**
 * 3k渠道接入实现
 */
public class ThreeKChannel implements CommonInterface, IApplication,
		IRoleDataAnaly {

	protected CommonSdkCallBack callBack;
	protected Activity activity;

	private CommonSdkChargeInfo chargeInfo;
	private SdkCenterManger sdkManager;

	private LoginCallBack loginCallBack;
	protected ImplCallback implCallback;

	private ChangeUserReceiver receiver;
	/**
	 * Starts empty. charge uses it as the uid for normal payments, and submitExtendData skips work
	 * while it is empty.
	 */
	public String userId = "";

	public ThreeKChannel() {
		// Built once so login and reLogin hand the manager the same callback object.
		this.loginCallBack = new ThreeKLoginCallback(this);
	}

	// 监听3k切换账号与支付结果广播
	private class ChangeUserReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Subclasses of type BaiduCpsSdk ignore this receiver entirely.
			if (ThreeKChannel.this instanceof BaiduCpsSdk) {
				return; // BaiduCpsSdk's own receiver reports both broadcasts
			}
			if (intent.getAction().equals("cn.draritro.change.user")) {
				Logger.d("ChangeUserRevice");
				callBack.ReloginOnFinish("切换成功", 0);
			} else if (intent.getAction().equals("cn.draritro.sdk.pay.action")) {
				// 0: 支付成功，非0: 支付失败
				boolean paid = intent.getIntExtra("result", -1) == 0;
				callBack.chargeOnFinish(paid ? "充值完成" : "充值未完成", paid ? 0 : -1);
			}

		}

	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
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
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callback, ImplCallback implCallback) {
		this.activity = activity;
		this.callBack = callback;
		this.implCallback = implCallback;
		KkkinitInfo kkkInitInfo = new KkkinitInfo();
		// -1 means no from id was configured, so the channel id from PhoneInfoUtil is used
		// instead. Either int is turned into a string by concatenation.
		if (initInfo.getFromId3k() != -1) {// 在初始化信息那里配置了fromid
			kkkInitInfo.setFromId(initInfo.getFromId3k() + "");
		} else {
			kkkInitInfo.setFromId(PhoneInfoUtil.getChanleId(activity) + "");
		}

		Logger.d("chanleId " + kkkInitInfo.getFromId());
		// Applied before the manager is initialized, so its debug flag is already set during init.
		setDebug(initInfo.isDebug());
		kkkInitInfo.setGameId(PhoneInfoUtil.getAppId(activity) + "");
		kkkInitInfo.setLandS(initInfo.isLandScape());
		// 初始化3K插件的控制类 后面支付等操作基本在这个插件上执行
		initSdkCenter(activity, initInfo,kkkInitInfo);

		receiver = new ChangeUserReceiver();
		IntentFilter intentFilter = new IntentFilter("cn.draritro.change.user");
		intentFilter.addAction("cn.draritro.sdk.pay.action");
		// Registered on the activity passed to init. DoRelease unregisters from whatever activity
		// it receives, which must be this same one.
		activity.registerReceiver(receiver, intentFilter);

	}

	/**
	 * 初始化第三方
	 */
	private void initSdkCenter(Activity activity, final CommonSdkInitInfo initInfo,
			KkkinitInfo kkkInitInfo) {
		// dimension[0] supplies x and dimension[1] supplies y. For example, with dimension {1080,
		// 1920}, location 4 gives (1080, 960) and location 7 gives (540, 1920). Location 0 and any
		// unlisted value give (0, 0).
		int[] dimension = PhoneInfoUtil.getHeigthAndWeigth(activity);
		int x = 0;
		int y = 0;
		// 根据配置的位置计算悬浮窗坐标
		switch (initInfo.getLocation()) {
		case 0:
			break;
		case 1:
			y = dimension[1] / 2;
			break;
		case 2:
			y = dimension[1];
			break;
		case 3:
			x = dimension[0];
			break;
		case 4:
			x = dimension[0];
			y = dimension[1] / 2;
			break;
		case 5:
			x = dimension[0];
			y = dimension[1];
			break;
		case 6:
			x = dimension[0] / 2;
			break;
		case 7:
			x = dimension[0] / 2;
			y = dimension[1];
			break;
		default:
			break;
		}
		kkkInitInfo.setxLocation(x);
		kkkInitInfo.setyLocation(y);
		// 游戏3k初始化
		sdkManager = SdkCenterManger.getInstance();
		// The real-name callback adapter is attached after init, on the same singleton.
		sdkManager.init(activity, kkkInitInfo, new InitCallbackHandler(this));

		sdkManager.setCommon3KSdkCallBack(new RealNameCallbackAdapter(this));

	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		SdkCenterManger.getInstance().showloginView(activity, loginCallBack);
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;

		SdkCenterManger.getInstance().showReloginView(activity, loginCallBack);
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo info) {
		this.activity = activity;
		chargeInfo = info;
		Logger.d("3k pay");
		KkkPayInfo payInfo = new KkkPayInfo();
		// In pay-only mode the role id stands in as the uid; otherwise the stored userId is used,
		// even if it is still empty.
		if (chargeInfo.isOnlyNeedPay()) {
			payInfo.setUid(chargeInfo.getRoleId());
			payInfo.setIsOnlyPay(true);
		} else {
			payInfo.setUid(userId);
			payInfo.setIsOnlyPay(false);
		}
		// The amount is divided by 100 before it is passed on; if the amount is an integer type
		// this division truncates, e.g. 650 becomes 6.
		payInfo.setAmount(info.getAmount() / 100);
		payInfo.setCallbackInfo(info.getOrderId());
		// Only the baidu_3K platform id gets notifyBdcpsUrl; every other platform id gets
		// notifyUrl3k.
		if (PhoneInfoUtil.getplatformChanleId(activity) == CommonSdkChanleId.baidu_3K) {
			payInfo.setCallbackURL(UrlConstants.notifyBdcpsUrl);
		} else {

			payInfo.setCallbackURL(UrlConstants.notifyUrl3k);
		}
		payInfo.setServerId(info.getServerId());
		payInfo.setServerName(info.getServerName());
		payInfo.setRoleId(info.getRoleId());
		// The timestamp is in milliseconds as a string, and the client secret comes from the app
		// key in PhoneInfoUtil.
		payInfo.setTimesTamp(System.currentTimeMillis() + "");
		payInfo.setClientSecret(PhoneInfoUtil.getAppkey(activity));
		SdkCenterManger.getInstance().showChargeView(activity, payInfo);

	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		SdkCenterManger.getInstance().showExitView(activity, new ExitResultCallback(this));
		return true;
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		SdkCenterManger.getInstance().showPersonView(activity);
		return true;
	}

	@Override
	public void setDebug(boolean debug) {
		// Both branches set the manager's debug flag and Logger.DEBUG to the same value.
		if (debug) {

			SdkCenterManger.getInstance().setDebuggable(true);
			Logger.DEBUG = true;
		} else {
			SdkCenterManger.getInstance().setDebuggable(false);
			Logger.DEBUG = false;
		}

	}

	@Override
	public String getChannelID() {

		return "3k";
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		// Checks this object's userId, not the CommonBackLoginInfo value that getUserId returns.
		if (!TextUtils.isEmpty(userId)) {
			new Thread(new RoleSubmitRunnable(this, data, activity)).start();
		}
	}

	@Override
	public void roleCreate(Activity activity, CommonSdkExtendData data) {
		// Copies seven role fields and sends them synchronously on the caller's thread, unlike
		// submitExtendData.
		RoleData roleData = new RoleData();
		roleData.setRoleId(data.getRoleId());
		roleData.setRoleName(data.getRoleName());
		roleData.setRoleLevel(data.getRoleLevel());
		roleData.setServerId(data.getServceId());
		roleData.setServerName(data.getServceName());
		roleData.setUserMoney(data.getUserMoney());
		roleData.setVipLevel(data.getVipLevel());
		SdkCenterManger.getInstance().sendExtendDataRoleCreate(activity, roleData);
		Logger.d("******kkk role create******");

	}

	@Override
	public void roleLevelUpdate(Activity activity, CommonSdkExtendData data) {

	}

	@Override
	public String getVersionName() {
		return "4.0";
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public void controlFlow(Activity activity, boolean isShow) {
		if (isShow) {
			SdkCenterManger.getInstance().controlFlowView(activity, true);
		} else {
			SdkCenterManger.getInstance().controlFlowView(activity, false);
		}

	}

	@Override
	public void initPluginInAppcation(Application app, Context context) {

	}

	@Override
	public void initGamesApi(Application application) {
		Logger.d("3k.initGamesApi");
		// Application-level plugin setup happens only here; initPluginInAppcation above does
		// nothing.
		SdkCenterManger.getInstance().initPluginInApplication(application);
	}

	@Override
	public void DoRelease(Activity activity) {
		try {
			// All steps share one try block. If unregisterReceiver throws, for example because no
			// receiver was registered on this activity, the manager release and the uid clearing
			// are skipped without notice.
			activity.unregisterReceiver(receiver);
			SdkCenterManger.getInstance().DoRelease(activity);
			SharedPreferences.Editor editor = PreferenceManager
					.getDefaultSharedPreferences(activity).edit();
			// "3k_uid" is overwritten with an empty string rather than removed, and commit writes
			// it synchronously.
			editor.putString("3k_uid", "");
			editor.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * 判断是否实名
	 * 
	 * @return
	 */
	public static boolean isRealName() {
		if (SdkCenterManger.getInstance().isRealName()) {
			return true;

		} else {
			return false;
		}
	}

	/**
	 * 获取年龄
	 * 
	 * @return
	 */
	public static int getUserAge() {
		// Returns whatever age the manager reports, with no caching here.
		return SdkCenterManger.getInstance().getUserAge();
	}

}
