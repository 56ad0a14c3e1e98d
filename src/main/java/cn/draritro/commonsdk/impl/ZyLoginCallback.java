/*
 * Turns the ZySdk login result into the common login callback: code 0 passes uid, time and sign as
 * JSON, and any other code reports -1.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.sdk.api.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class ZyLoginCallback implements LoginCallBack {

	final ZySdkImpl owner;

	ZyLoginCallback(ZySdkImpl owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void callback(int code, String uid, String time, String sign, String userName) {
		Logger.d("arg0 " +code+ "arg1 "+uid);
		if(code == 0){
			// Stored before onLoginSuccess, so the owner's userId is already set when that
			// callback runs.
			owner.userId = uid;
			JSONObject jb = new JSONObject();
			try {
				jb.put("uid", uid);
				jb.put("time", time);
				jb.put("sign", sign);
				owner.implCallback.onLoginSuccess(owner.userId, "", jb, null, null);
			} catch (JSONException e) {
				e.printStackTrace();
			}	
	      }else{
	    	  owner.implCallback.onLoginFail(-1);
	      }
	}



}
