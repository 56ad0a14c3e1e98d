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
	public void callback(int arg0, String arg1, String arg2, String arg3, String arg4) {
		Logger.d("arg0 " +arg0+ "arg1 "+arg1);
		if(arg0 == 0){
			owner.userId = arg1;
			JSONObject jb = new JSONObject();
			try {
				jb.put("uid", arg1);
				jb.put("time", arg2);
				jb.put("sign", arg3);
				owner.implCallback.onLoginSuccess(owner.userId, "", jb, null, null);
			} catch (JSONException e) {
				e.printStackTrace();
			}	
	      }else{
	    	  owner.implCallback.onLoginFail(-1);
	      }
	}



}
