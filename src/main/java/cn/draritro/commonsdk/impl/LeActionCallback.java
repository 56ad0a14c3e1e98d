/*
 * Action listener given to LeGameSDK.onCreate in LeChannel.init; its exit notification does
 * nothing.
 */
package cn.draritro.commonsdk.impl;

import com.le.legamesdk.LeGameSDK;

class LeActionCallback implements LeGameSDK.ActionCallBack {
   final LeChannel channel;

   LeActionCallback(LeChannel channel) {
      this.channel = channel;
   }

   public void onExitApplication() {
   }
}
