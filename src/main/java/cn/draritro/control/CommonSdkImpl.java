/*
 * Acts as a front for many channel SDKs: it reads a platform id from the device info, builds the
 * one matching CommonInterface implementation, and forwards init, login, payment, lifecycle,
 * welcome-screen and role-data calls to it. The chosen implementation is cached in mImpl, and init
 * must succeed first, because it sets isInitOK, which login, charge and hasExitView check. Work
 * such as order creation, notices, extended-data reports and bind-phone queries runs in helper
 * tasks on background threads or a queued executor, each given this instance. Static fields hold
 * the platform id, channel id and version name, so every instance shares them.
 */
package cn.draritro.control;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.AlphaAnimation;

import cn.draritro.commonsdk.WelcomeAcitivity;
import cn.draritro.commonsdk.api.ActivityCycle;
import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IApplication;
import cn.draritro.commonsdk.api.IRoleDataAnaly;
import cn.draritro.commonsdk.api.IWelcome;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.api.KKKCallback;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.impl.AnzhiChannel;
import cn.draritro.commonsdk.impl.BaiduChannel;
import cn.draritro.commonsdk.impl.BaiduCpsSdk;
import cn.draritro.commonsdk.impl.ChSdkImpl;
import cn.draritro.commonsdk.impl.DangleImpl;
import cn.draritro.commonsdk.impl.FanyueSdk;
import cn.draritro.commonsdk.impl.JoloImpl;
import cn.draritro.commonsdk.impl.AsGameImpl;
import cn.draritro.commonsdk.impl.GfanChannel;
import cn.draritro.commonsdk.impl.JinliChannel;
import cn.draritro.commonsdk.impl.LewanCommonSdk;
import cn.draritro.commonsdk.impl.LenovoCommonSdk;
import cn.draritro.commonsdk.impl.ChannelSdkImpl;
import cn.draritro.commonsdk.impl.MeizuSdkImpl;
import cn.draritro.commonsdk.impl.XiaomiCommonSdk;
import cn.draritro.commonsdk.impl.MomoSdk;
import cn.draritro.commonsdk.impl.MuzhiwanImpl;
import cn.draritro.commonsdk.impl.NearmeImpl;
import cn.draritro.commonsdk.impl.SinaImpl;
import cn.draritro.commonsdk.impl.QqSdkImpl;
import cn.draritro.commonsdk.impl.ChannelSdkBase;
import cn.draritro.commonsdk.impl.VivoSdk;
import cn.draritro.commonsdk.impl.WandouChannelSdk;
import cn.draritro.commonsdk.impl.XmwChannel;
import cn.draritro.commonsdk.impl.YlChannelImpl;
import cn.draritro.commonsdk.impl.UmipayChannelImpl;
import cn.draritro.commonsdk.impl.ZhangyueChannel;
import cn.draritro.commonsdk.impl.UmipaySdkImpl;
import cn.draritro.commonsdk.impl.AnFengAdapter;
import cn.draritro.commonsdk.impl.Qihoo360Sdk;
import cn.draritro.commonsdk.impl.ChangMengImpl;
import cn.draritro.commonsdk.impl.DuwanImpl;
import cn.draritro.commonsdk.impl.EwanSdkAdapter;
import cn.draritro.commonsdk.impl.HuaweiSdk;
import cn.draritro.commonsdk.impl.ToutiaoChannel;
import cn.draritro.commonsdk.impl.KaopuSdk;
import cn.draritro.commonsdk.impl.AnGuoChannel;
import cn.draritro.commonsdk.impl.LeChannel;
import cn.draritro.commonsdk.impl.LBSdkChannel;
import cn.draritro.commonsdk.impl.HunanTVChannel;
import cn.draritro.commonsdk.impl.MuzhiSdkImpl;
import cn.draritro.commonsdk.impl.NubiaSdkImpl;
import cn.draritro.commonsdk.impl.PptvSdk;
import cn.draritro.commonsdk.impl.YsdkImpl;
import cn.draritro.commonsdk.impl.Qq5Impl;
import cn.draritro.commonsdk.impl.SamsungChannelImpl;
import cn.draritro.commonsdk.impl.SamsungYxChannelImpl;
import cn.draritro.commonsdk.impl.ShouMengSdkImpl;
import cn.draritro.commonsdk.impl.SogouChannel;
import cn.draritro.commonsdk.impl.ZySdkImpl;
import cn.draritro.commonsdk.impl.YuewanImpl;
import cn.draritro.commonsdk.impl.OperateSdkImpl;
import cn.draritro.commonsdk.impl.ThreeKChannel;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.ToastUtil;
import cn.draritro.commonsdk.util.Utils;
import cn.draritro.control.entry.CommonSdkChanleId;
import cn.draritro.control.net.OrderManager;
import cn.draritro.control.util.CrashHandler;
import cn.draritro.control.util.DeviceInfo;
import cn.draritro.control.util.LoadingDialogHelper;
import cn.draritro.control.util.TaskExecutor;

