package cn.draritro.sdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A text that always scrolls (a marquee runs only while focused). */
public class AlwaysMarqueeTextView extends TextView {

	public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean isFocused() {
		return true;
	}
}
