/*
 * Maps AnGuoManager's init outcome onto callBack.initOnFinish. Success gives 0, while cancel and
 * failure both give -1 with the same message. AnGuoChannel.init must have stored callBack before
 * this runs.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.anguotech.sdk.interfaces.InitCallBack;

class AnGuoInitCallback implements InitCallBack {
   final AnGuoChannel channel;

   AnGuoInitCallback(AnGuoChannel channel) {
      this.channel = channel;
   }

   public void onCancel() {
      Logger.d("Init.onCancel");
      this.channel.callBack.initOnFinish("初始化失败,获取参数失败", -1);
   }

   /**
    * The SDK's failure message is dropped; only a fixed text is reported.
    */
   public void onFailed(String message) {
      Logger.d("Init.onFailed");
      this.channel.callBack.initOnFinish("初始化失败,获取参数失败", -1);
   }

   public void onSuccess(String message) {
      Logger.d("Init.onSuccess");
      this.channel.callBack.initOnFinish("初始化成功", 0);
   }
}
