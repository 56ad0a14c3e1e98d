package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.Logger;

import com.anguotech.sdk.interfaces.InitCallBack;

/**
 * Maps AnGuo init results to initOnFinish: 0 on success, and -1 on cancel or failure with the same
 * failure message.
 */
class AnGuoInitCallback implements InitCallBack {
   final AnGuoChannel channel;

   AnGuoInitCallback(AnGuoChannel channel) {
      this.channel = channel;
   }

   public void onCancel() {
      Logger.d(new StringBuilder("Init.onCancel").toString());
      this.channel.callBack.initOnFinish(new StringBuilder("初始化失败,获取参数失败").toString(), -1);
   }

   public void onFailed(String message) {
      Logger.d(new StringBuilder("Init.onFailed").toString());
      this.channel.callBack.initOnFinish(new StringBuilder("初始化失败,获取参数失败").toString(), -1);
   }

   public void onSuccess(String message) {
      Logger.d(new StringBuilder("Init.onSuccess").toString());
      CommonSdkCallBack callBack = this.channel.callBack;
      String result = new StringBuilder("初始化成功").toString();
      callBack.initOnFinish(result, 0);
   }
}
