package cn.draritro.sdk.ui.floatview;

import java.util.TimerTask;

/** After a while untouched the ball shrinks to the edge. */
class IdleHideTask extends TimerTask {
	private final FloatWindow floatWindow;

	IdleHideTask(FloatWindow floatWindow) {
		this.floatWindow = floatWindow;
	}

	@Override
	public void run() {
		floatWindow.handler.sendEmptyMessage(2);
	}
}
