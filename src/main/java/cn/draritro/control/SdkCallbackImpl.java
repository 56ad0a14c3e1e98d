/*
 * Bridges a channel SDK implementation's callbacks to the game's CommonSdkCallBack and to the
 * shared OrderManager's server calls. Login results go through SdkResultDispatcher, which receives
 * the login data and starts the login task. Payment hooks delegate signing, pay-method lookup and
 * order creation to OrderManager.getInstance, whose first call fixes its context. Order notices
 * run on a new background thread via NoticeOrderRunnable, which reads this object's activity and
 * sdkInterface fields directly.
 */
package cn.draritro.control;

import android.app.Activity;
import android.os.Handler;

import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.control.net.OrderManager;
import cn.draritro.control.util.SdkResultDispatcher;

import java.util.HashMap;

import org.json.JSONObject;

public class SdkCallbackImpl implements ImplCallback{

	Activity activity;
	
	CommonInterface sdkInterface;
	
	CommonSdkCallBack callback;
	
	public SdkCallbackImpl(Activity activity, CommonSdkCallBack callback, CommonInterface sdkInterface){
		this.activity = activity;
		this.sdkInterface = sdkInterface;
		this.callback = callback;
	}
	@Override
	public void onLoginFail(int errorCode) {
		SdkResultDispatcher.notifyLoginFailed(activity, callback, errorCode);

	}
	@Override
	public void onInit(String thisversion, HashMap<String, String> thirdSdks) {
	}
	@Override
	public void onLoginSuccess(String userId, String token, JSONObject channelExt, String isChangeUser, Handler loginMachineHandler) {
		// The same loginSign map goes to setLoginInfo and then to startLoginTask.
		HashMap<String, String> loginSign = new HashMap<String, String>();
		SdkResultDispatcher.setLoginInfo(activity, userId, token, sdkInterface.getChannelID(), channelExt, loginSign);
		// A null isChangeUser means an ordinary login and "1" means an account switch. Any other
		// value stops after setLoginInfo, so no login task starts and
		// CommonBackLoginInfo.isChangeUser keeps its previous value.
		if (isChangeUser == null) {
			CommonBackLoginInfo.getInstance().isChangeUser = false;
			SdkResultDispatcher.startLoginTask(activity, sdkInterface.getChannelID(), loginSign, loginMachineHandler, callback, sdkInterface);
		} else if (isChangeUser.equals("1")) {
			CommonBackLoginInfo.getInstance().isChangeUser = true;
			SdkResultDispatcher.startLoginTask(activity, sdkInterface.getChannelID(), loginSign, loginMachineHandler, callback, sdkInterface);
		}

	}

	
	@Override
	public void refreshToken(HashMap<String, String> extraData) {
		OrderManager.getInstance(activity).requestRefreshToken(extraData);
	}

	@Override
	public void onPayFinish(int errorCode) {
		SdkResultDispatcher.notifyChargeFinish(callback, errorCode);
	}

	@Override
	public JSONObject getPaySign(JSONObject privateExt) {
		return OrderManager.getInstance(activity).signJsonObject(privateExt);
	}

	@Override
	public ResultInfo getPayMethod(String type, HashMap<String, String> extraData) {
		// The type argument is not forwarded; only extraData reaches getIncomeWay.
		return OrderManager.getInstance(activity).getIncomeWay(extraData);
	}

	@Override
	public ResultInfo getOrderId(JSONObject privateExt, CommonSdkChargeInfo paramsData) {
		return OrderManager.getInstance(activity).createOrder(paramsData, privateExt);
	}


	@Override
	public void noticeOrder(JSONObject orderJson) {
		// A null orderJson is dropped silently. Otherwise the report runs on a fresh thread, so
		// this returns before the network call finishes.
		if(orderJson != null){
	     	new Thread(new NoticeOrderRunnable(this, orderJson)).start();
		}
	}

}
