/*
 * Runnable that passes the given token parameters to the owner's implementation callback as a
 * token refresh, on whichever thread runs it.
 */
package cn.draritro.commonsdk.impl;

import java.util.HashMap;

class RefreshTokenTask implements Runnable {

	final YsdkImplBase.SdkTaskContext holder;
	final HashMap tokenParams;

	RefreshTokenTask(YsdkImplBase.SdkTaskContext holder, HashMap tokenParams) {
		super();
		this.holder = holder;
		this.tokenParams = tokenParams;
	}

	@Override
	public void run() {
		holder.owner.implCallback.refreshToken(tokenParams);
	}

}