public class CommonSdkImpl implements ActivityCycle,CommonInterface,IWelcome,IRoleDataAnaly {

	/**
	 * Platform id read by getCommonInterfaceImpl. It stays -1 until that method runs with no
	 * channel cached yet.
	 */
	public static int chanleId = -1;
	/**
	 * Channel id and version name are copied from the channel implementation after its init
	 * returns. Until then they keep these defaults.
	 */
	public static String chandID="";
	public static String VersionName="0.0";
	/**
	 * The most recent activity passed to init, login, charge or the view methods. Later calls and
	 * the crash handler use it.
	 */
	Activity mActivity;
	CommonInterface mImpl;
	CommonSdkCallBack mBack;
	/**
	 * Set by submitExtendData and sendExtendDataRoleCreate, and nothing in this class clears it.
	 * If it is still false, charge shows a reminder toast but goes on.
	 */
	private boolean isSubmitData = false;
	CommonSdkInitInfo sdkInitInfo;
	boolean isSendOrder = false;
	
	public int getPlatformChanleId(Context context) {
		return DeviceInfo.getPlatformId(context);
	}

	/**
	 * Starts a LoginRequestTask on a new thread and passes it only the activity.
	 */
	protected static void sendAction(final Activity act, final String tag, final String name) {
		new Thread(new LoginRequestTask(act)).start();
	}

	@Override
	public void init(Activity act, CommonSdkInitInfo sdkInitInfo, CommonSdkCallBack back, ImplCallback sdkCallback) {
		// The activity and callback are stored before the downtime check, so the failure callback
		// below can use mBack.
		mActivity = act;
		mBack = back;
		this.sdkInitInfo = sdkInitInfo;

		// When isDownTime is already true, init reports -1 and returns before choosing a channel,
		// so isInitOK is not changed.
		if(isDownTime){
			mBack.initOnFinish("已经停机，停止初始化init", -1);
			return;
		}
		
		mImpl = getCommonInterfaceImpl(act);

		if (mImpl != null) {
			isInitOK = true;
			
			// The sdkCallback passed in is replaced by a wrapper over this activity, callback and
			// channel. The channel receives that wrapper instead.
			sdkCallback = new SdkCallbackImpl(mActivity, mBack, mImpl);
			mImpl.init(mActivity, sdkInitInfo, back, sdkCallback);// 中间件提供多态方法
			// These are read after mImpl.init returns, so they reflect the channel's state after
			// its own initialisation.
			chandID = mImpl.getChannelID();
			VersionName = mImpl.getVersionName();
			Logger.d(chandID + "|" + VersionName);
			
			// NoticeTask gets this instance and runs on its own thread, so init returns without
			// waiting for it.
			new Thread(new NoticeTask(this)).start();

			/***
			 * 异常捕获
			 */
			// CrashHandler is registered only when sdkInitInfo.isDebug() returns false.
			if(!sdkInitInfo.isDebug()){
				registerExceptionHandler();
			}
			
		} else {
			// Reached when the platform id has no case below, for example id 1, which falls to
			// default and leaves mImpl null.
			mBack.initOnFinish("初始化失败", -1);
			ToastUtil.toastInfo(act, "平台id参数错误，请检查配置清单");
		}
	}

