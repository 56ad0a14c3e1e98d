/*
 * Runs one Meizu payment on a worker thread. It first asks OrderManager to sign the order JSON and
 * stores the returned sign and sign type on the outer MeizuSdkImpl. It then builds an MzBuyInfo
 * from the order fields held on that outer instance plus the given order id, and hands it to
 * payOnline with a MeizuPayListener. The outer order fields must be set before run is called, and
 * the pay result comes back through MeizuPayListener to the outer implCallback.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.control.net.OrderManager;

import com.meizu.gamesdk.online.core.MzGameCenterPlatform;
import com.meizu.gamesdk.online.model.model.MzBuyInfo;

import org.json.JSONException;
import org.json.JSONObject;

class PayTask implements Runnable {
    final MeizuSdkImpl outer;
    final JSONObject orderJson;
    final String orderId;

    PayTask(MeizuSdkImpl outer, JSONObject orderJson, String orderId) {
        this.outer = outer;
        this.orderJson = orderJson;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        // Looper.prepare lets this worker thread create handlers. Looper.loop at the end handles
        // the messages already due after payOnline returns, then ends, the looper being quit.
        Looper.prepare();
        try {
            OrderManager orderManager = OrderManager.getInstance(outer.activity);
            JSONObject response = new JSONObject(
                    orderManager.requestMakeSign(orderJson.toString()));
            // Only a response whose code is 200 replaces the outer sign and sign type. Any other
            // code leaves the values already on the outer instance, and the order is still built
            // and sent with them.
            if (response.getInt("code") == 200) {
                JSONObject value = new JSONObject(response.getString("value"));
                outer.sign = value.getString("sign");
                outer.signType = value.getString("sign_type");
                Logger.d("sign--" + outer.sign);
            }
            // Each setter's returned MzBuyInfo is reassigned, so the object published below is the
            // one returned by the last setter.
            MzBuyInfo mzBuyInfo = new MzBuyInfo();
            mzBuyInfo = mzBuyInfo.setBuyCount(outer.buyCount);
            mzBuyInfo = mzBuyInfo.setCpUserInfo(outer.cpUserInfo);
            mzBuyInfo = mzBuyInfo.setOrderAmount(outer.orderAmount);
            mzBuyInfo = mzBuyInfo.setOrderId(orderId);
            mzBuyInfo = mzBuyInfo.setPerPrice(outer.perPrice);
            mzBuyInfo = mzBuyInfo.setProductBody(outer.productBody);
            mzBuyInfo = mzBuyInfo.setProductId(outer.productId);
            mzBuyInfo = mzBuyInfo.setProductSubject(outer.productSubject);
            mzBuyInfo = mzBuyInfo.setProductUnit(outer.productUnit);
            mzBuyInfo = mzBuyInfo.setSign(outer.sign);
            mzBuyInfo = mzBuyInfo.setSignType(outer.signType);
            mzBuyInfo = mzBuyInfo.setCreateTime(outer.createTime);
            mzBuyInfo = mzBuyInfo.setAppid(outer.appId);
            mzBuyInfo = mzBuyInfo.setUserUid(outer.userUid);
            mzBuyInfo = mzBuyInfo.setPayType(outer.payType);
            // Stored on the outer instance, where the payOnline call below reads it back to build
            // the bundle.
            outer.buyInfo = mzBuyInfo;
            Logger.d("----buyInfo" + outer.buyInfo.toString());
// 调用sdk进行支付
            MzGameCenterPlatform.payOnline(outer.activity, outer.buyInfo.toBundle(), new MeizuPayListener(this));
        } catch (JSONException | RuntimeException e) {
            // An unreadable or missing answer of the signature step skips building the order and
            // paying, and the pay ends unpaid. The looper below still starts.
            e.printStackTrace();
            outer.implCallback.onPayFinish(-2);
        }
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
