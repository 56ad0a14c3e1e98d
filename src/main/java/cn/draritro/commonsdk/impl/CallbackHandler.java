/*
 * Handles login and payment results that arrive as Messages for FanyueSdk: what 4609 carries a
 * LoginCallbackInfo and 4610 a PayCallbackInfo. Login results update the owner's loginInfo and
 * userId, then go to its callback or to notifyLoginFail. Payment results map to onPayFinish with 0
 * or -2.
 */
package cn.draritro.commonsdk.impl;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.draritro.commonsdk.util.Logger;

import com.fanyue.fygamesdk.LoginCallbackInfo;
import com.fanyue.fygamesdk.PayCallbackInfo;

/**
 * 充值、登录回调处理
 * 
 */
class CallbackHandler extends Handler {
    final FanyueSdk owner;

    CallbackHandler(FanyueSdk owner) {
    	this.owner = owner;
    }
	
	@Override
	public void handleMessage(Message msg) {
		
		switch (msg.what) 
        {
			//登录回调
        	case 4609:
                {
                	owner.loginInfo = (LoginCallbackInfo) msg.obj;
	                Logger.d(" 登录回调  " + owner.loginInfo.toString());
	                // resultCode 0 records userId as a string, which the -2 branch later checks;
	                // codes other than 0, -1 and -2 report nothing.
	                if (owner.loginInfo.resultCode == 0) {
	                	owner.userId = owner.loginInfo.userId + "";	
	                    owner.callback.onLoginSuccess(owner.loginInfo.userId+"", owner.loginInfo.fyid, null,null,null);
	                }                	
	                
	                if(owner.loginInfo.resultCode == -1 ){
	                	owner.notifyLoginFail(-1);
	                }  	                
	                // For -2, a userId stored by an earlier success makes the handler report
	                // success again; with no stored userId it reports failure -3 instead.
	                if(owner.loginInfo.resultCode == -2 ){
	                	//userId空判断
	                	if (TextUtils.isEmpty(owner.userId)) {
	                		//回调登录失败
	                		owner.notifyLoginFail(-3);
	                		return;
						}
	                	owner.callback.onLoginSuccess(owner.loginInfo.userId+"", owner.loginInfo.fyid, null,null,null);
	                }
                }
                break;
            //充值回调
            case 4610:
                {
                	PayCallbackInfo payInfo = (PayCallbackInfo) msg.obj;
	                Logger.d(" 充值回调  " + payInfo.toString());
	                // Any statusCode other than 0 counts as failure.
	                if (payInfo.statusCode == 0) {
	                	owner.callback.onPayFinish(0);	                	
	                }
	                else {
	                	owner.callback.onPayFinish(-2);	                	
					}
                }
                break;
            default:
			 break;
        }
	}
	
}
