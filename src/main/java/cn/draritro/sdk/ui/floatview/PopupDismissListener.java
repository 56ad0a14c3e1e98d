package cn.draritro.sdk.ui.floatview;

import android.widget.PopupWindow;

/**
 * Listener used to discover when the popup menu is dismissed.
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
	final FloatWindow floatWindow;
	
	/**
	 * Save a reference to the float view.
	 */
	PopupDismissListener(FloatWindow floatWindow) {
		this.floatWindow = floatWindow;
	}
	
	@Override
	public void onDismiss() {
		this.floatWindow.popupShowing = false;
		this.floatWindow.scheduleTasks();
	}
}
