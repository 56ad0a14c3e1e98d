/*
 * Adapts the common SDK interface and role-data reporting onto FanyueManager. init obtains the
 * manager and reports success at once, and every method that uses the fanyueManager field needs
 * init to have run first. One Handler (CallbackHandler) is passed to both the login and payment
 * views. Role login data is sent from a new thread through GameRoleLoginTask, while role creation
 * runs on the calling thread.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Handler;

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

import com.fanyue.fygamesdk.FanyueManager;
import com.fanyue.fygamesdk.LoginCallbackInfo;

public class FanyueSdk implements CommonInterface,IRoleDataAnaly {
	private Activity activity;
	/*
	 * 初始化回调类
	 */
	private CommonSdkCallBack sdkCallback;
	/**
	 * Set in init; notifyLoginFail reports through it.
	 */
	ImplCallback callback;
	private FanyueManager fanyueManager;
	String userId = null;
	LoginCallbackInfo loginInfo = null;
	/**
	 * Created with the field, so login and pay views share this single handler.
	 */
	private Handler handler = new CallbackHandler(this);

	@Override
	public void DoRelease(Activity activity) {
		this.activity = activity;
		 // Uses the field directly, so it needs init to have set fanyueManager.
		 fanyueManager.recycle();
	}

	void notifyLoginFail(int code) {
		// The code argument is ignored; every failure is reported as -1.
		callback.onLoginFail(-1);
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		// Amount 0 opens the pay view with the limit flag false, and any other amount passes true.
		// In both branches minPrice comes from the amount, so amount 0 gives minPrice 0.
		if (chargeInfo.getAmount() == 0){
			try {
				// Server id and role level must be integer strings; a NumberFormatException is
				// caught below and no pay view opens.
				int serverNo =Integer.valueOf(chargeInfo.getServerId());
				int vip =Integer.valueOf(chargeInfo.getRoleLevel());
				short type =4610 ;
				// Integer division of hundredths drops the remainder: 650 becomes 6.
				int minPrice = chargeInfo.getAmount()/100;
				fanyueManager.showPayView(serverNo, chargeInfo.getServerName(), 
						chargeInfo.getRoleId(), chargeInfo.getRoleName(), 
						vip, type,handler, minPrice, 
						false, chargeInfo.getCallBackInfo());
			} catch (Exception e) {
				// Any exception, including a null fanyueManager before init, is only printed, and
				// no pay result is reported.
				e.printStackTrace();
			}
		} else{
			try {
				int minPrice = chargeInfo.getAmount()/100;
				boolean isLimit =true;
				int serverNo =Integer.valueOf(chargeInfo.getServerId());
				int vip =Integer.valueOf(chargeInfo.getRoleLevel());
				short type =4610 ;
				fanyueManager.showPayView(serverNo, chargeInfo.getServerName(), 
						chargeInfo.getRoleId(), chargeInfo.getRoleName(), 
						vip, type,handler, minPrice, 
						isLimit, chargeInfo.getCallBackInfo());
			} catch (Exception e) {
				e.printStackTrace();
			}
			
				
			
			
		}
	}

	@Override
	public void controlFlow(Activity activity, boolean isShow) {
		this.activity = activity;
		// isShow:true 显示联运浮层，false 隐藏联运浮层 
		if (isShow) {
			// 0xff cast to short is 255.
			short alpha=(short)0xff;
			fanyueManager.addFloatView(activity, 0, alpha);
		} else {
			fanyueManager.removeFloatView();
		}
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public String getChannelID() {
		return "fanyue";
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo,
			Activity activity) {
		return null;
	}

	@Override
	public String getUserId() {

		// Reads the shared CommonBackLoginInfo singleton, not the userId field.
		return CommonBackLoginInfo.getInstance().userId;
	}

	@Override
	public String getVersionName() {
		return "2.7";
	}

	@Override
	public boolean hasExitView() {
		// No exit view is offered; showExitView likewise returns false without opening anything.
		return false;
	}

	@Override
	public void init(Activity activity, final CommonSdkInitInfo initInfo,
			CommonSdkCallBack callBack, ImplCallback implCallback) {
		this.activity = activity;
		this.sdkCallback = callBack;
		this.callback = implCallback;
		fanyueManager = FanyueManager.getInstance(activity);
		// Success is reported synchronously right after getInstance, with no separate SDK
		// callback.
		callBack.initOnFinish("初始化完成", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		short flag = 4609;
		// The login result goes to the shared handler rather than to a per-call listener.
		fanyueManager.showLoginView(handler, flag);
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// Re-login just opens the login view again.
		login(activity, loginInfo);
	}

	@Override
	public void setDebug(boolean flag) {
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
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		// Each call starts a new thread running GameRoleLoginTask with this instance, the activity
		// and the data, so this method returns before the data is sent.
		Thread thread = new Thread(
				new GameRoleLoginTask(this,activity,extendData));
		thread.start();
	}

	@Override
	public void roleCreate(Activity activity, CommonSdkExtendData extendData) {
		// Obtains the manager from the given activity rather than using the field set in init.
		FanyueManager mFanyueManager = FanyueManager.getInstance(activity);
		// parseInt throws NumberFormatException for a non-numeric server id, and unlike charge
		// nothing here catches it.
		int serverNo = Integer.parseInt(extendData.getServceId());
		mFanyueManager.gameRoleCreate(serverNo, extendData.getServceName(), extendData.getRoleId(), extendData.getRoleName());
		
	}

	@Override
	public void roleLevelUpdate(Activity activity, CommonSdkExtendData extendData) {
		
	}

	
}
