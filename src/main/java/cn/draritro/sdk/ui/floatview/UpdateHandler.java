/*
 * Runs float-window visual updates on the handler's thread, chosen by message code. Code 2 sets
 * the window's state flags and refreshes its icon. Code 1 restores the normal icon, the red dot
 * and the active transparency, then pushes the changed layout to the window manager.
 */
package cn.draritro.sdk.ui.floatview;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.draritro.sdk.ui.CustomImageView;

/**
 * Handler class that is used to update the menu icon and transitions.
 */
class UpdateHandler extends Handler {
	final FloatWindow floatWindow;
	/**
	 * Save a reference to the float view.
	 */
	UpdateHandler(FloatWindow floatWindow) {
		this.floatWindow = floatWindow;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 2) {
			// Both branches skip a window that is no longer attached, because updateViewLayout on
			// a view not added to the window manager throws.
			if (this.floatWindow.isAttachedToWindow()) {
				this.floatWindow.setStateFlags(true, false);
				this.floatWindow.refreshIcon();
			} 
		} else if (msg.what == 1) {
			if (this.floatWindow.isAttachedToWindow()) {
				this.floatWindow.iconView.setImageDrawable(this.floatWindow.normalIcon);
				this.floatWindow.redDotView.setImageDrawable(this.floatWindow.redDot);
				this.floatWindow.windowParams.alpha = this.floatWindow.activeAlpha;
				this.floatWindow.windowManager.updateViewLayout(this.floatWindow,
						this.floatWindow.windowParams);
			}
		}
		super.handleMessage(msg);
	}
}
