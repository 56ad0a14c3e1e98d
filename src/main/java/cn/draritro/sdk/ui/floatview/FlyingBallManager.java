/*
 * Keeps one process-wide manager that starts and binds the floating-ball service from an activity,
 * then forwards show, hide, red-dot, menu and icon requests to it. The ballService field is only
 * read here, so every forwarding call is silently dropped until that field has been set after
 * binding. attach must come first. destroy uses the activity from the latest attach, and clearing
 * the instance lets the next getInstance build a fresh manager.
 */
package cn.draritro.sdk.ui.floatview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public class FlyingBallManager {
	private static FlyingBallManager instance = null;
	FlyingBallService ballService = null;
	Activity activity = null;
	private Intent serviceIntent = null;
	private ServiceConnection serviceConnection = new BallServiceConnection(this);
	private FlyingBallManager() {
		
	}
	public static FlyingBallManager getInstance(){
		if (instance == null) {
			synchronized (FlyingBallManager.class) {
				return instance = new FlyingBallManager();
			}
		}else {
			return instance;
		}
	}
	
	/**
	 * The service is started as well as bound, so it keeps running after unbinding until destroy
	 * stops it. Once the service is known this step is skipped, and later calls only replace the
	 * stored activity.
	 */
	public void attach(Activity activity){
		this.activity = activity;
		if (ballService == null) {
			synchronized (FlyingBallManager.class) {
				serviceIntent = new Intent(activity, FlyingBallService.class);
				activity.startService(serviceIntent);
				activity.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
			}
		}
	}
	
	public void updateBall(boolean tweet, boolean pkg){
		if (ballService != null) {
			ballService.setRedDots(tweet, pkg);
		}
	}
	
	public void showBall(){
		if (ballService != null) {
			ballService.show();
		}
	}

	public void switchActivity(Activity activity){
		if (ballService != null) {
			ballService.setActivity(activity);
		}
	}
	
	public void refreshBall(boolean tweet, boolean pkg){
		if (ballService != null) {
			ballService.refreshRedDots(tweet, pkg);
		}
	}
	
	public void hideBall(){
		if (ballService != null) {
			ballService.hide();
		}
	}
	
	public void destroy(){
		if (ballService != null) {
			ballService.destroy();
			activity.unbindService(serviceConnection);
			activity.stopService(serviceIntent);
			instance = null;
		}
	}
	
	/** Closes the float menu. */
	public void closeMenu(){
		if (ballService != null) {
			ballService.closeMenu();
		}
	}

	/** Every new tip has been seen: the ball's plain icon again. */
	public void onAllTipsViewed(){
		if (ballService != null) {
			ballService.resetIcon();
		}
	}

	public void pause(){
		if (ballService != null) {
			ballService.collapse();
		}
	}
}
