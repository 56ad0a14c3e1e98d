/*
 * Adapts the game's common SDK interface to the Kaopu SDK. init stores the activity and both
 * callbacks, then starts Kaopu auth. The listener objects created here report results by reading
 * the package-private fields activity, callback and commonCallBack, so init must run before any
 * login, pay, exit or logout result arrives. Many entry points also record the activity they are
 * given, which later role uploads and re-login use. Lifecycle hooks pass straight through to the
 * matching KPSuperSDK calls, and several interface methods return fixed values or do nothing.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.draritro.commonsdk.api.ActivityCycle;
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

import com.kaopu.supersdk.api.KPSuperSDK;
import com.kaopu.supersdk.model.UpLoadData;
import com.kaopu.supersdk.model.params.PayParams;

import java.util.HashMap;

public class KaopuSdk implements ActivityCycle, CommonInterface, IApplication, IRoleDataAnaly{

	/**
	 * Last activity handed in by any method that stores it. roleCreate and roleLevelUpdate upload
	 * against it, and the logout listener restarts login on it.
	 */
	Activity activity;
	/**
	 * userId and userName are written by the login listener on success; getUserId does not read
	 * them.
	 */
	String userId;
	String userName;

	@Override
	public void DoRelease(Activity paramActivity) {
		// The activity is stored before it is passed to the Kaopu destroy hook.
		this.activity = paramActivity;
		KPSuperSDK.onDestroy(activity);
	}

	@Override
	public String getChannelID() {
		return "kaopu";
	}

	@Override
	public String getVersionName() {
		return "6.4.6";
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo paramCommonSdkChargeInfo,
			Activity paramActivity) {
		// No order id is produced for this channel; callers get null.
		return null;
	}

	@Override
	public void setDebug(boolean paramBoolean) {

	}

	/**
	 * Receives login and pay results from the listeners. It stays null until init runs, so a login
	 * failure reported before init would throw NullPointerException in reportLoginFail.
	 */
	ImplCallback callback;
	@Override
	public void initGamesApi(Application paramApplication) {
		// Only proxy creation is forwarded here; the Application parameter is not used.
		// initPluginInAppcation forwards the base context at attach time.
		KPSuperSDK.onProxyCreate();
	}

	@Override
	public void initPluginInAppcation(Application paramApplication,
			Context paramContext) {
		KPSuperSDK.onProxyAttachBaseContext(paramContext);
	}

	/**
	 * Receives init, exit and relogin results from the auth, exit and logout listeners.
	 */
	CommonSdkCallBack commonCallBack;
	@Override
	public void init(Activity paramActivity,
			CommonSdkInitInfo paramCommonSdkInitInfo,
			CommonSdkCallBack paramCommonSdkCallBack, ImplCallback paramCallback) {
		this.activity = paramActivity;
		this.commonCallBack = paramCommonSdkCallBack;
		callback = paramCallback;

		HashMap<String, String> useinfo = new HashMap<String, String>();
		useinfo.put("gameName", PhoneInfoUtil.getGameName(paramActivity));//游戏名
		// Screen type is "1" for landscape and "2" for portrait, and fullScreen is always "true".
		useinfo.put("screenType", paramCommonSdkInitInfo.isLandScape()?"1":"2");//横屏 1，竖屏 2
		useinfo.put("fullScreen", "true");//true 全面屏

		KPSuperSDK.onCreate(activity);
		// The auth result arrives through KaopuAuthListener, which registers the logout callback
		// only after a successful auth.
		KPSuperSDK.auth(activity, useinfo, new KaopuAuthListener(this));
		Logger.d("KPSuperSDK.auth");
	}


	@Override
	public void login(Activity paramActivity,
			CommonSdkLoginInfo paramCommonSdkLoginInfo) {
		this.activity = paramActivity;
		Logger.d("登陆开始--");
		// Each call creates a new KaopuLoginListener; the login info parameter is ignored.
		KPSuperSDK.login(paramActivity, new KaopuLoginListener(this), "");
	}

	@Override
	public void reLogin(Activity paramActivity,
			CommonSdkLoginInfo paramCommonSdkLoginInfo) {
		this.activity = paramActivity;
		// When skipLogout is set, the flag is cleared and nothing else happens. Otherwise the
		// Kaopu account is logged out, and the result comes back through KaopuLogoutListener.
		if(skipLogout)
			skipLogout = false;
		else
			KPSuperSDK.logoutAccount();
	}

	@Override
	public boolean showPersonView(Activity paramActivity) {
		this.activity = paramActivity;
		return false;
	}

	@Override
	public boolean showExitView(Activity paramActivity) {
		this.activity = paramActivity;

		// The method always returns true after requesting the Kaopu exit flow; confirmation
		// arrives through KaopuExitListener.
		KPSuperSDK.exitGame(new KaopuExitListener(this));
		return true;
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public void submitExtendData(Activity paramActivity,
			CommonSdkExtendData paramCommonSdkExtendData) {
		// Role data is reported on a separate thread; see KaopuExtendDataTask.
		Thread t = new Thread(new KaopuExtendDataTask(this, paramCommonSdkExtendData, paramActivity));
		// Each call starts its own thread and nothing waits on it, so the method returns before
		// the role is reported, and several submissions may overlap.
		t.start();
	}

	@Override
	public void charge(Activity paramActivity,
			final CommonSdkChargeInfo paramCommonSdkChargeInfo) {
		this.activity = paramActivity;
		// 必须登录触发充值流程
		if (!KPSuperSDK.isLogin()) {
			Toast.makeText(paramActivity, "请先登录", Toast.LENGTH_LONG).show();
			return;
		} 
		
		PayParams params = new PayParams();
		// The amount is divided by 100 before sending. For example, 650 becomes 6 if getAmount
		// returns an integer type, or 6.5 otherwise.
		params.setAmount(paramCommonSdkChargeInfo.getAmount()/100);
		params.setGamename(KPSuperSDK.getGameName());
		params.setGameserver(paramCommonSdkChargeInfo.getServerId());
		params.setRolename(paramCommonSdkChargeInfo.getRoleId());
		params.setOrderid(paramCommonSdkChargeInfo.getOrderId());//订单号
		params.setGoodsId(paramCommonSdkChargeInfo.getProductId());//商品id
		params.setGoodsCount(1);//商品购买个数
		params.setCustomPrice(true);
	
		String itemText = paramCommonSdkChargeInfo.getProductName();
		// A non-empty description replaces the product name as the display text. A null or empty
		// description falls back to the name.
		if (!TextUtils.isEmpty(paramCommonSdkChargeInfo.getDes())) {
			itemText = paramCommonSdkChargeInfo.getDes();
		}
		params.setCustomText(itemText);//改变商品名字
		
		String kCustom = "";//透传参数
		// The payment result reaches callback.onPayFinish through KaopuPayListener.
		KPSuperSDK.pay(paramActivity, params, kCustom, new KaopuPayListener(this));
	}

	@Override
	public boolean getAdult(Activity paramActivity) {
		this.activity = paramActivity;
		return false;
	}

	@Override
	public void onStart(Activity paramActivity) {
		KPSuperSDK.onStart(paramActivity);
	}

	@Override
	public void onRestart(Activity paramActivity) {
		KPSuperSDK.onRestart(paramActivity);
	}

	@Override
	public void onActivityResult(Activity paramActivity, int requestCode,
			int resultCode, Intent paramIntent) {
		// Only the codes and intent are forwarded; the activity parameter is not.
		KPSuperSDK.onActivityResult(requestCode, resultCode, paramIntent);
	}

	@Override
	public void onNewIntent(Activity paramActivity, Intent paramIntent) {
		KPSuperSDK.onNewIntent(paramIntent);
	}

	@Override
	public void onResume(Activity paramActivity) {
		KPSuperSDK.onResume(paramActivity);
	}

	@Override
	public void onPause(Activity paramActivity) {
		KPSuperSDK.onPause(paramActivity);
	}

	@Override
	public void onStop(Activity paramActivity) {
		KPSuperSDK.onStop(paramActivity);
	}

	@Override
	public void roleCreate(Activity paramActivity,
			CommonSdkExtendData paramCommonSdkExtendData) {
		// Guild, party and power fields are fixed values. Only the server, balance, VIP, role and
		// time fields come from the game data.
		UpLoadData mUpLoadData = new UpLoadData();
		mUpLoadData.setServerID(paramCommonSdkExtendData.getServceId());
		mUpLoadData.setServerName(paramCommonSdkExtendData.getServceName());
		mUpLoadData.setGameRoleBalance(paramCommonSdkExtendData.getUserMoney());
		mUpLoadData.setVipLevel(paramCommonSdkExtendData.getVipLevel());
		mUpLoadData.setPartyName("none");
		mUpLoadData.setRoleId(paramCommonSdkExtendData.getRoleId());
		mUpLoadData.setRoleName(paramCommonSdkExtendData.getRoleName());
		mUpLoadData.setRoleCTime(paramCommonSdkExtendData.getRoleCTime());
		// Integer.parseInt throws NumberFormatException on a non-numeric level, and it reaches the
		// caller here. KaopuExtendDataTask catches the same exception for the server id.
		mUpLoadData.setRoleLevel(Integer.parseInt(paramCommonSdkExtendData.getRoleLevel()));
		mUpLoadData.setRoleLevelMTime(paramCommonSdkExtendData.getRoleLevelMTime());
		mUpLoadData.setGuildId("0");
		mUpLoadData.setGuildName("none");
		mUpLoadData.setGuildLevel("0");
		mUpLoadData.setGuildLeader("none");
		mUpLoadData.setPower(0);
		
		int type =1;//1 创建角色，2 等级提升
		// The upload uses the stored activity field, not paramActivity, so an earlier call must
		// have set that field.
		KPSuperSDK.upLoadUserGameData(activity, mUpLoadData, type);
		Logger.d("KPSuperSDK.upLoadUserGameData  createRole");
		
	}

	@Override
	public void roleLevelUpdate(Activity paramActivity,
			CommonSdkExtendData paramCommonSdkExtendData) {
		// This builds the same record as roleCreate; only the upload type, 2, differs.
		UpLoadData mUpLoadData = new UpLoadData();
		mUpLoadData.setServerID(paramCommonSdkExtendData.getServceId());
		mUpLoadData.setServerName(paramCommonSdkExtendData.getServceName());
		mUpLoadData.setGameRoleBalance(paramCommonSdkExtendData.getUserMoney());
		mUpLoadData.setVipLevel(paramCommonSdkExtendData.getVipLevel());
		mUpLoadData.setPartyName("none");
		mUpLoadData.setRoleId(paramCommonSdkExtendData.getRoleId());
		mUpLoadData.setRoleName(paramCommonSdkExtendData.getRoleName());
		mUpLoadData.setRoleCTime(paramCommonSdkExtendData.getRoleCTime());
		mUpLoadData.setRoleLevel(Integer.parseInt(paramCommonSdkExtendData.getRoleLevel()));
		mUpLoadData.setRoleLevelMTime(paramCommonSdkExtendData.getRoleLevelMTime());
		mUpLoadData.setGuildId("0");
		mUpLoadData.setGuildName("none");
		mUpLoadData.setGuildLevel("0");
		mUpLoadData.setGuildLeader("none");
		mUpLoadData.setPower(0);
		
		int type =2;//1 创建角色，2 等级提升
		KPSuperSDK.upLoadUserGameData(activity, mUpLoadData, type);
		Logger.d("KPSuperSDK.upLoadUserGameData   roleUpdate");
		
	}

	@Override
	public void controlFlow(Activity paramActivity, boolean paramBoolean) {
		this.activity = paramActivity;

	}


	@Override
	public String getUserId() {
		// The id comes from the shared CommonBackLoginInfo singleton, not from the userId field
		// set on login.
		return CommonBackLoginInfo.getInstance().userId;
	}

	/**
	 * reLogin checks and clears this flag, letting one relogin pass without a logout call.
	 */
	private boolean skipLogout = false;
	void reportLoginFail() {
		// Shared by the cancel and failure paths of KaopuLoginListener, so both report -1.
		callback.onLoginFail(-1);
	}
	
}
