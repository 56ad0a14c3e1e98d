/*
 * Worker-side order request. It resets isSendOrder, starts a 9-second timeout, and gets an order
 * from sdkImpl or mImpl depending on the static channel id. It copies order_id and order_sign into
 * the charge info, then posts the charge info as message 0 to orderHandler and sets isSendOrder.
 */
package cn.draritro.control;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.ResultInfo;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

class OrderTask implements Runnable {
	final CommonSdkChargeInfo chargeInfo;
	final CommonSdkImpl sdkImpl;
	final Activity activity;

	// 下订单
	OrderTask(CommonSdkImpl com, CommonSdkChargeInfo info, Activity act) {
		super();
		this.sdkImpl = com;
		this.chargeInfo = info;
		this.activity = act;
	}

	@Override
	public void run() {
		// isSendOrder stays false until the result is posted. After 9000 ms, OrderTimeoutTask
		// reads it and posts -1 if the result is still pending.
		sdkImpl.isSendOrder = false;
		Timer orderTimer = new Timer();
		OrderTimeoutTask orderTimeoutTask = new OrderTimeoutTask(this);
		orderTimer.schedule(orderTimeoutTask, 9000);
		ResultInfo order = null;
		String uid = CommonBackLoginInfo.getInstance().userId;
		// Without a user id no request is made: order stays null, and the re-login message reaches
		// the handler with state false.
		if (TextUtils.isEmpty(uid)) {
			chargeInfo.setState(false);
			chargeInfo.setMsg("用户信息过期，请重新登录");
		} else {
			chargeInfo.setUid(uid);
			chargeInfo.setState(false);
			chargeInfo.setMsg("");
			// Channels 9, 22, 53, 33, 86, 20 and 128 get their order from mImpl, and every other
			// channel uses sdkImpl.getOderId.
			if (CommonSdkImpl.chanleId != 9
					&& CommonSdkImpl.chanleId != 22
					&& CommonSdkImpl.chanleId != 53
					&& CommonSdkImpl.chanleId != 33
					&& CommonSdkImpl.chanleId != 86
					&& CommonSdkImpl.chanleId != 20 && CommonSdkImpl.chanleId != 128) {
				order = sdkImpl.getOderId(chargeInfo, activity);
			} else {
				order = sdkImpl.mImpl.getOderId(chargeInfo, activity);
			}

		}
		if (order != null && order.code == 0) {
			// A success code with empty data leaves state false and keeps the message set above.
			if (!TextUtils.isEmpty(order.data)) {
				try {
					JSONObject json = new JSONObject(order.data);
					chargeInfo.setOrderId(json.getString("order_id"));
					chargeInfo.setOrderSign(json.getString("order_sign"));
					chargeInfo.setState(true);

				} catch (JSONException e) {
					chargeInfo.setState(false);
					e.printStackTrace();
				}
			}
		} else {

			chargeInfo.setState(false);
			if (order != null) {
				chargeInfo.setMsg(order.msg);
			}
		}
		Message msg = new Message();
		msg.what = 0;
		msg.obj = chargeInfo;
		sdkImpl.orderHandler.sendMessage(msg);
		sdkImpl.isSendOrder = true;
	}
}
