package cn.draritro.sdk.ui.floatview;

import android.content.Context;
import android.widget.LinearLayout;

/** Holds the float ball's icon, docked to the left or right. */
class FloatContainer extends LinearLayout {
	final FloatWindow floatWindow;

	FloatContainer(FloatWindow floatWindow, Context context) {
		super(context);
		this.floatWindow = floatWindow;
	}
}
