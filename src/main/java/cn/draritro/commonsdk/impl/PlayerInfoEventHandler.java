/*
 * Huawei handler used for addPlayerInfo: it signs appId, cpId and userName, joined without
 * separators, through the channel.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.huawei.gameservice.sdk.control.GameEventHandler;
import com.huawei.gameservice.sdk.model.Result;

class PlayerInfoEventHandler implements GameEventHandler {
    final HuaweiSdk channel;

    PlayerInfoEventHandler(HuaweiSdk channel) {
        this.channel = channel;
    }

    @Override
    public String getGameSign(String appId, String cpId, String userName) {
        Logger.d("getGameSign for addPlayerInfo");
        return channel.signValue(appId + cpId + userName);
    }

    /**
     * The result is dropped, so a failed player-info upload is not reported.
     */
    @Override
    public void onResult(Result result) {
    }
}
