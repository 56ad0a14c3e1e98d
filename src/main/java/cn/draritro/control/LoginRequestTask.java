/*
 * Runs OrderManager.requestLogin(null) on the thread that starts it, after giving that thread a
 * Looper.
 */
package cn.draritro.control;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.control.net.OrderManager;

final class LoginRequestTask implements Runnable{
	final Activity activity;
	
	LoginRequestTask(Activity act) {
		super();
		this.activity = act;
	}

	@Override
	public void run() { 
		Looper.prepare();
		OrderManager.getInstance(activity).requestLogin(null); 
		// Quitting safely before loop lets loop deliver the messages already due and then return.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
	

}
