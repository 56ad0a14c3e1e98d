/*
 * Caches the child views of one GongLueAdapter row, found when the row is inflated and then reused
 * through the row's tag.
 */
package cn.draritro.sdk.account;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	TextView titleText;
	TextView subtitleText;
	TextView tagText;
	TextView dateText;
	TextView bodyText;
	ImageView thumbView;
	ImageView iconView;
	ImageView rightIconView;
	ImageView thirdIconView;
	final GongLueAdapter adapter;

	ViewHolder(GongLueAdapter adapter) {
		this.adapter = adapter;
	}
}
