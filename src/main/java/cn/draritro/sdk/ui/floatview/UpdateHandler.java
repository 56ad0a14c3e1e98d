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
	final FloatView2 floatWindow;
	/**
	 * Save a reference to the float view.
	 */
	UpdateHandler(FloatView2 floatWindow) {
		this.floatWindow = floatWindow;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 2) {
			if (FloatView2.isAttached(this.floatWindow)) {
				this.floatWindow.setStateFlags(true, false);
				this.floatWindow.refreshIcon();
			} 
		} else if (msg.what == 1) {
			if (FloatView2.isAttached(this.floatWindow)) {
				FloatView2.getIconView(this.floatWindow).setImageDrawable(FloatView2.getActiveIconDrawable(this.floatWindow));
				FloatView2.getLogoView(this.floatWindow).setImageDrawable(FloatView2.getActiveLogoDrawable(this.floatWindow));
				FloatView2.getWindowParams(this.floatWindow).alpha = this.floatWindow.activeAlpha;
				FloatView2.getWindowManager(this.floatWindow).updateViewLayout(this.floatWindow,
						FloatView2.getWindowParams(this.floatWindow));
			}
		}
		super.handleMessage(msg);
	}
}
