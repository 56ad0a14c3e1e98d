/*
 * Shows a toast from a plain worker thread: it prepares a Looper there first, then quits it
 * through quitSafely.
 */
package cn.draritro.control.net;

import android.os.Looper;

import cn.draritro.commonsdk.util.ToastUtil;

class ToastRunnable implements Runnable {
	
	final OrderManager owner;
	
	ToastRunnable(OrderManager owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		Looper.prepare();
      ToastUtil.toastInfo(owner.context, "");
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
