package cn.draritro.sdk.ui.floatview;

import android.view.View;

/** The menu's hide button: closes the menu and hides the ball. */
class CloseClickListener implements View.OnClickListener {
	private final FloatView floatView;

	CloseClickListener(FloatView floatView) {
		this.floatView = floatView;
	}

	@Override
	public void onClick(View v) {
		FlyingBallManager.getInstance().closeMenu();
		FlyingBallManager.getInstance().hideBall();
	}
}
