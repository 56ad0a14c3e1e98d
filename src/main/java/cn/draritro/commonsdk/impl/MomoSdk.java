/*
 * Adapts the gamesdk library to the common SDK interfaces. init registers the app and a receiver
 * for token-expiry and logout broadcasts, login and reLogin route results through
 * MomoLoginCallback, charge opens payment with MomoPayCallback, and role events are posted as JSON
 * player data. The activity field holds the last activity passed in and is read by the helper
 * callbacks. Lifecycle hooks keep the static isActive flag so that the library hears one
 * become-active and one become-background call per change. init should run before login, since
 * login results and logout broadcasts go to the callbacks it stores.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ActivityCycle;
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
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.immomo.gamesdk.api.MDKInfo;
import com.immomo.gamesdk.api.MDKLaunch;
import com.immomo.gamesdk.api.MDKMomo;
import com.immomo.gamesdk.bean.MDKPersional;
import com.immomo.gamesdk.crash.MomoCrashReport;
import com.immomo.gamesdk.exception.MDKException;
import com.immomo.gamesdk.http.HttpCallBack;
import com.immomo.gamesdk.manager.MsgManager;
import com.immomo.gamesdk.trade.MDKTrade;
import com.immomo.gamesdk.trade.MDKTradeType;
import com.immomo.gamesdk.trade.TradeIntentCallBack;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MomoSdk implements ActivityCycle, CommonInterface, IRoleDataAnaly {
	
	/**
	 * Static, so every MomoSdk instance shares it; set once appBecomeActive has been sent and
	 * cleared by onStop when the process leaves the foreground.
	 */
	public static boolean isActive = false;
	
	
	private String appCheckUrl = "https://game-api.immomo.com/game/2/server/app/check";
	/**
	 * Filled by DropzoneHandler from the stored login info; getUserId reads that info directly
	 * instead of this field.
	 */
	String userId;
	private String homeUrl = "http://www.immomo.com";
	/**
	 * Created in the field initializer, so it binds to the looper of the thread that constructs
	 * MomoSdk.
	 */
	Handler handler = new DropzoneHandler(this);
	
	/**
	 * Last activity given to init, login, charge and similar calls; the callbacks use it for
	 * toasts, the app id and the floating logo.
	 */
	Activity activity;
	private CommonSdkCallBack sdkCallBack;
	/**
	 * Null until a profile arrives; controlFlow requests one whenever it is null and the app is in
	 * the foreground.
	 */
	MDKPersional personalInfo;
	/** 本游戏的接口callback */
	protected ImplCallback callback;
	
	
	/**
	 * Callback objects are made once and reused for every login, payment and profile request.
	 */
	private HttpCallBack<MDKPersional> loginCallback = new MomoLoginCallback(this);
	TradeIntentCallBack payCallback = new MomoPayCallback(this);
	HttpCallBack<MDKPersional> personalInfoCallback = new PersonalInfoCallback(this);
	/**
	 * Non-null only while registered; DoRelease clears it so a later init can register again.
	 */
	private LogoutReceiver receiver;
	
	
	
	/**
	 * Used by MomoLoginCallback for a null profile, a cancel and a failure; callback is set in
	 * init and must not be null by then.
	 */
	void notifyLoginFail(int code) {
		callback.onLoginFail(-1);
	}

	/**
	 * Looks for a running process named like this package with foreground importance; a null
	 * process list or no match gives false.
	 */
	public static boolean isAppForeground(Activity activity) {
		boolean isForeground = false;
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = activity.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null) {
            return isForeground;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            	isForeground = true;
                break;
            }
        }
        return isForeground;
    }
	
	
	/**
	 * Event types map to _id values: 1 enterServer, 2 levelUp, 3 createRole; any other type
	 * returns without posting anything.
	 */
	static void uploadRoleData(int eventType, CommonSdkExtendData extendData) {
		try {
			
			int roleLevel = 1;
			try {
				// A level that does not parse keeps the default: "37" is sent as "37", while "" or
				// "Lv5" is sent as "1".
				roleLevel = Integer.parseInt(extendData.getRoleLevel());
			} catch (Exception e) {
				e.printStackTrace();
				
			}
			
			JSONObject object = new JSONObject();
			switch (eventType) {
			case 1:
				object.put("_id","enterServer");
				break;
			case 2:
				object.put("_id","levelUp");
				break;
			case 3:
				object.put("_id","createRole");
				break;
			default:
				return;
			}
			
			object.put("roleId", extendData.getRoleId());
			object.put("roleName", extendData.getRoleName());
			object.put("roleLevel", roleLevel + "");
			object.put("zoneId", extendData.getServceId());
			object.put("zoneName", extendData.getServceName());
			object.put("balance", extendData.getUserMoney());
			object.put("vip", extendData.getVipLevel());
			object.put("partyName", "无帮派");
			
			// Posted as one JSON string; a JSONException from any put above skips the post
			// entirely.
			MDKMomo.defaultMDKMomo().submitPlayerDataWithDic(object.toString());
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Hides the floating logo and unregisters the receiver only if init registered one, so calling
	 * it twice does not unregister twice.
	 */
	@Override
	public void DoRelease(Activity activity) 
	{
		MsgManager msgManager = MsgManager.getDefaultMsgManager(activity);
		msgManager.hideDropzone();//取消显示浮标
		if (receiver != null) {
			activity.unregisterReceiver(receiver);
			receiver = null;
		}
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo payInfo) 
	{
			// Stored first because MomoPayCallback shows its failure toast on this activity.
			this.activity = activity;
		try 
		{
			Logger.d("调用支付");
			
			// An MDKException here is only logged, and the game gets no failure report from this
			// path.
			MDKTrade.getInstance().gotoPay(payInfo.getProductId(), payInfo.getOrderId(), MDKTradeType.COMMTRADE,payCallback, this.activity);
			Logger.d("调用支付end");
		} catch (MDKException e) 
		{
			e.printStackTrace();
			Logger.d("调用支付MDKException");
		}
	}

	/**
	 * Only the foreground case does work: it requests the profile if none is held and sends
	 * appBecomeActive unless isActive already shows it was sent; going to the background is left
	 * to onStop.
	 */
	@Override
	public void controlFlow(Activity activity, boolean isForeground) {
		if (isForeground) {
			if (personalInfo == null) {
				try {
					new MDKInfo().getPersonalInfo(activity,
							personalInfoCallback);
				} catch (MDKException e) {
					e.printStackTrace();
				}

			}
			if (!isActive) {
				MDKMomo.defaultMDKMomo().appBecomeActive();
				System.out.println("进入前台isActive==" + isActive);
				isActive = true;
			}
		}

	}

	@Override
	public boolean getAdult(Activity activity) 
	{
		this.activity = activity;
		return false;
	}

	@Override
	public String getChannelID() {
		return "momo";
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo payInfo, Activity activity) 
	{
		return null;
	}

	/**
	 * Reads the shared login info, which can be set before DropzoneHandler copies it into the
	 * userId field.
	 */
	@Override
	public String getUserId() 
	{
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getVersionName() 
	{
		return "5.2.9";
	}

	@Override
	public boolean hasExitView() 
	{
		return false;
	}

	/**
	 * Reports failure with -1 through initOnFinish when the app id or scheme read from the app is
	 * empty, or when defaultMDKMomo returns null; only otherwise are the app, receiver and crash
	 * report set up.
	 */
	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack sdkCallBlack, ImplCallback callback) 
	{
		this.sdkCallBack = sdkCallBlack;
		this.activity = activity;
		this.callback = callback;

		String appKey = PhoneInfoUtil.getAppIdSting(this.activity);
		String momoScheme = PhoneInfoUtil.getMOMOSCHEME(this.activity);

		if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(momoScheme))
		{
			this.sdkCallBack.initOnFinish("初始化失败,参数为空", -1);
			return;
		}
		if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(momoScheme)) {
				if (MDKMomo.defaultMDKMomo() == null) 
				{
					this.sdkCallBack.initOnFinish("初始化失败,application未初始化", -1);
				} 
				else
				{
					MDKMomo.defaultMDKMomo().registerWithAppinfo(appKey, homeUrl,
							momoScheme, activity);
					IntentFilter filter = new IntentFilter();
					// Actions are prefixed with the package name, and LogoutReceiver compares
					// against the same strings, so both must change together.
					filter.addAction(activity.getPackageName() + ".com.immomo.com.TOKEN");
					filter.addAction(activity.getPackageName() + ".com.immomo.com.LOGOUT");
					// One receiver at a time; DoRelease unregisters it when the activity is destroyed.
					if (receiver == null) {
						receiver = new LogoutReceiver();
						activity.registerReceiver(receiver, filter);
					}
					// Success is reported before crash reporting is started.
					this.sdkCallBack.initOnFinish("初始化成功",0);
					MomoCrashReport.getInstance().initCrashReport(activity);
					
				}
				
			
		}

	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) 
	{
		this.activity = activity;
		MDKMomo.defaultMDKMomo().login(this.activity, loginCallback);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		// Only request code 122 is passed to loginWithAuth; results for other codes are ignored
		// here.
		if(requestCode==122){
		MDKMomo.defaultMDKMomo().loginWithAuth(requestCode, resultCode, data, loginCallback, activity);
		}
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) 
	{
	}
	

	@Override
	public void onPause(Activity activity) {
	}

	@Override
	public void onRestart(Activity activity) {
	}
	
	@Override
	public void onResume(Activity activity) {
		// Same guard as controlFlow, so whichever runs first sends appBecomeActive and the other
		// does nothing until onStop clears isActive.
		if (!isActive) {
			MDKMomo.defaultMDKMomo().appBecomeActive();
			System.out.println("进入前台isActive==" + isActive);
			isActive = true;
		}
	}

	@Override
	public void onStart(Activity activity) {
	}

	

	@Override
	public void onStop(Activity activity) {
		// Checks the whole process rather than this activity, so moving between the app's own
		// activities sends no appBecomeBackgroud call.
		if (!isAppForeground(activity)) {
			isActive = false;
			System.out.println("推到后台isActive==" + isActive);
			MDKMomo.defaultMDKMomo().appBecomeBackgroud();
		}
	}
	
	
	/**
	 * Both actions end in logoutOnFinish with code 0 and differ only in the message; it reads
	 * sdkCallBack, which init sets before registering it.
	 */
	class LogoutReceiver extends BroadcastReceiver 
	{

		@Override
		public void onReceive(Context context, Intent intent) 
		{
			if (intent.getAction().equals(context.getPackageName() + "." + "com.immomo.com.TOKEN")) 
			{
				// token过期唯一登录作处理
				System.out.println(context.getPackageName() + "TOKEN 过期，清空token====");
				sdkCallBack.logoutOnFinish("token过期", 0);
			} 
			else if (intent.getAction().equals(context.getPackageName() + "." + "com.immomo.com.LOGOUT")) 
			{
				System.out.println(context.getPackageName() + "注销账号，请重新回到登录页====");
				sdkCallBack.logoutOnFinish("注销成功", 0);
			}
		}
		
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) 
	{
		this.activity = activity;
		// Logs out of the library first so the following login starts a new session rather than
		// reusing the old one.
		MDKMomo.defaultMDKMomo().logout();
		login(activity, loginInfo);
	}

	@Override
	public void roleCreate(Activity activity, CommonSdkExtendData extendData) {
		// Event type 3 is posted as createRole, and roleLevelUpdate below uses type 2 for levelUp.
		uploadRoleData(3, extendData);
	}

	@Override
	public void roleLevelUpdate(Activity activity,
			CommonSdkExtendData extendData) {
		uploadRoleData(2, extendData);
	}

	@Override
	public void setDebug(boolean value) 
	{
	}

	@Override
	public boolean showExitView(Activity activity) 
	{
		this.activity = activity;
		return false;
	}

	@Override
	public boolean showPersonView(Activity activity) 
	{
		this.activity = activity;
		// Opens the library's personal center and always reports that a view was shown.
		Intent intent = new MDKLaunch().getPersionalCenterActivityIntet(activity);
		activity.startActivity(intent);
		return true;
	}

	@Override
	public void submitExtendData(Activity activity,final CommonSdkExtendData extendData) {
		// The enter-server upload runs on a new thread and posts only if a login user id is
		// stored; the server id provider is registered at once on the calling thread.
		new Thread(new ExtendDataRunnable(this, extendData)).start();
		
		MDKMomo.defaultMDKMomo().setGameServer(new GameServerImpl(this, extendData));
	}

}
