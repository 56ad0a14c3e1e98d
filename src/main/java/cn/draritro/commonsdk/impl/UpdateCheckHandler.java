/*
 * Huawei event handler for the update check; it only logs the result's rtnCode.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.huawei.gameservice.sdk.control.GameEventHandler;
import com.huawei.gameservice.sdk.model.Result;

class UpdateCheckHandler implements GameEventHandler {
    final HuaweiSdk channel;

    UpdateCheckHandler(HuaweiSdk channel) {
        this.channel = channel;
    }

    @Override
    public String getGameSign(String playerId, String playerLevel, String timeStamp) {
        // Returns null, so no game signature is supplied for this event.
        return null;
    }

    @Override
    public void onResult(Result result) {
        Logger.d("检测游戏更新 code" + result.rtnCode);
    }
}
