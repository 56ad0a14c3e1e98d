package cn.draritro.sdk;

import cn.draritro.sdk.api.ResultCallback;
import cn.draritro.sdk.ui.floatview.FlyingBallManager;

/** New tweets or packages put the red dots on the float ball. */
class RedDotCallback implements ResultCallback {

	@Override
	public void onResult(boolean tweet, boolean pkg) {
		FlyingBallManager.getInstance().updateBall(tweet, pkg);
	}
}
