/*
 * Builds list rows for Hotspot items, choosing one of two row layouts per item. getView keeps one
 * vertical LinearLayout wrapper per recycled row, empties it, and then appends either a group
 * view, when the item has sub hotspots, or a simple view. The group view lists each sub hotspot
 * under a one-pixel divider, with its own click listener. Views inside each layout are found by
 * resource identifier, and images load through SdkApiClient, with load exceptions caught so a
 * failed image still leaves the row in place.
 */
package cn.draritro.sdk.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.draritro.sdk.api.SdkApiClient;
import cn.draritro.sdk.entry.Hotspot;

import java.util.List;

public class HotspotAdapter extends BaseAdapter {
	List<Hotspot> items;
	Context context;
	LayoutInflater inflater;
	/**
	 * Stored only through setListener.
	 */
	AccountActionCallback listener;

	public HotspotAdapter(Context context, List<Hotspot> items) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	private void addGroupItem(View fillView, final Hotspot item) {
		View view = inflater.inflate(context.getResources()
				.getIdentifier("kkk_hotspot_item", "layout",
						context.getPackageName()), null);
		((TextView) view.findViewById(context.getResources().getIdentifier("", "",
				context.getPackageName())))
				.setText(item.getTime());
		((TextView) view.findViewById(context.getResources().getIdentifier("", "",
				context.getPackageName())))
				.setText(item.getTitle());
		// An exception from the image load is swallowed, and the row is still built and added.
		try {
			SdkApiClient.getInstance(context).loadImage(
					item.getImage(),
					(ImageView) view.findViewById(context
							.getResources()
							.getIdentifier("", "",
									context.getPackageName())));
		} catch (Exception e) {
		}
		((RelativeLayout) view.findViewById(context.getResources()
				.getIdentifier("", "", context.getPackageName())))
				.setOnClickListener(new AccountSelectListener(this, item));
		// Sub rows go into this container, inside the freshly inflated group view.
		LinearLayout container = ((LinearLayout) view.findViewById(context
				.getResources().getIdentifier("kkk_ll_container", "",
						context.getPackageName())));
		// Removes any children the layout declares, so the container holds only the rows built
		// below.
		container.removeAllViews();
		if (item.getSubHotspots() != null) {
			// Each sub hotspot adds a divider and then a row, so three sub items add six children
			// in that order.
			for (int i = 0; i < item.getSubHotspots().size(); i++) {
				Hotspot subItem = item.getSubHotspots().get(i);
				// One-pixel divider above each sub item
				View lineView = new View(context);
				// Full width and one pixel high.
				lineView.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, 1));
				lineView.setBackgroundColor(context
						.getResources().getColor(
								context.getResources()
										.getIdentifier("", "color",
												context.getPackageName())));
				container.addView(lineView);
				View subView = inflater.inflate(context.getResources()
						.getIdentifier("kkk_hotspot_item_subitem", "layout",
								context.getPackageName()), null);
				((TextView) subView
						.findViewById(context.getResources()
								.getIdentifier("kkk_tv_sub_title", "",
										context.getPackageName())))
						.setText(subItem.getTitle());
				final LinearLayout ll = (LinearLayout) subView
						.findViewById(context.getResources()
								.getIdentifier("", "",
										context.getPackageName()));
				// Each sub row gets its own listener bound to that sub item, separate from the
				// group header's listener.
				ll.setOnClickListener(new AccountDeleteListener(this, subItem));
				// A failed sub image is printed and the sub row is still added.
				try {
					SdkApiClient.getInstance(context).loadImage(
							subItem.getImage(),
							(ImageView) subView
									.findViewById(context.getResources()
											.getIdentifier("", "", context.getPackageName())));
				} catch (Exception e) {
					e.printStackTrace();
				}
				container.addView(subView);
			}
		}
		((LinearLayout) fillView).addView(view);
	}

	/**
	 * Single-card layout filled with time, title, description and date, plus one image.
	 */
	private void addSimpleItem(View fillView, final Hotspot item) {
		View view = inflater.inflate(context.getResources()
				.getIdentifier("kkk_hotspot_item_new", "layout",
						context.getPackageName()), null);
		((TextView) view.findViewById(context.getResources().getIdentifier("", "",
				context.getPackageName()))).setText(item.getTime());
		((TextView) view.findViewById(context.getResources().getIdentifier("", "",
				context.getPackageName()))).setText(item.getTitle());
		((TextView) view.findViewById(context.getResources().getIdentifier("", "",
				context.getPackageName()))).setText(item.getDesc());
		((TextView) view.findViewById(context.getResources().getIdentifier("kkk_tv_tweetDate", "",
				context.getPackageName()))).setText(item.getDate());
		try {
			SdkApiClient.getInstance(context).loadImage(
					item.getImage(),
					(ImageView) view.findViewById(context
							.getResources()
							.getIdentifier("", "",
									context.getPackageName())));
		} catch (Exception e) {
		}
		LinearLayout ll = (LinearLayout) view.findViewById(context
				.getResources().getIdentifier("kkk_ll_container", "",
						context.getPackageName()));
		LinearLayout llContainer = (LinearLayout) view.findViewById(context
				.getResources().getIdentifier("", "",
						context.getPackageName()));
		// Taps on the card go to an AccountSelectListener built with this adapter and the item.
		llContainer.setOnClickListener(new AccountSelectListener(this, item));

		((LinearLayout) fillView).addView(view);
	}

	public void setListener(AccountActionCallback listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View converView, ViewGroup parent) {
		Hotspot item = items.get(position);
		HotspotViewHolder holder;
		View fillView;
		if (converView == null) {
			holder = new HotspotViewHolder(this);
			// The wrapper gets AbsListView layout params because it is the row handed directly to
			// the list widget.
			fillView = new LinearLayout(context);
			fillView.setLayoutParams(new AbsListView.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			((LinearLayout) fillView).setOrientation(LinearLayout.VERTICAL);
			// The holder is kept as the tag and returned from it when the row is recycled.
			fillView.setTag(holder);
		} else {
			fillView = converView;
			holder = (HotspotViewHolder) fillView.getTag();
		}

		// Items with sub hotspots use the group layout, others the simple one
		((LinearLayout) fillView).removeAllViews();
		// The wrapper was emptied just above, so a recycled row shows only the current item. An
		// empty sub list counts as none, so the simple layout is used.
		if (item.getSubHotspots() != null && item.getSubHotspots().size() > 0) {
			addGroupItem(fillView, item);
		} else {
			addSimpleItem(fillView, item);
		}
		return fillView;
	}

}
