/*
 * Runnable that copies the role fields of a CommonSdkExtendData into a string map and submits it
 * through SQwanCore on the thread that runs it.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

import com.sqwan.msdk.SQwanCore;

import java.util.HashMap;

class RoleInfoSubmitTask implements Runnable {

	private final UmipaySdkImpl adapter;
	private final CommonSdkExtendData extendData;

	RoleInfoSubmitTask(UmipaySdkImpl adapter, CommonSdkExtendData extendData) {
		this.adapter = adapter;
		this.extendData = extendData;
	}

	public void run() {
		// run() needs a thread without a looper, because prepare() throws if the current thread
		// already has one.
		Looper.prepare();
		HashMap<String, String> roleInfo = new HashMap<String, String>();
		roleInfo.put("serverId", extendData.getServceId());
		roleInfo.put("serverName", extendData.getServceName());
		roleInfo.put("roleId", extendData.getRoleId());
		roleInfo.put("roleName", extendData.getRoleName());
		roleInfo.put("roleLevel", extendData.getRoleLevel());
		roleInfo.put("balance", extendData.getUserMoney());
		// The extend data supplies no party name, so an empty string is sent.
		roleInfo.put("partyName", "");
		roleInfo.put("vipLevel", extendData.getVipLevel());
		SQwanCore.getInstance().submitRoleInfo(roleInfo);
		// The looper is quit first, so loop() handles what is already due and the thread ends.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
