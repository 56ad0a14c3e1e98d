/*
 * Huawei payment event handler: it signs the pay request through the channel and turns the pay
 * result into the channel callback's finish code.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.huawei.gameservice.sdk.control.GameEventHandler;
import com.huawei.gameservice.sdk.model.PayResult;
import com.huawei.gameservice.sdk.model.Result;

import java.util.Map;

class PayEventHandler implements GameEventHandler {
    final HuaweiSdk channel;

    PayEventHandler(HuaweiSdk channel) {
        this.channel = channel;
    }

    @Override
    public String getGameSign(String appId, String cpId, String userName) {
        Logger.d("getGameSign for startPay");
        return channel.signValue(appId + cpId + userName);
    }

    @Override
    public void onResult(Result result) {
        PayResult payResult = (PayResult) result;
        Map<String,String> map = payResult.getResultMap();
        // Only a returnCode of "0" counts as success (0); any other value, or a missing key giving
        // null, reports -2.
        if ("0".equals(map.get("returnCode"))) {
            channel.callback.onPayFinish(0);
        } else {
            channel.callback.onPayFinish(-2);
        }
    }
}
