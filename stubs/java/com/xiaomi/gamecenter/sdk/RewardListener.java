package com.xiaomi.gamecenter.sdk;

/** Stand-in for the Xiaomi SDK's bonus-check listener (com.xiaomi.gamecenter.sdk). */
public interface RewardListener {

    void onSuccess(String giftCode, String giftType, boolean isReward);

    void onError(int code);
}
