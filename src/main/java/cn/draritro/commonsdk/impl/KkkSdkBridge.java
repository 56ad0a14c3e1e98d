/*
 * Translates the common SDK's charge and init data into the Kkk SDK's own info objects and hands
 * them to the SdkCenterManger singleton. pay builds a KkkPayInfo from the charge info, the user id
 * held in CommonBackLoginInfo and values read through PhoneInfoUtil, then opens the charge view.
 * init chooses a channel id and starts the SDK with a callback that only logs.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.control.UrlConstants;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.entry.KkkPayInfo;
import cn.draritro.sdk.entry.KkkinitInfo;

public class KkkSdkBridge {
    public static void pay(Activity activity, CommonSdkChargeInfo info) {
        KkkPayInfo sdkPayInfo = new KkkPayInfo();
        sdkPayInfo.setUid(CommonBackLoginInfo.getInstance().userId);
        sdkPayInfo.setIsOnlyPay(true);
        // The charge amount is divided by 100 before it is passed on, so 600 is sent as 6.
        sdkPayInfo.setAmount(info.getAmount() / 100);
        sdkPayInfo.setCallbackInfo(info.getOrderId());

        // Channel id 33 selects the QQ notify URL, and any other id gets the other notify URL.
        if (PhoneInfoUtil.getplatformChanleId(activity) == 33) {
            sdkPayInfo.setCallbackURL(UrlConstants.notifyQqUrl);
        } else {
            sdkPayInfo.setCallbackURL(UrlConstants.notifyYybUrl);
        }
        sdkPayInfo.setServerId(info.getServerId());
        sdkPayInfo.setServerName(info.getServerName());
        sdkPayInfo.setRoleId(info.getRoleId());
        // The current time in milliseconds, sent as text.
        sdkPayInfo.setTimesTamp(System.currentTimeMillis() + "");
        sdkPayInfo.setClientSecret(PhoneInfoUtil.getAppkeySp(activity));
        SdkCenterManger.getInstance().showChargeView(activity, sdkPayInfo);
    }

    /**
     * Synchronized on the class, so two init calls cannot build and submit their info at the same
     * time.
     */
    public static synchronized void init(final Activity activity, CommonSdkInitInfo info) {
        Logger.d("kkk plugin init ");
        KkkinitInfo kkkinitInfo = new KkkinitInfo();
        // A value of -1 in the init info falls back to the channel id saved through PhoneInfoUtil.
        if (info.getFromId3k() != -1) {
            kkkinitInfo.setFromId(info.getFromId3k() + "");
        } else {
            kkkinitInfo.setFromId(PhoneInfoUtil.getChanleIdSp(activity) + "");
        }
        Logger.d("kkk init chanleId " + kkkinitInfo.getFromId());
        kkkinitInfo.setGameId(PhoneInfoUtil.getAppIdSp(activity) + "");
        //横竖屏，false是竖屏
        kkkinitInfo.setLandS(info.isLandScape());
        // The callback only logs, so an init failure never reaches the caller of this method.
        SdkCenterManger.getInstance().init(activity, kkkinitInfo, new InitLogCallback());
    }


}
