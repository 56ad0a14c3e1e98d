/*
 * Adapts an Android animation listener to a KKKCallback: when the animation ends it calls
 * onSuccess with null, and start and repeat events do nothing.
 */
package cn.draritro.control;

import android.view.animation.Animation;

import cn.draritro.commonsdk.api.KKKCallback;

class AnimationEndCallback implements Animation.AnimationListener {
	final CommonSdkImpl impl;
	final KKKCallback callback;

	AnimationEndCallback(CommonSdkImpl impl, KKKCallback cb) {
		this.impl = impl;
		callback = cb;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		callback.onSuccess(null);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
