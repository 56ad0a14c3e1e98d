/*
 * Handler that finishes the charge flow: it receives the order result as a Message, closes any
 * open progress dialog, and then either passes the completed charge info to mImpl.charge or shows
 * its message in a toast.
 */
package cn.draritro.control;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.ToastUtil;
import cn.draritro.control.util.DeviceInfo;

class ChargeHandler extends Handler {
	final CommonSdkImpl sdkImpl;

	ChargeHandler(CommonSdkImpl com) {
		super();
		this.sdkImpl = com;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		// A what of 0 carries a CommonSdkChargeInfo in obj, and any other code takes the default
		// branch.
		case 0:
			CommonSdkChargeInfo chargeInfo = (CommonSdkChargeInfo) msg.obj;
			if (sdkImpl.mDialog != null && sdkImpl.mDialog.isShowing()) {
				sdkImpl.mDialog.cancel();
			}
			if (chargeInfo.isState()) {
				try {

					// When a prefix exists, the callback info becomes prefix, then "||", then the
					// order id. For example, prefix p1 and order {42} give p1||{42}. The order id
					// is copied here before the braces are stripped below, so the callback info
					// keeps them.
					if (!TextUtils.isEmpty(DeviceInfo.getCallBackPrefix(sdkImpl.mActivity))) {
						chargeInfo.setCallBackInfo(DeviceInfo.getCallBackPrefix(sdkImpl.mActivity) + "||"
								+ chargeInfo.getOrderId());
					} else {
						chargeInfo.setCallBackInfo(chargeInfo.getOrderId());
					}

					chargeInfo.setOrderId(chargeInfo.getOrderId().replace("{", ""));
					chargeInfo.setOrderId(chargeInfo.getOrderId().replace("}", ""));
				} catch (Exception e) {
					e.printStackTrace();
				}
				Logger.d("order====" + chargeInfo.getCallBackInfo() + "");

				// 支付接口
				sdkImpl.mImpl.charge(sdkImpl.mActivity, chargeInfo);
			} else {
				ToastUtil.toastInfo(sdkImpl.mActivity, chargeInfo.getMsg());
			}
			break;
		default:
			// Any other code closes the dialog and shows a toast without charging.
			if (sdkImpl.mDialog != null && sdkImpl.mDialog.isShowing()) {
				sdkImpl.mDialog.cancel();
			}
			ToastUtil.toastInfo(sdkImpl.mActivity, "");
			break;
		}

	}
}
