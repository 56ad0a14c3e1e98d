/*
 * Implements ISdkManager as a facade over one CommonSdkImpl: it checks caller input, then forwards
 * login, charge, lifecycle and statistics calls to it. initCommonSdk stores the first Activity it
 * receives in mActivity, and most lifecycle forwards use that stored Activity rather than their
 * own argument, so init should run before them. mContext is also set by initGamesApi, and the
 * channel-specific branches read it. Construction makes the new object the shared instance that
 * getInstance returns.
 */
package cn.draritro.control;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.GmPageActivity;
import cn.draritro.commonsdk.ISdkManager;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IChannelInterface;
import cn.draritro.commonsdk.api.KKKCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.impl.ThreeKChannel;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.ToastUtil;
import cn.draritro.control.entry.CommonSdkChanleId;
import cn.draritro.control.util.DeviceInfo;

public class CommonSdkMangerImpl implements ISdkManager {

	/**
	 * Assigned only in initCommonSdk, and only while it is still null, so the first Activity
	 * passed in sticks for every later forward that uses it.
	 */
	Activity mActivity;
	private CommonSdkImpl mImpl;
	public KKKCallback webCallback;
	/**
	 * Each constructor call overwrites this, so the most recently built manager becomes the
	 * singleton even when it was not created through getInstance.
	 */
	private static CommonSdkMangerImpl instance;
	Context mContext;
	
	public CommonSdkMangerImpl(){
		super();
		mImpl = new CommonSdkImpl();
		instance =this;
	}
	
	/**
	 * Rejects a negative amount or rate; 0 passes both checks. After that it applies the extra
	 * role checks for one channel, then requires a non-empty callback URL, role id, server id and
	 * product name.
	 */
	private boolean checkCode(Activity activity, CommonSdkChargeInfo mCheckInfo) {
		if (mCheckInfo.getAmount() < 0) {
			return false;
		}
		int id = getPlatformChanleId(activity);
		// 渠道11需要额外校验角色信息
		if (id == CommonSdkChanleId.XIAOMI) {
			if (!checkXiaoMi(mCheckInfo)) {
				return false;
			}
		}
		// These checks apply to every channel, after the channel-specific ones, so a charge has to
		// pass both sets.
		if (TextUtils.isEmpty(mCheckInfo.getCallbackURL())) {
			return false;
		}
		if (TextUtils.isEmpty(mCheckInfo.getRoleId())) {
			return false;
		}
		if (TextUtils.isEmpty(mCheckInfo.getServerId())) {
			return false;
		}
		if (TextUtils.isEmpty(mCheckInfo.getProductName())) {
			return false;
		}
		if (mCheckInfo.getRate() < 0) {
			return false;
		}
		return true;
	}
	
	/**
	 * For that channel, each of server name, role level, sociaty, last money and VIP level must be
	 * non-empty; one empty field fails the whole charge.
	 */
	private boolean checkXiaoMi(CommonSdkChargeInfo mInfo) {
		if (TextUtils.isEmpty(mInfo.getServerName())) {
			return false;
		}
		if (TextUtils.isEmpty(mInfo.getRoleLevel())) {
			return false;
		}
		if (TextUtils.isEmpty(mInfo.getSociaty())) {
			return false;
		}
		if (TextUtils.isEmpty(mInfo.getLastMoney())) {
			return false;
		}
		if (TextUtils.isEmpty(mInfo.getVipLevel())) {
			return false;
		}
		return true;
	}
	@Deprecated
	private boolean getAdultInfo(Activity activity){
		return mImpl.getAdult(activity);
	}
	//获得该单例
	public static synchronized CommonSdkMangerImpl getInstance() {
		// Synchronized lazy creation. The constructor also assigns instance itself, so a manager
		// built directly replaces this one.
		if (instance == null) {
			instance = new CommonSdkMangerImpl();
		}
		return instance;

	}
	
	@Deprecated 
	private void setDebug(boolean isDebug){
		if(isDebug){
			Logger.DEBUG = true;
		}else{
			Logger.DEBUG = false;
		}
	    mImpl.setDebug(isDebug);
	}
	
	@Override
	public void checkBindPhone(KKKCallback callback) {
	    mImpl.checkBindPhone(callback);
		
	}
	@Override
	public void controlFlowView(Activity activity, boolean isFlow) {
	    mImpl.controlFlow(activity,isFlow);
	    // Besides switching the float view, showing it runs the manager's onResume and hiding it
	    // runs onPause.
	    if(isFlow){
		    Log.i("commonsdk","onResume");
		    onResume(activity);
	    }else{
		    Log.i("commonsdk","onPause");
		    onPause(activity);
	    }
		
	}
	/**
	 * 返回当前渠道id号
	 */
	@Override
	public String getCurrentChannelName() {
		return mImpl.getChannelID();
	}

	@Override
	public String getCurrentCommonSdkVersionName() {
		return "4.5.0";
	}
	
