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
		case 0:
			CommonSdkChargeInfo finalChargeInfo = (CommonSdkChargeInfo) msg.obj;
			if (CommonSdkImpl.access$1000(sdkImpl) != null && CommonSdkImpl.access$1000(sdkImpl).isShowing()) {
				CommonSdkImpl.access$1000(sdkImpl).cancel();
			}
			if (finalChargeInfo.isState()) {
				CommonSdkChargeInfo chargeInfo = finalChargeInfo;

				try {

					if (!TextUtils.isEmpty(DeviceInfo.getCallBackPrefix(CommonSdkImpl.access$100(sdkImpl)))) {
						chargeInfo.setCallBackInfo(DeviceInfo.getCallBackPrefix(CommonSdkImpl.access$100(sdkImpl)) + "||"
								+ finalChargeInfo.getOrderId());
					} else {
						chargeInfo.setCallBackInfo(finalChargeInfo.getOrderId());
					}

					chargeInfo.setOrderId(finalChargeInfo.getOrderId().replace("{", ""));
					chargeInfo.setOrderId(finalChargeInfo.getOrderId().replace("}", ""));
				} catch (Exception e) {
					e.printStackTrace();
				}
				Logger.d("order====" + finalChargeInfo.getCallBackInfo() + "");

				// 支付接口
				CommonSdkImpl.access$400(sdkImpl).charge(CommonSdkImpl.access$100(sdkImpl), chargeInfo);
			} else {
				ToastUtil.toastInfo(CommonSdkImpl.access$100(sdkImpl), finalChargeInfo.getMsg());
			}
			break;
		default:
			if (CommonSdkImpl.access$1000(sdkImpl) != null && CommonSdkImpl.access$1000(sdkImpl).isShowing()) {
				CommonSdkImpl.access$1000(sdkImpl).cancel();
			}
			ToastUtil.toastInfo(CommonSdkImpl.access$100(sdkImpl), "");
			break;
		}

	}
}
