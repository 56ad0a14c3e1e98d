/*
 * Holds the FlyingBallService it was built with, so getService returns that same instance.
 */
package cn.draritro.sdk.ui.floatview;

import android.os.Binder;

class FlyingBallBinder extends Binder {
	private final FlyingBallService service;

	FlyingBallBinder(FlyingBallService service) {
		this.service = service;
	}

	FlyingBallService getService() {
		return service;
	}
}
