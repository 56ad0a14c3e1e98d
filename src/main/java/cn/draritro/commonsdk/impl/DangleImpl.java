/*
 * Adapts the common SDK interface onto the Downjoy library. init reads the key array, builds the
 * Downjoy instance with an init listener, sets the location and registers the logout listener;
 * login, charge, controlFlow and showExitView do nothing until that instance exists. Dialogs are
 * opened with small listener objects that hold this instance and report results back through
 * sdkCallback or gameCallback. The listeners also share state with it: the login listener reads
 * keyIds and writes umid.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.Utils;

import com.downjoy.Downjoy;
import com.downjoy.InitListener;
import com.downjoy.LogoutListener;

public class DangleImpl implements CommonInterface {
	private Activity activity;
	/*
	 * 初始化回调类
	 */
	CommonSdkCallBack sdkCallback;
	/**
	 * Receives login and pay results from DownjoyLoginListener and DownjoyPayListener.
	 */
	ImplCallback gameCallback;
	/**
	 * Stays null when init finds no keys or has not run, and the null checks below then turn calls
	 * into no-ops.
	 */
	Downjoy downjoy;

	/*
	 * 初始化 key
	 */
	String[] keyIds;
	/*
	 * 登录用户的 umid
	 */
	String umid;
	/**
	 * Built once in the constructor and registered with Downjoy during init, so account switches
	 * reach sdkCallback.ReloginOnFinish.
	 */
	private LogoutListener logoutListener;

	public DangleImpl() {
		logoutListener = new DownjoyLogoutListener(this);

	}

	@Override
	public void DoRelease(Activity activity) {
		// Checks the Downjoy singleton, not the field, so this works even if this instance never
		// ran init.
		if (Downjoy.getInstance() != null)
			Downjoy.getInstance().destroy();
	}

	protected void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		if (downjoy != null) {
			String productName = chargeInfo.getProductName();
			// Utils.getDes combines the product name with its description for the dialog text.
			String productDescription = Utils.getDes(
					chargeInfo.getProductName(), chargeInfo.getDes()); 
			// The caller's callback info is handed to Downjoy as the order id.
			String orderid = chargeInfo.getCallBackInfo();
			String serverid = chargeInfo.getServerName();
			String username = chargeInfo.getRoleName();
			// Amount is in hundredths; float division keeps fractions, so 150 becomes 1.5f and 600
			// becomes 6.0f.
			float price = chargeInfo.getAmount() / 100f;
			downjoy.openPaymentDialog(activity, price, productName,
					productDescription, orderid, serverid, username,
					new DownjoyPayListener(this));
		}

	}

	
	@Override
	public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;// 调用支付方法
		pay(activity,chargeInfo);
	}

	@Override
	public void controlFlow(Activity activity, boolean isShow) {
		// isShow:true 显示联运浮层，false 隐藏联运浮层
		if (downjoy == null)
			return;
		if (isShow) {
			// Goes through Downjoy.getInstance() rather than the field; the field check above only
			// guards that init succeeded.
			Downjoy.getInstance().resume(activity);
		} else {
			Downjoy.getInstance().pause();
		}
	}

	@Override
	public boolean getAdult(Activity activity) {
		this.activity = activity;
		
		return false;
	}

	@Override
	public String getChannelID() {
		return "dangle";
	}

	@Override
	public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
		return null;
	}

	@Override
	public String getUserId() {
		// Reads the shared CommonBackLoginInfo singleton rather than the umid stored by the login
		// listener.
		return CommonBackLoginInfo.getInstance().userId; 
	}

	@Override
	public String getVersionName() {
		return "4.2.4";
	}

	@Override
	public boolean hasExitView() {
		// Pairs with showExitView, which opens the Downjoy exit dialog.
		return true;
	}

	@Override
	public void init(Activity activity, final CommonSdkInitInfo initInfo,
			CommonSdkCallBack callBack, ImplCallback implCallback) {
		this.activity = activity;
		this.sdkCallback = callBack;
		this.gameCallback = implCallback;
		// A null key array reports init failure with -1 and leaves downjoy null; success is
		// reported later by DownjoyInitListener.
		keyIds = PhoneInfoUtil.getDanleKeyId(activity);
		if (keyIds == null) {
			callBack.initOnFinish("初始化失败", -1);
		}else{
			InitListener initListener = new DownjoyInitListener(this);
			// Keys are passed in the order index 2, 0, 3, 1.
			downjoy = Downjoy.getInstance(activity, keyIds[2], keyIds[0],
					keyIds[3], keyIds[1], initListener);
			int downjoyLocation = 0;
			// Locations 0 to 5 are copied unchanged; any other value keeps the default 0, so
			// location 7 becomes 0.
			switch (initInfo.getLocation()) {
			case 0:
				downjoyLocation = 0;
				break;
			case 1:
				downjoyLocation = 1;
				break;
			case 2:
				downjoyLocation = 2;
				break;
			case 3:
				downjoyLocation = 3;
				break;
			case 4:
				downjoyLocation = 4;
				break;
			case 5:
				downjoyLocation = 5;
				break;
			}
			downjoy.setInitLocation(downjoyLocation);
			Downjoy.getInstance().showDownjoyIconAfterLogined(true);
			downjoy.setLogoutListener(logoutListener);
		}
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		if (downjoy != null) {
			// The result arrives asynchronously in DownjoyLoginListener.
			downjoy.openLoginDialog(activity, new DownjoyLoginListener(this));
		}

	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// Re-login is the same login dialog with no extra logout step.
		login(this.activity, loginInfo);
	}

	@Override
	public void setDebug(boolean flag) {

	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		boolean ifSuccess = false;
		if (downjoy == null) {
			ifSuccess = false;
		} else {
			// Returns true once the dialog is open; the choice is reported later via
			// exitViewOnFinish. Before init it returns false.
			downjoy.openExitDialog(this.activity, new DownjoyExitListener(this));
			ifSuccess = true;
		}
		return ifSuccess;
	}

	@Override
	public boolean showPersonView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		
	}

	
}
