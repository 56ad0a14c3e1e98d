/*
 * Receives the outcome of the QQ login started by QqSdkImpl.login. On success it parses the
 * response JSON into the owner's shared userInfo, which later order and payment calls read, then
 * reports onLoginSuccess with the openid as user id. Cancel reports login failure code 2, and
 * errors or missing fields report -1.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

class QqLoginListener implements IUiListener {
 		final QqSdkImpl owner;

 		QqLoginListener(QqSdkImpl qqSdkImpl) {
 			owner = qqSdkImpl;
 		}

 		/*
 		 * (non-Javadoc)
 		 * 
 		 * @see com.tencent.tauth.IUiListener#onCancel()
 		 */
 		@Override
 		public void onCancel() {
 			Logger.d("onCancel");
 			owner.notifyLoginFail(2);
 		}

 		/*
 		 * (non-Javadoc)
 		 * 
 		 * @see com.tencent.tauth.IUiListener#onComplete(java.lang.Object)
 		 */
 		@Override
 		public void onComplete(Object response) {
 			try {
 				Logger.d("onComplete");
 				JSONObject json = new JSONObject(response.toString());
 				
 					owner.userInfo.accessToken = json.getString("access_token");
 					owner.userInfo.uid = json.getString("openid");
 					owner.userInfo.payToken = json.getString("pay_token");
 					// 过期时间
 					json.getString("expires_in");
 					owner.userInfo.pf = json.getString("pf");
 					owner.userInfo.pkey = json.getString("pfkey");
 					owner.userInfo.openid = json.getString("openid");
 			        owner.callback.onLoginSuccess(owner.userInfo.uid, "", null, null, null);
 					
 				
 			} catch (JSONException e) {
 				e.printStackTrace();
 				owner.notifyLoginFail(-1);
 			}
 		}

 		/*
 		 * (non-Javadoc)
 		 * 
 		 * @see com.tencent.tauth.IUiListener#onError(com.tencent.tauth.UiError)
 		 */
 		@Override
 		public void onError(UiError error) {
 			Logger.d("onError");
 			Logger.d(error);
 			owner.notifyLoginFail(-1);
 		}

 	}
