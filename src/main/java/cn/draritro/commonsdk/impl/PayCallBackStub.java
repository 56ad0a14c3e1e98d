/*
 * Turns a Unipay payment result into the SDK's callbacks by packing Unipay's fields, the current
 * order, the login tokens and the chosen route from the owner into one JSON object. On result code
 * 0 it posts message 9000 to the owner's payHandler and passes the JSON to noticeOrder. Any other
 * code posts message 0, which PayResultHandler reports as failure. The owner sets the fields it
 * reads: orderId in charge, rate and needOpen in getOderId, and the tokens in QqLoginListener.
 */
package cn.draritro.commonsdk.impl;

import android.os.RemoteException;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.tencent.unipay.plugsdk.IUnipayServiceCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收回调
 * */
class PayCallBackStub extends IUnipayServiceCallBack.Stub {
 		final QqSdkImpl owner;

 		PayCallBackStub(QqSdkImpl qqSdkImpl) {
 			owner = qqSdkImpl;
 		}
 		@Override
 		public void UnipayCallBack(int resultCode, int payChannel,
 				int payState, int providerState, int saveNum, String resultMsg,
 				String extendInfo) throws RemoteException {
 
 			JSONObject json = new JSONObject();
 			try {
 				json.put("resultCode", resultCode);
 				json.put("payChannel", payChannel);
 				json.put("payState", payState);
 				json.put("providerState", providerState);
 				json.put("saveNum", saveNum);
 				json.put("resultMsg", resultMsg);
 				json.put("extendInfo", extendInfo);
 				json.put("order_id", owner.orderId);
 				// Integer division by the rate stored in getOderId: a saveNum of 60 with rate 10
 				// gives amount 6.
 				json.put("amount", saveNum / owner.rate);
 				json.put("appid",PhoneInfoUtil.getAppIdTX(owner.activity));
 				json.put("openkey", owner.userInfo.accessToken);
 				json.put("pay_token", owner.userInfo.payToken);
 				json.put("openid", owner.userInfo.openid);
 				json.put("pf", owner.userInfo.pf);
 				json.put("pfkey", owner.userInfo.pkey);
 				json.put("type", owner.env);
 				json.put("zoneid", PhoneInfoUtil.getServiceID(owner.activity));
 				json.put("isNeedOpen",owner.needOpen);
 				if (owner.needOpen) {
					json.put("income_way", "3k");
				}else {
					json.put("income_way", owner.getChannelID());
				}
 			} catch (JSONException e) {
 				e.printStackTrace();
 			}
 			if (resultCode == 0) {
 				owner.payHandler.sendEmptyMessage(9000);
 				owner.callback.noticeOrder(json);
             } else {
             	owner.payHandler.sendEmptyMessage(0);
             }
 		}

 		@Override
 		public void UnipayNeedLogin() throws RemoteException {
 			Logger.d("UnipayNeedLogin");
 		}
 	
 	}
