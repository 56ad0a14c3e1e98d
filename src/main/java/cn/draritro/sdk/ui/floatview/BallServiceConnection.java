/*
 * Links the float ball service to FlyingBallManager: connecting stores the service and attaches
 * it, and disconnecting clears the reference.
 */
package cn.draritro.sdk.ui.floatview;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Once bound, the ball service puts the ball on the manager's activity. */
class BallServiceConnection implements ServiceConnection {
	private final FlyingBallManager manager;

	BallServiceConnection(FlyingBallManager manager) {
		this.manager = manager;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		// The binder must be a FlyingBallBinder; attach uses whichever activity the manager holds
		// at connect time.
		manager.ballService = ((FlyingBallBinder) binder).getService();
		manager.ballService.attach(manager.activity);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		manager.ballService = null;
	}
}
