/*
 * Receives the outcome of the login started by MomoSdk.login, reLogin or onActivityResult. Success
 * stores the profile on MomoSdk and passes app id, token and user id as JSON to the game callback;
 * a null profile, cancel or failure reports a login failure instead.
 */
package cn.draritro.commonsdk.impl;

import android.widget.Toast;

import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.immomo.gamesdk.bean.MDKPersional;
import com.immomo.gamesdk.http.HttpCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class MomoLoginCallback implements HttpCallBack<MDKPersional>{
	final MomoSdk momoSdk;
	MomoLoginCallback(MomoSdk momoSdk) {
		super();
		this.momoSdk = momoSdk;
	}

	public void handleLoginResult(MDKPersional persional,
			String... results) 
	{
		// Stored even when null, so that controlFlow fetches the profile again the next time the
		// app comes to the foreground.
		momoSdk.personalInfo = persional;
		if(persional!=null)
		{
			String userId = persional.getUserId();
			JSONObject extension = new JSONObject();
			try {
				extension.put("appid", PhoneInfoUtil.getAppIdSting(momoSdk.activity));
				// The token is the first extra result string the library hands to doSucess.
				extension.put("vtoken", results[0]);
				extension.put("userid", userId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The empty strings and null fill positions that the game callback defines; the
			// handler passed is MomoSdk's DropzoneHandler.
			momoSdk.callback.onLoginSuccess("", "", extension, null, momoSdk.handler);
		}
		else {
			momoSdk.notifyLoginFail(-1);
		}
	}

	@Override
	public void doCancel() 
	{
		momoSdk.notifyLoginFail(2);
	}

	@Override
	public void doFailure(Exception exception, int stateCode)
	{
		// 登录失败,通知游戏
		momoSdk.notifyLoginFail(-1);
		// The game is told first, then the exception message is shown as a short toast on the
		// saved activity.
		Toast.makeText(momoSdk.activity,exception.getMessage(),Toast.LENGTH_SHORT).show();
	}

	@Override
	public void doSucess(MDKPersional o, String[] results) {
		handleLoginResult(o,results);
	}
	
	
}
