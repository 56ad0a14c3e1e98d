/*
 * Supplies the game server id to the gamesdk library: submitExtendData registers one built on the
 * latest extend data, and each query logs and returns that data's server id.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.Logger;

import com.immomo.gamesdk.api.GameServer;

class GameServerImpl implements GameServer{
	final MomoSdk momoSdk;
	final CommonSdkExtendData extendData;
	GameServerImpl(MomoSdk momoSdk, CommonSdkExtendData extendData) {
		super();
		this.momoSdk = momoSdk;
		this.extendData = extendData;
	}
	@Override
	public String gameServer() {
		Logger.d("submitExtendData.gameServer = "+extendData.getServceId());
		return extendData.getServceId();
	}
}
