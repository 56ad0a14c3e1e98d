package cn.draritro.sdk.ui.floatview;

import java.util.TimerTask;

/** Lights the ball up again now and then. */
class RemindTask extends TimerTask {
	private final FloatWindow floatWindow;

	RemindTask(FloatWindow floatWindow) {
		this.floatWindow = floatWindow;
	}

	@Override
	public void run() {
		floatWindow.handler.sendEmptyMessage(1);
	}
}
