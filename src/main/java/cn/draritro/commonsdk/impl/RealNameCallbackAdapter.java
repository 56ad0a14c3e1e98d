/*
 * Passes the real-name check state unchanged to the ThreeKChannel's callBack.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.sdk.api.Common3KCallBack;

class RealNameCallbackAdapter implements Common3KCallBack {
  final ThreeKChannel    channel;
  
  RealNameCallbackAdapter(ThreeKChannel threeKChannel)
  {
    channel = threeKChannel;
  }

  @Override
  public void realNameOnFinish(int state)
  {
    channel.callBack.realNameOnFinish(state);
  }
}
