/*
 * Reports the JinliChannel quit dialog result to sdkCallback.exitViewOnFinish: 0 when the player
 * quits and -1 when they cancel.
 */
package cn.draritro.commonsdk.impl;

import com.gionee.gamesdk.floatwindow.QuitGameCallback;

class QuitCallbackAdapter implements QuitGameCallback {
  final JinliChannel sdk;
  
  QuitCallbackAdapter(JinliChannel gioneeSdk)
  {
    sdk = gioneeSdk;
  }
  
  public void onCancel()
  {
    sdk.sdkCallback.exitViewOnFinish("取消退出", -1);
  }
  
  public void onQuit()
  {
    sdk.sdkCallback.exitViewOnFinish("退出游戏", 0);
  }
}