	/**
	 * Builds the channel implementation lazily and caches it in mImpl. After a successful build,
	 * later calls return the same object and do not read the platform id again. An unknown id
	 * returns null and leaves the cache empty, so the next call reads the id again. Example: id 11
	 * gives XiaomiCommonSdk, while ids 33 and 86 both give a new PptvSdk.
	 */
	public CommonInterface getCommonInterfaceImpl(Context ctx) {
		if (mImpl == null) {

			// 根据平台id选择渠道实现
			chanleId = DeviceInfo.getPlatformId(ctx);
			switch (chanleId) {
			case 0:
				mImpl = new ThreeKChannel();
				break;

			case 2:
				mImpl = new WandouChannelSdk();
				break;

			case 3:
				mImpl = new YuewanImpl();
				break;

			case 5:
				mImpl = new AnFengAdapter();
				break;

			case 6:
				mImpl = new DangleImpl();
				break;

			case 8:
				mImpl = new EwanSdkAdapter();
				break;

			case 9:
				mImpl = new JinliChannel();
				break;

			case 11:
				mImpl = new XiaomiCommonSdk();
				break;

			case 12:
				mImpl = new NearmeImpl();
				break;

			case 13:
				mImpl = new ChannelSdkBase();
				break;

			case 14:
				mImpl = new BaiduChannel();
				break;

			case 15:
				mImpl = new LenovoCommonSdk();
				break;

			case 17:
				mImpl = new JoloImpl();
				break;

			case 19:
				mImpl = new AnzhiChannel();
				break;

			case 20:
				mImpl = new QqSdkImpl();
				break;

			case 22:
				mImpl = new VivoSdk();
				break;

			case 25:
				mImpl = new UmipayChannelImpl();
				break;

			case 32:
				mImpl = new MeizuSdkImpl();
				break;

			case 33:
				mImpl = new PptvSdk();
				break;

			case 37:
				mImpl = new FanyueSdk();
				break;

			case 43:
				mImpl = new GfanChannel();
				break;

			case 46:
				mImpl = new LewanCommonSdk();
				break;

			case 48:
				mImpl = new MomoSdk();
				break;

			case 51:
				mImpl = new OperateSdkImpl();
				break;

			case 53:
				mImpl = new XmwChannel();
				break;

			case 56:
				mImpl = new YlChannelImpl();
				break;

			case 71:
				mImpl = new ChSdkImpl();
				break;

			case 73:
				mImpl = new AsGameImpl();
				break;

			case 75:
				mImpl = new ChannelSdkImpl();
				break;

			case 76:
				mImpl = new ShouMengSdkImpl();
				break;

			case 78:
				mImpl = new ZhangyueChannel();
				break;

			case 79:
				mImpl = new SinaImpl();
				break;

			case 80:
				mImpl = new UmipaySdkImpl();
				break;

			case 81:
				mImpl = new HuaweiSdk();
				break;

			case 82:
				mImpl = new DuwanImpl();
				break;

			case 83:
				mImpl = new SogouChannel();
				break;

			case 84:
				mImpl = new HunanTVChannel();
				break;

			case 86:
				mImpl = new PptvSdk();
				break;

			case 92:
				mImpl = new LeChannel();
				break;

			case 93:
				mImpl = new KaopuSdk();
				break;

			case 94:
				mImpl = new ChangMengImpl();
				break;

			case 95:
				mImpl = new ToutiaoChannel();
				break;

			case 97:
				mImpl = new SamsungYxChannelImpl();
				break;

			case 110:
				mImpl = new AnGuoChannel();
				break;

			case 111:
				mImpl = new Qihoo360Sdk();
				break;

			case 116:
				mImpl = new ZySdkImpl();
				break;

			case 120:
				mImpl = new MuzhiwanImpl();
				break;

			case 121:
				mImpl = new Qq5Impl();
				break;

			case 122:
				mImpl = new NubiaSdkImpl();
				break;

			case 123:
				mImpl = new LBSdkChannel();
				break;

			case 124:
				mImpl = new MuzhiSdkImpl();
				break;

			case 127:
				mImpl = new SamsungChannelImpl();
				break;

			case 128:
				mImpl = new BaiduCpsSdk();
				break;

			case 129:
				mImpl = new YsdkImpl();
				break;

			default:
				break;
			}

		}

		return mImpl;
	}

