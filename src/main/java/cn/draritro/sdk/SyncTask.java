package cn.draritro.sdk;

import android.content.Context;

import cn.draritro.sdk.api.SdkApiClient;

import java.util.TimerTask;

/** Every 10 minutes while in game: uploads the float ball, menu and register counters. */
class SyncTask extends TimerTask {
	private final Context context;

	SyncTask(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		SdkApiClient client = SdkApiClient.getInstance(context);
		client.sendFloatViewLog();
		client.sendMenuLog();
		client.sendRegisterLog();
	}
}
