/*
 * Handles the checkBonus result during the welcome step. On both error and success it calls the
 * callback's onSuccess with null, so startup goes on, and a reward only sets the shared isReward
 * flag.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.KKKCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.Logger;

import com.xiaomi.gamecenter.sdk.RewardListener;

class XiaomiRewardListener implements RewardListener {
    final XiaomiCommonSdk owner;
    final KKKCallback callback;

    XiaomiRewardListener(XiaomiCommonSdk owner, KKKCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onError(int errCode) {
        Logger.d("mi checkBonus onError");
        callback.onSuccess(null);
    }

    @Override
    public void onSuccess(String giftCode, String giftType, boolean isReward) {
        Logger.d("mi checkBonus onSuccess isReward=" + isReward);
        // A false isReward leaves the flag as it was and never clears it.
        if (isReward) {
            CommonBackLoginInfo.getInstance().isReward = true;
        }
        callback.onSuccess(null);
    }
}
