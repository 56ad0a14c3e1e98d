package cn.draritro.commonsdk.api;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;

/**
 * What every channel does for the game: init, login, pay, exit and role data. CommonSdkImpl picks
 * one implementation by platform id and forwards to it.
 */
public interface CommonInterface {

    void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack, ImplCallback implCallback);

    void login(Activity activity, CommonSdkLoginInfo loginInfo);

    void reLogin(Activity activity, CommonSdkLoginInfo loginInfo);

    void charge(Activity activity, CommonSdkChargeInfo chargeInfo);

    /**
     * The order for a charge, for the channels that make it before paying; the others return null.
     */
    ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity);

    String getChannelID();

    void DoRelease(Activity activity);

    boolean hasExitView();

    boolean showExitView(Activity activity);

    boolean showPersonView(Activity activity);

    boolean getAdult(Activity activity);

    void submitExtendData(Activity activity, CommonSdkExtendData extendData);

    void setDebug(boolean debug);

    void controlFlow(Activity activity, boolean show);

    String getVersionName();

    String getUserId();
}