	/**
	 * Can run from the Application before any activity exists, because getCommonInterfaceImpl
	 * needs only a Context. Both calls below return the same cached instance.
	 */
	public void initGamesApi(Application application) {
		Logger.d("application initGamesApi Running Process is " + Utils.getProcessName(application));
		// 只在主进程中初始化
		if (!application.getPackageName().equals(Utils.getProcessName(application))) {
			Logger.d("return initGamesApi");
			return;
		}
		if (getCommonInterfaceImpl(application) instanceof IApplication) {
			((IApplication) getCommonInterfaceImpl(application)).initGamesApi(application);
		}
	}

	public void initPluginInAppcation(Application application, Context context) {
		if (getCommonInterfaceImpl(context) instanceof IApplication) {
			((IApplication) getCommonInterfaceImpl(context)).initPluginInAppcation(application, context);
		}
	}

	/**
	 * Passes a null Application to the channel's plugin setup, so the channel must accept null
	 * there.
	 */
	public void initPluginInAppcation(Context context) {
		initPluginInAppcation(null, context);
	}

	@Override
	public void login(Activity act, CommonSdkLoginInfo info) {
		
		mActivity = act;
		// Login is refused until init has built a channel. The refusal only shows a toast and
		// writes a log entry, with no callback.
		if(!isInitOK){
			ToastUtil.toastInfo(act, "初始化失败，停止登录");
			Log.e("commonsdk", "初始化失败，停止登录");
			return;
		}
		if(mImpl!=null)mImpl.login(act, info);// 中间件提供多态方法
	}

	@Override
	public void reLogin(Activity act, CommonSdkLoginInfo info) {
		// Unlike login, reLogin does not check isInitOK. It relies only on the null check for
		// mImpl.
		mActivity = act;
		if(mImpl!=null)mImpl.reLogin(act, info);// 中间件提供多态方法
	}

	@Override
	public void charge(Activity act, CommonSdkChargeInfo info) {
		// The checks run in this order: init state, then network, then the data reminder. Only the
		// first two stop the charge.
		if(!isInitOK){
			ToastUtil.toastInfo(act, "初始化失败，停止充值");
			Log.e("commonsdk", "初始化失败，停止充值");
			return;
		}
		mActivity = act;
		
		if(! OrderManager.isNetworkConnected(act)){
            ToastUtil.toastInfo(act, "请检查您的网络配置，稍后重试！");
            return;
        }
		if(!isSubmitData){
			ToastUtil.toastInfo(mActivity, "角色登录、切换后请发送运营统计数据！~");
			
		}
		// A loading dialog still showing from an earlier charge is cancelled, so only one stays on
		// screen.
		if(mDialog != null && mDialog.isShowing()){
			mDialog.cancel();
		}
		mDialog = LoadingDialogHelper.showLoadingDialog(mActivity,"正在玩命加载充值信息，请稍等...");
		// The order is created by OrderTask through the task executor's queue, not on the calling
		// thread. The loading dialog stays in mDialog so other code can close it.
		TaskExecutor.getInstance().executeQueued(new OrderTask(this, info,act));

	}

