/*
 * Receives the result of reportRoleData's role report. Neither outcome triggers any action or
 * reaches the game.
 */
package cn.draritro.commonsdk.impl;

import com.sandglass.game.interf.SGReportDataBackInf;
import com.sandglass.game.model.SGResult;

class ReportDataCallback implements SGReportDataBackInf{
	final ChannelSdkImpl owner;

	ReportDataCallback(ChannelSdkImpl channelSdkImpl) {
		owner = channelSdkImpl;
	}

	public void onCallBack(SGResult result) {
		if(result.isOK()){
			
		}
		
	}

}