	@Override
	public String getCurrentUserId(Activity activity) {
		String uId=CommonBackLoginInfo.getInstance().userId;
		// Falls back to the implementation's own user id when the login info holds an empty or
		// null one.
		if(TextUtils.isEmpty(uId))
			uId=mImpl.getUserId();
		return uId;
	}

	@Override
	public String getCurrentVersionName() {
		return CommonSdkImpl.VersionName;
	}

	@Override
	public String getKKKChanleId(Context context) {
		return DeviceInfo.getKkkChannelId(context);
	}

	@Override
	public int getPlatformChanleId(Context context) {
		return DeviceInfo.getPlatformChannelId(context);
	}
	@Override
	public int getUserAge() {
		int age = 0;
		// Only the KKK platform channel asks ThreeKChannel for an age; every other channel reports
		// 0.
		if (DeviceInfo.getPlatformChannelId(mContext) == CommonSdkChanleId.KKK) {
			age = ThreeKChannel.getUserAge();
		} else {
			age = 0;
		}
		return age;
	}
	@Override
	public void getVipGrade(KKKCallback callback) {
		DeviceInfo.getPlatformChannelId(mContext);
	}

	@Override
	public boolean hasExitView(Context context) {
		return mImpl.hasExitView();
	}

	@Override
	public void initCommonSdk(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callback) {
		// mContext and mActivity are set only if still null, so they are recorded before
		// validation even when the init is then rejected.
		if(mContext==null){
			mContext = activity;
		}
		if(mActivity==null){
			mActivity = activity;
		}
		// A negative rate or an empty product name ends init here: the user sees a toast and
		// callback.initOnFinish gets code -1. mImpl.init is not called in that case.
		if ((info.getRate() < 0) || TextUtils.isEmpty(info.getProductName())) {
			ToastUtil.toastInfo(activity, "初始化参数错误！");
			callback.initOnFinish("初始化失败", -1);
			return;
		}
		if(mImpl==null){
			Logger.d("mImpl == null");
		}
		mImpl.init(activity, info, callback, null);
	
	
	}	
	/**
	 * 第三方初始化游戏调用
	 */
	@Override
	public void initGamesApi(Application ac){
		// Unlike initCommonSdk, this overwrites mContext unconditionally with the Application.
		mContext = ac;
	    mImpl.initGamesApi(ac);
	}
	/**
	 * 初始化第三方库接口
	 */
	@Override
	public void initPluginInAppcation(Application application, Context context){
		mImpl.initPluginInAppcation(application,context);
	}		
	@Override
	public void initPluginInAppcation(Context context) {
		mImpl.initPluginInAppcation(context);
	}
	