	/**
	 * Package-private, so helper tasks given this instance can read and change these. The handlers
	 * are created when the instance is constructed.
	 */
	boolean isDownTime = false;
	Handler handler = new InitHandler(this);
	Handler orderHandler = new ChargeHandler(this);
	
	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo info, Activity activity) {
		// Builds the order synchronously on the calling thread with a null second argument. It
		// does not use the loading dialog or the queue that charge uses.
		return OrderManager.getInstance(activity).createOrder(info,null);    	
	}
	
	@Override
	public void onPause(Activity act) {
		// A null mImpl fails the instanceof test, so lifecycle calls made before init do nothing.
		// Channels that do not implement ActivityCycle never receive them.
		if(mImpl instanceof ActivityCycle){
			((ActivityCycle)mImpl).onPause(act);
			Log.i("commonsdk", "sdk.onPause");
		}
	}

	@Override
	public void onResume(Activity act) {
		if(mImpl instanceof ActivityCycle){
			((ActivityCycle)mImpl).onResume(act);
			Log.i("commonsdk", "sdk.onResume");
			
		}
	}

	@Override
	public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
		if(mImpl instanceof ActivityCycle){
			((ActivityCycle)mImpl).onActivityResult(act, requestCode, resultCode, data);
		}
	}

	@Override
	public void onNewIntent(Activity act, Intent intent) {
		if(mImpl instanceof ActivityCycle){
			((ActivityCycle)mImpl).onNewIntent(act,intent);
		}
	}

	@Override
	public void onRestart(Activity act) {
		if(mImpl instanceof ActivityCycle){
			((ActivityCycle)mImpl).onRestart(act);
		}
	}

	@Override
	public void onStart(Activity act) {
		if(mImpl instanceof ActivityCycle){
			((ActivityCycle)mImpl).onStart(act);
		}
	}

	@Override
	public void onStop(Activity act) {
		if(mImpl instanceof ActivityCycle){
			((ActivityCycle)mImpl).onStop(act);
		}
	}

	@Override
	public void initWelcomeActivity(Activity activity,KKKCallback cb) {
		// For the UC platform, a welcome activity started with FLAG_ACTIVITY_BROUGHT_TO_FRONT is
		// only brought back to the front. It finishes at once so the splash does not run a second
		// time.
		if(DeviceInfo.getPlatformId(activity)==CommonSdkChanleId.UC){
			Logger.d("WelcomeAcitivity oncreate to uc");
			if((activity.getIntent().getFlags()&
					Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)!=0 ){
				Logger.d("WelcomeAcitivity uc onCreate with flag FLAG_ACTIVITY_BROUGHT_TO_FRONT");
				activity.finish();
				return;
			}
		}
		// A channel that implements IWelcome draws its own splash. If it does not, or no channel
		// is built yet, the shared logo path below runs.
		if(mImpl instanceof IWelcome){
			((IWelcome)mImpl).initWelcomeActivity(activity,cb);
		}else{
			//公共页面
			boolean hasLogo = DeviceInfo.hasLogo(activity);
			Logger.d("hasLogo: "+hasLogo);
			if(hasLogo){
				// Fades the logo from 30% to full opacity over 1500 ms. AnimationEndCallback is
				// handed cb and this instance.
				AlphaAnimation ani = new AlphaAnimation(0.3f, 1.0f);
				ani.setDuration(1500);
				ani.setAnimationListener(new AnimationEndCallback(this,cb));

				((WelcomeAcitivity) activity)
						.setView(ani);
			}else{
				cb.onSuccess(null);
			}
		}
	}

	@Override
	public String getChannelID() {
		// Requires init to have built a channel, because mImpl is dereferenced without a null
		// check. The same holds for DoRelease, getVersionName and getUserId.
		return mImpl.getChannelID();
	}

	@Override
	public void DoRelease(Activity mActivity) {
		mImpl.DoRelease(mActivity);

	}

	@Override
	public boolean hasExitView() {
		// Returns false before a successful init instead of asking the channel.
		if(isInitOK){
			return mImpl.hasExitView();
		}
		Log.d("commonsdk", "初始化失败，hasExitView return false");
		return false;
	}

	@Override
	public boolean showExitView(Activity mActivity) {
		// Each view method records the activity and then delegates. It returns false when no
		// channel exists.
		this.mActivity = mActivity;
		if(mImpl!=null)return mImpl.showExitView(mActivity);
		return false;
	}

	@Override
	public boolean showPersonView(Activity mActivity) {
		this.mActivity = mActivity;
		if(mImpl!=null)return mImpl.showPersonView(mActivity);
		return false;
	}

	@Override
	public boolean getAdult(Activity mActivity) {
		this.mActivity = mActivity;
		if(mImpl!=null)return mImpl.getAdult(mActivity);
		return false;
	}
	
	boolean isInitOK = false;
	
	Dialog mDialog;
	Dialog noticeDialog;

	@Override
	public void submitExtendData(Activity act, CommonSdkExtendData commonSdkBaseExtendData) {
		// The flag is set even when no user id exists yet, which silences the charge reminder.
		isSubmitData = true;
		// Data is reported only once the channel has a non-empty user id. The background
		// ExtendDataTask starts before the channel's own submission.
		if(!TextUtils.isEmpty(mImpl.getUserId())){
			new Thread(new ExtendDataTask(this,act,commonSdkBaseExtendData)).start();
			mImpl.submitExtendData(mActivity, commonSdkBaseExtendData);
			Logger.d(commonSdkBaseExtendData);
        }
        
	}

	public void sendExtendDataRoleCreate(final Activity act, final CommonSdkExtendData commonSdkBaseExtendData) {
		isSubmitData = true;
		// runOnUiThread runs RoleTimeCheckTask at once if the caller is already on the UI thread.
		// Otherwise it is queued behind the roleCreate call below.
		act.runOnUiThread(new RoleTimeCheckTask(this, commonSdkBaseExtendData, act));
		
        roleCreate(act, commonSdkBaseExtendData);
        new Thread(new ExtendDataSubmitTask(this,act,commonSdkBaseExtendData)).start();

	}
	/**
	 * Does not set isSubmitData, so a level update alone never silences the charge reminder.
	 */
	public void sendExtendDataRoleLevelUpdate(Activity act, final CommonSdkExtendData commonSdkBaseExtendData) {
		roleLevelUpdate(act, commonSdkBaseExtendData);
        new Thread(new ExtendDataReportTask(this,act,commonSdkBaseExtendData)).start();
	}
	
	@Override
	public void setDebug(boolean isDebug) {
		if(mImpl!=null){
			mImpl.setDebug(isDebug);
		}
	}

	/**
	 * Both bind-phone queries run on new threads, and their results arrive only through cb.
	 */
	public void checkBindPhone(final KKKCallback cb) {
		new Thread(new BindPhoneStatusTask(this,cb)).start();
	}

	public void getBindPhoneUrl(final KKKCallback cb) {
		new Thread(new BindPhoneUrlTask(this,cb)).start();
	}
	
	private void registerExceptionHandler(){
		// The crash handler gets the application context, not the activity, so it does not depend
		// on the activity's lifetime. It needs mActivity, which init sets first.
		CrashHandler crashHandler = CrashHandler.getInstance();  
        crashHandler.init(mActivity.getApplicationContext()); 
	}

	@Override
	public void roleCreate(Activity activity,
			CommonSdkExtendData extendData) {
		// Role events reach only channels that implement IRoleDataAnaly. The server reports in the
		// send methods run whether or not the channel does.
		if(mImpl instanceof IRoleDataAnaly){
			((IRoleDataAnaly)mImpl).roleCreate(activity,extendData);
		}
	}
	@Override
	public void roleLevelUpdate(Activity activity,
			CommonSdkExtendData extendData) {
		if(mImpl instanceof IRoleDataAnaly){
			((IRoleDataAnaly)mImpl).roleLevelUpdate(activity,extendData);
		}
	}

    public void sysUserId(String userId){
    }

	@Override
	public void controlFlow(Activity act,boolean show) {
		
		// Forwarded only when a channel exists. Calls made before init do nothing.
		if(mImpl!=null)mImpl.controlFlow(act,show);
	}
	
	@Override
	public String getVersionName() {
		return mImpl.getVersionName();
	}
	@Override
	public String getUserId() {
		return mImpl.getUserId();
	}

}
