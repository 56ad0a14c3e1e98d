/*
 * Shares one instance, made on the first call, that holds the application context rather than the
 * caller's. Each play creates a fresh MediaPlayer and frees it when playback completes.
 */
package cn.draritro.sdk.util;

import android.content.Context;
import android.media.MediaPlayer;

/** Plays the red-dot sound. */
public class SoundPlayer {
	private static SoundPlayer instance;
	private final Context context;

	private SoundPlayer(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized SoundPlayer getInstance(Context context) {
		if (instance == null) {
			instance = new SoundPlayer(context);
		}
		return instance;
	}

	public void play(int rawId) {
		MediaPlayer player = MediaPlayer.create(context, rawId);
		// A null from create means the sound can't be played; nothing happens then.
		if (player != null) {
			player.setOnCompletionListener(MediaPlayer::release);
			player.start();
		}
	}
}
