package cn.draritro.sdk;

import android.content.Context;

import java.util.TimerTask;

/** Every 3 minutes while in game: looks for new tweets and packages (the float ball's red dots). */
class PingTask extends TimerTask {
	private final Context context;

	PingTask(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		KkkService.checkRedDots(context);
	}
}
