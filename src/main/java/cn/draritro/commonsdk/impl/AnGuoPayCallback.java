/*
 * Reports AnGuo payment results to implCallback.onPayFinish: 0 for success and -2 for both cancel
 * and failure. The result objects are not inspected.
 */
package cn.draritro.commonsdk.impl;

import com.anguotech.sdk.interfaces.PayCallBack;

class AnGuoPayCallback implements PayCallBack {
   final AnGuoChannel channel;

   AnGuoPayCallback(AnGuoChannel channel) {
      this.channel = channel;
   }

   public void onCancel() {
      this.channel.implCallback.onPayFinish(-2);
   }

   public void onFail(Object result) {
      this.channel.implCallback.onPayFinish(-2);
   }

   public void onSuccess(Object result) {
      this.channel.implCallback.onPayFinish(0);
   }
}
