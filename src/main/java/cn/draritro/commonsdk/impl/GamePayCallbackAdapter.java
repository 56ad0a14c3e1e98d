package cn.draritro.commonsdk.impl;

import com.gionee.gamesdk.floatwindow.GamePayCallBack;

class GamePayCallbackAdapter implements GamePayCallBack {
  final GioneeCommonSdk sdk;
  
  GamePayCallbackAdapter(GioneeCommonSdk gioneeSdk)
  {
    sdk = gioneeSdk;
  }
  
  public void onCreateOrderSuccess(String orderResult) {}
  
  public void onPayFail(Exception error)
  {
    sdk.callback.onPayFinish(-2);
    sdk.channelResult = null;
  }
  
  public void onPaySuccess()
  {
    sdk.callback.onPayFinish(0);
    sdk.channelResult = null;
  }
}
