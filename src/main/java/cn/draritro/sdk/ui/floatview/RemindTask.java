package cn.draritro.sdk.ui.floatview;

import java.util.TimerTask;

/** Lights the ball up again now and then. */
class RemindTask extends TimerTask {
	private final FloatView2 floatWindow;

	RemindTask(FloatView2 floatWindow) {
		this.floatWindow = floatWindow;
	}

	@Override
	public void run() {
		floatWindow.handler.sendEmptyMessage(1);
	}
}