	@Override
	public void initWelcomeActivity(Activity activity, KKKCallback callback) {
        Logger.d("initWelcomeActivity");
        mImpl.initWelcomeActivity(activity ,callback);
	}
    /**
     * CP activity  onActivityResult 里面调用此方法
     */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("commonsdk","onActivityResult");
		// Forwards the stored mActivity, not the caller's Activity, so initCommonSdk must have run
		// first.
		mImpl.onActivityResult(mActivity, requestCode, resultCode, data);	
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		DeviceInfo.getPlatformChannelId(mContext);
	}

	/**
	 * CP 应在Activity中的onDestroy()中调用此方法。
	 */
	@Override
	public void onDestroy(Activity activity) {
		System.out.println("*********释放接口调用*******");
		// With a null activity nothing is released.
		if(activity!=null){
			mImpl.DoRelease(activity);
		}
		
	}

	@Override
	public void onNewIntent(Intent intent) {
	    mImpl.onNewIntent(mActivity, intent);
	}

	/**
	 * 如果cp有自己的生命周期管理，请在生命周期回调中相应的添加此方法。
	 */
	@Override
	public void onPause(Activity activity) {
	    // Forwards the stored mActivity, not the argument, as onResume, onRestart and onStop do;
	    // only onStart passes its own argument.
	    mImpl.onPause(mActivity);
	}

	@Override
	public void onRestart(Activity activity) {
		mImpl.onRestart(mActivity);
	}

	/**
	 * 如果cp有自己的生命周期管理，请在生命周期回调中相应的添加此方法。
	 */
	@Override
	public void onResume(Activity activity) {
	    mImpl.onResume(mActivity);
	}

	@Override
	public void onStart(Activity activity) {
		mImpl.onStart(activity);
	}

	@Override
	public void onStop(Activity activity) {
		mImpl.onStop(mActivity);
	}

	@Override
	public void onWindowFocusChanged() {
		// Forwarded only when the implementation also implements IChannelInterface; otherwise the
		// call does nothing.
		if(mImpl instanceof IChannelInterface){
		    ((IChannelInterface) mImpl).onWindowFocusChanged();
		}
		
	}

	/**
	 * 打开gm页面
	 */
	@Override
	public void openGmPage(Context context, String url) {
		if(context!=null){
			if(TextUtils.isEmpty(url)){
				ToastUtil.toastInfo(context, "url为空");
			}else{
				Intent intent=new Intent();
				intent.setClass(context, GmPageActivity.class);
				// Querying activities for this explicit intent tells whether GmPageActivity is
				// declared in the app manifest; starting an undeclared one would throw.
				PackageManager pm = context.getPackageManager();
		        int size=pm.queryIntentActivities(intent, 0).size();

				if(size==0){
					ToastUtil.toastInfo(context, "GmPageActivity未配置");
				}else{
					// The page reads its address from the "gm_url" extra.
					intent.putExtra("gm_url", url);
					context.startActivity(intent);
				}
			}
			
		}
		
		
	}

	@Override
	public void postGiftCode(String code) {
		int id =DeviceInfo.getPlatformChannelId(mContext);
		if(id == CommonSdkChanleId.Mzw){
			TextUtils.isEmpty(code);
		}
	}

	@Override
	public void sendExtendData(Activity activity,
			CommonSdkExtendData extendData) {
		Log.d("commonsdk", "****角色进入统计接口**");
		// User money and VIP level are both required: if either is empty, a toast is posted on the
		// UI thread and nothing is submitted.
		if(TextUtils.isEmpty(extendData.getUserMoney())||TextUtils.isEmpty(extendData.getVipLevel())){
			activity.runOnUiThread(new ToastRunnable(this, activity));
			return;
		}
	    mImpl.submitExtendData(activity, extendData);
	}
	/**
	 * 角色创建
	 */
	@Override
	public void sendExtendDataRoleCreate(Activity activity, CommonSdkExtendData extendData) {
		Log.d("commonsdk", "****角色创建统计接口**");
		mImpl.sendExtendDataRoleCreate(activity,extendData);
	}	
	/**
	 * 角色升级
	 */
	@Override
	public void sendExtendDataRoleLevelUpdate(Activity activity, CommonSdkExtendData extendData) {
		Log.d("commonsdk", "****角色升级统计接口**");
		mImpl.sendExtendDataRoleLevelUpdate(activity,extendData);
	}
	@Override
	public void showBindPhoneView(final Context context,KKKCallback callback) {
		// The caller's callback is kept in the public webCallback field while the URL request goes
		// out with a BindPhoneCallback built on this manager; a second call replaces the stored
		// callback.
		webCallback=callback;
		mImpl.getBindPhoneUrl(new BindPhoneCallback(this,context));
		
	}

	@Override
	public void showChargeView(Activity activity, CommonSdkChargeInfo info) {
		System.out.println("进行充值");
		if(info.getDes()!=null){
			System.out.println(info.getDes());
		}
		if(info.getProductId()!=null){
			System.out.println(info.getProductId());
		}
		// Validation runs before any state change, so a rejected charge leaves info untouched.
		if(!checkCode(activity,info)){
			ToastUtil.toastInfo(activity, "充值参数有误，必传参数不能为空！");
			return;
		}
		// Copies the game's callback info into the CP field and then blanks the original field
		// before charging; getCallBackInfo must not return null here, because new String(null)
		// throws.
		String ext=new String(info.getCallBackInfo());
	    info.setCallBackInfoCP(ext);
		info.setCallBackInfo("");
		mImpl.charge(activity, info);
	}

	
	@Override
	public boolean showExitView(final Activity activity) {
		return mImpl.showExitView(activity);
	}

	@Override
	public void showLoginView(Activity activity, CommonSdkLoginInfo info) {
		Log.i("commonsdk","showLoginView");
	    mImpl.login(activity, info);
	}
	@Override
	public boolean showPersonView(final Activity activity) {
		return mImpl.showPersonView(activity);
	}
	/**
	 * 如果存在第三方菜单，则在选区界面显示前，调用此接口。
	 */
	@Override
	public void showReLoginBefore(final Activity activity) {
	   if(mImpl instanceof IChannelInterface){
		 ((IChannelInterface) mImpl).showReLoginBefore(activity);  
	   }
	}	
	/**
	 * 切换账号
	 */
	@Override
	public void showReLogionView(Activity activity, CommonSdkLoginInfo info) {
		Log.i("commonsdk","showReLogionView");
		mImpl.reLogin(activity, info);
	}
	@Override
	public void sysUserId(String uid) {
		mImpl.sysUserId(uid);
	}
	@Override
	public void updateApk(Context context, boolean isShow, Handler callback) {
		Log.d("commonsdk", "****升级apk接口**");
		// Like onWindowFocusChanged, the update runs only when the implementation also implements
		// IChannelInterface.
		if(mImpl instanceof IChannelInterface){
			((IChannelInterface) mImpl).updateApk(context, isShow, callback);
		  }
		getPlatformChanleId(context);
	}
	
	
}
