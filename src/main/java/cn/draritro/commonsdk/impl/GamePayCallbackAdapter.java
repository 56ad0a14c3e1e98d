/*
 * Reports JinliChannel payment outcomes to channelResult, with -2 for failure and 0 for success,
 * and clears channelResultData after either. Order creation reports nothing.
 */
package cn.draritro.commonsdk.impl;

import com.gionee.gamesdk.floatwindow.GamePayCallBack;

class GamePayCallbackAdapter implements GamePayCallBack {
  final JinliChannel sdk;
  
  GamePayCallbackAdapter(JinliChannel gioneeSdk)
  {
    sdk = gioneeSdk;
  }
  
  public void onCreateOrderSuccess(String orderResult) {}
  
  public void onPayFail(Exception error)
  {
    sdk.channelResult.onPayFinish(-2);
    sdk.channelResultData = null;
  }
  
  public void onPaySuccess()
  {
    sdk.channelResult.onPayFinish(0);
    sdk.channelResultData = null;
  }
}
