/*
 * A plain ImageView subclass that holds the float ball's icon and adds no behaviour.
 */
package cn.draritro.sdk.ui;

import android.content.Context;
import android.widget.ImageView;

/** The float ball's icon. */
public class CustomImageView extends ImageView {

	public CustomImageView(Context context) {
		super(context);
	}
}
