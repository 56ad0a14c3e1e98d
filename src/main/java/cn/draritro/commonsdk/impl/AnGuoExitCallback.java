/*
 * Handles the exit result from AGPlatFormManager.Exit: if role data was stored, it is sent again
 * with type 17, and then exit code 0 is reported through callBack.
 */
package cn.draritro.commonsdk.impl;

import com.anguotech.xsdk.listener.AGExitListener;

class AnGuoExitCallback implements AGExitListener {
   final AnGuoChannel channel;

   AnGuoExitCallback(AnGuoChannel channel) {
      this.channel = channel;
   }

   public void onExit() {
      if(AnGuoChannel.extendData != null) {
         AnGuoChannel.sendRoleData(this.channel.activity, AnGuoChannel.extendData, 17);
      }

      this.channel.callBack.exitViewOnFinish("游戏退出", 0);
   }

   /**
    * Nothing happens when the SDK offers its own exit handler.
    */
   public void onThirdExiterProvide() {
   }
}
