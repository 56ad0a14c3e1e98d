/*
 * Maps Muzhiwan payment result codes to onPayFinish on the implementation's third-party callback.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.muzhiwan.sdk.core.callback.MzwPayCallback;
import com.muzhiwan.sdk.service.MzwOrder;

class PayResultCallback extends MzwPayCallback {
  final MuzhiwanImpl impl;

  PayResultCallback(MuzhiwanImpl impl) {
    this.impl = impl;
  }

  @Override
  public void onResult(int code, MzwOrder order) {
    Logger.d("支付结果:" + code + "_order:" + order);
    switch (code) {
      // The start code (-1) and the completed code (5) are only logged. Only code 1 reports
      // success (0), and every other code reports failure (-2).
      case -1:
        Logger.d("支付发起");
        break;
      case 1:
        Logger.d("支付成功");
        impl.callback.onPayFinish(0);
        break;
      case 5:
        Logger.d("支付完成");
        break;
      default:
      {
        Logger.d("支付失败");
        impl.callback
                .onPayFinish(-2);
      }
      break;
    }

  }
}
