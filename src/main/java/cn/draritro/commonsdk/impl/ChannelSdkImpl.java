/*
 * Adapts the common SDK interface to the SGGameProxy singleton. init builds the proxy config and
 * registers the listener and callbacks. Results come back asynchronously through small callback
 * classes that keep a reference to this instance and read or write its package-private fields.
 * initialized must be set true by InitResultCallback before login, charge or initServer do
 * anything; until then they only log and return. Login runs from the proxy login, through
 * UserListener and implCallback.onLoginSuccess, to LoginResultHandler, which stores userId and
 * starts server init.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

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
import cn.draritro.commonsdk.util.LoginHelper;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.sandglass.game.SGGameProxy;
import com.sandglass.game.interf.SGUserListenerInf;
import com.sandglass.game.model.SGGameConfig;

import java.util.HashMap;

public class ChannelSdkImpl implements ActivityCycle, CommonInterface, IRoleDataAnaly {

	/**
	 * Most entry points store the Activity they receive here. hasExitView, initServer, the pay and
	 * report helpers and LoginResultHandler's float menu calls all use whichever Activity was
	 * stored last. roleCreate and roleLevelUpdate do not store theirs.
	 */
	Activity activity;
	
	/**
	 * Read from PhoneInfoUtil in init and passed to the proxy as the product id.
	 */
	private String appId = "";
	/**
	 * Passed to the proxy as the sign key. UserListener also reads it and puts it into the login
	 * JSON, which is why it is package-private.
	 */
	String appKey = "";
	/**登陆相关*/
	LoginHelper	loginHelper = null;

	/** 是否初始化*/ 
	boolean		initialized = false;
	
	/**
	 * Receives init, exit and relogin results. It is set only in init, so init must run before any
	 * of those callbacks fire.
	 */
	CommonSdkCallBack		sdkCallback;
	
	/**
	 * Receives login success and failure, and pay results. Like sdkCallback, it is set in init.
	 */
	protected ImplCallback		implCallback;
	
	/**
	 * Set only by LoginResultHandler after a successful login. submitExtendData sends nothing
	 * while it is empty.
	 */
	String userId;

	/**
	 * Handed to implCallback.onLoginSuccess by UserListener. A message whose what is 200 counts as
	 * a successful login.
	 */
	Handler loginHandler = new LoginResultHandler(this);

	/**
	 * Chosen in init from the debug flag.
	 */
	String serverUrl = "";
	
	/**
	 * Registered with the proxy in init; it receives login and logout events.
	 */
	private SGUserListenerInf userListener = new UserListener(this);
	/**reLogin 已执行注销的次数*/
	private int reLoginCount = 0;

	@Override
	public String getUserId() {
		// Reads the shared login-info singleton directly, not the userId field that
		// LoginResultHandler fills.
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
		return null;
	}

	@Override
	public String getVersionName() {
		return "1.3.5";
	}
	
	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean hasExitView() {
		// Uses the stored activity, so an entry point that stores one must have run first.
		return SGGameProxy.instance().has3rdExitView(activity);
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		// Returns true at once. The actual exit is reported later when ExitCallback.onExit calls
		// sdkCallback.
		SGGameProxy.instance().exit(activity, new ExitCallback(this));
		return true;
	}

	@Override
	public void controlFlow(Activity activity, boolean show) {
		this.activity = activity;
		
	}

	@Override
	public void setDebug(boolean debug) {
		
	}

	/**
	 * The order matters. The config is built first, then initWithConfig, then the user listener,
	 * then applicationInit and onCreate. initialized stays false until InitResultCallback reports
	 * success, which can happen after this method returns.
	 */
	@Override
	public void init(Activity	activity, CommonSdkInitInfo	info, 
					CommonSdkCallBack callBack, ImplCallback implCallback) {
		this.activity = activity;
		this.sdkCallback	=	callBack;
		this.implCallback	=	implCallback;
		appId = PhoneInfoUtil.getAppIdSting(this.activity);
		appKey = PhoneInfoUtil.getAppkey(this.activity);
		SGGameConfig config = new SGGameConfig();
		// The debug flag picks the test location with debug state on; otherwise the location is
		// "cn".
		if(info.isDebug()){
			/**测试环境*/
			serverUrl = "http://test.g.channel.example/api/index";
			config.setDebugState(true);
			config.setLocation("test");
		}else{
			/**正式环境*/
			serverUrl = "http://g.channel.example/api/index";
			config.setDebugState(false);
			config.setLocation("cn");
		}
		/**屏幕方向*/
		config.setorientation(2);
		// The advertise id is empty, the product id is appId, the sign key is appKey and an empty
		// Bundle is the channel parameter.
		config.setAdvertiseId("");
		config.setProductId(appId);
		config.setSignKey(appKey);
		config.setChannelParameter(new Bundle());
		SGGameProxy.instance().initWithConfig(this.activity, config, new InitResultCallback(this) );
		/**设置用户监听*/
		SGGameProxy.instance().setUserListener(this.activity, userListener);
		/**应用初始化*/
		SGGameProxy.instance().applicationInit(this.activity);
		SGGameProxy.instance().onCreate(this.activity);
		
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		if(!initialized){
			Log.e("commonsdk", "初始化失败,停止操作");
			return;
		}
		// No callback is passed here. The result arrives through userListener, registered in init.
		SGGameProxy.instance().login(activity,null );
	}

	@Override
	public void roleLevelUpdate(Activity activity, CommonSdkExtendData extendData) {
		// Forwards the upgrade, then reports role data with action id 3. roleCreate uses 4.
		SGGameProxy.instance().upgradeRole(activity, extendData.getRoleName(), extendData.getRoleLevel(), "", "extendStr", new RoleUpgradeCallback(this));
		reportRoleData(extendData, 3);
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		// The guard runs before the activity is stored, so a rejected call leaves the previous
		// activity in place.
		if(!initialized){
			Log.e("commonsdk", "初始化失败,停止操作");
			return;
		}
		this.activity = activity;
		// Zero selects the unfixed path. Any other amount, including a negative one, goes to
		// payFixed. For example, 0 leads to payUnfixed and 600 leads to payFixed.
		if(chargeInfo.getAmount() == 0){
			payUnfixed(chargeInfo);
		}else{
			payFixed(chargeInfo);
		}
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		Log.e("commonsdk", "reLogin");
		// Alternates between two steps. The first call (count 0) hides the float menu, switches
		// account or logs out, and sets count to 1. The next call logs in again and resets count
		// to 0. A logout result reaches UserListener.onLogout.
		if(reLoginCount == 0){
			SGGameProxy.instance().hideFloatMenu(activity);

			if(SGGameProxy.instance().isSupportChangeAccount(activity, null)){
				SGGameProxy.instance().changeAccount(activity, null);
				Log.e("commonsdk", "changeAccount");
			}else{
				SGGameProxy.instance().logout(activity, null);
				Log.e("commonsdk", "reLogin调用logout");
			}
			reLoginCount++;
		}else{
			Log.e("commonsdk", "reLogin.login");
			login(activity, loginInfo);
			reLoginCount = 0;
			
		}
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData	commonSdkExtendData) {
		this.activity = activity;
		// Before a successful login userId is empty, so role data submitted then is dropped
		// without any error.
		if(!TextUtils.isEmpty(userId)){
			/**已有用户id时才上报*/
			HashMap<String, Object> paramsMap = new HashMap<String, Object>();
			
			paramsMap.put("roleId", commonSdkExtendData.getRoleId());
			paramsMap.put("roleName", commonSdkExtendData.getRoleName());
			paramsMap.put("roleLevel",  commonSdkExtendData.getRoleLevel());

			// The zone fields are filled from the server id and server name.
			paramsMap.put("zoneId",  commonSdkExtendData.getServceId());
			paramsMap.put("zoneName",  commonSdkExtendData.getServceName());
			
			SGGameProxy.instance().submitExtendData(activity, paramsMap);
		}
	}

	@Override
	public void DoRelease(Activity activity) {
		this.activity = activity ;
		SGGameProxy.instance().onDestroy(activity);
	}

	/**
	 * onPause and the lifecycle methods below only forward the event to the proxy.
	 */
	@Override
	public void onPause(Activity activity) {
		SGGameProxy.instance().onPause(activity);
	}

	@Override
	public void onResume(Activity activity) {
		SGGameProxy.instance().onResume(activity);
	}

	@Override
	public void onRestart(Activity activity) {
		SGGameProxy.instance().onRestart(activity);
	}

	@Override
	public void onStart(Activity activity) {
		SGGameProxy.instance().onStart(activity);
	}

	@Override
	public void onStop(Activity activity) {
		SGGameProxy.instance().onStop(activity);
	}

	@Override
	public void roleCreate(Activity activity, CommonSdkExtendData extendData) {
		SGGameProxy.instance().createRole(activity, extendData.getRoleName(), "", "", new RoleCreateCallback(this) );
		reportRoleData(extendData, 4);
	}

	@Override
	public String getChannelID() {
		return "linyou";
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		SGGameProxy.instance().onActivityResult(activity, requestCode, resultCode, data);
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		SGGameProxy.instance().onNewIntent(intent);
	}

	/**
	 * Called by LoginResultHandler after a successful login. It registers the fixed server id
	 * "s1", and the result goes to ServerInitCallback.
	 */
	public void initServer(){
		if(!initialized){
			Log.e("commonsdk", "初始化失败,停止操作");
			return;
		}
		SGGameProxy.instance().initServer(activity, "s1", new ServerInitCallback(this));
	}
	
	/**
	 * Uses the stored activity, which charge sets just before calling this.
	 */
	public void payFixed(CommonSdkChargeInfo info) {
		SGGameProxy.instance().payFixed(activity, info.getProductName(),info.getProductId(),info.getAmount(),1,
				info.getCallBackInfo(),new FixedPayCallback(this));
	}

	/**
	 * actionId is turned into a string, so 3 becomes "3", then sent with the role's name, id and
	 * level.
	 */
	public void reportRoleData(CommonSdkExtendData	data, int actionId){
		SGGameProxy.instance().reportOptData(activity, data.getRoleName(), data.getRoleId(), 
								data.getRoleLevel(), actionId+"", "", "", new ReportDataCallback(this));
		
	}
	
	/**
	 * When reached through charge, info.getAmount() is always 0 here.
	 */
	public void payUnfixed(CommonSdkChargeInfo info) {
		SGGameProxy.instance().payUnFixed(activity, info.getProductName(),info.getProductId(),info.getAmount(),1,
				info.getCallBackInfo(),new UnfixedPayCallback(this));
		
	}
	
}
