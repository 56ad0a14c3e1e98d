package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

import com.anguotech.xsdk.listener.AGExitListener;

class AnGuoExitCallback implements AGExitListener {
   final AnGuoChannel channel;

   AnGuoExitCallback(AnGuoChannel channel) {
      this.channel = channel;
   }

   /**
    * Sends the last saved role data again, if any, before reporting the exit. Without earlier role
    * data, only the exit is reported.
    */
   public void onExit() {
      if(AnGuoChannel.extendData != null) {
         Activity activity = this.channel.activity;
         CommonSdkExtendData data = AnGuoChannel.extendData;
         AnGuoChannel.sendRoleData(activity, data, 17);
      }

      // The exit is always reported with code 0.
      this.channel.callBack.exitViewOnFinish(new StringBuilder("游戏退出").toString(), 0);
   }

   public void onThirdExiterProvide() {
   }
}
