/*
 * Binds a list of Article items to the rows of a list widget. getView inflates the row layout only
 * when no recycled view is passed in, looks up the row's child views once and keeps them in a
 * ViewHolder stored as the row's tag, then fills text and images on every call. Article images go
 * through bindImages, which shows as many of three image views as the article has URLs and loads
 * each URL through SdkApiClient. The round thumbnail is loaded separately through ImageLoader.
 */
package cn.draritro.sdk.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.draritro.sdk.api.ImageLoader;
import cn.draritro.sdk.api.SdkApiClient;
import cn.draritro.sdk.entry.Article;

import java.util.List;

public class GongLueAdapter extends BaseAdapter {
	LayoutInflater inflater;
	/**
	 * The adapter reads this list directly, so its size and order are what the list shows.
	 */
	List<Article> items;
	Context context;

	public GongLueAdapter(Context context, List<Article> items) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.items = items;
	}

	// Shows one image view per URL (up to three) and hides the rest.
	private void bindImages(Article item, ImageView iconView, ImageView rightIconView, ImageView thirdIconView) {
		// An array that is null or empty hides all three image views and loads nothing.
		if (item.imageUrls == null || item.imageUrls.length <= 0) {
			iconView.setVisibility(View.GONE);
			rightIconView.setVisibility(View.GONE);
			thirdIconView.setVisibility(View.GONE);
			return;
		}
		
		// Any length above three falls into the default branch, so all three views are shown.
		switch (item.imageUrls.length) {
		case 1:
			iconView.setVisibility(View.VISIBLE);
			rightIconView.setVisibility(View.GONE);
			thirdIconView.setVisibility(View.GONE);
			break;
		case 2:
			iconView.setVisibility(View.VISIBLE);
			rightIconView.setVisibility(View.VISIBLE);
			thirdIconView.setVisibility(View.GONE);
			break;
		case 3:
		default:
			iconView.setVisibility(View.VISIBLE);
			rightIconView.setVisibility(View.VISIBLE);
			thirdIconView.setVisibility(View.VISIBLE);
			break;
		}	
		
		// Indexes above 2 match no case, so extra URLs are skipped; with five URLs, URLs 0 to 2 go
		// into the three views.
		for (int i = 0; i < item.imageUrls.length; i++) {
			switch (i) {
			case 0:
				SdkApiClient.getInstance(context).loadImage(item.imageUrls[i], iconView);
				break;
			case 1:
				SdkApiClient.getInstance(context).loadImage(item.imageUrls[i], rightIconView);
				break;
			case 2:
				SdkApiClient.getInstance(context).loadImage(item.imageUrls[i], thirdIconView);
				break;
			}
		}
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
		// Row ids are the positions themselves, so an id changes if items are inserted before it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Article item = items.get(position);
		ViewHolder holder;
		// Child lookups happen only for new rows; a recycled row gets its holder back from the tag
		// set below.
		if (convertView == null) {
			holder = new ViewHolder(this);
			// The layout is found by resource name and inflated with no parent, so the list widget
			// supplies the row's layout params.
			convertView = inflater.inflate(context.getResources().getIdentifier
					("kkk_gonglue_item",  "layout", context.getPackageName()), null);
			
			holder.titleText = (TextView) convertView
					.findViewById(context.getResources().getIdentifier
							("", "", context.getPackageName()));
			
			holder.subtitleText = (TextView) convertView
					.findViewById(context.getResources().getIdentifier
							("", "", context.getPackageName()));
			
			holder.tagText = (TextView) convertView
					.findViewById(context.getResources().getIdentifier
							("", "", context.getPackageName()));
			
			holder.dateText = (TextView) convertView
					.findViewById(context.getResources().getIdentifier
							("", "", context.getPackageName()));
			
			holder.bodyText = (TextView) convertView.findViewById(context
					.getResources()
					.getIdentifier("", "",
							context.getPackageName()));
			
			holder.iconView = (ImageView) convertView.findViewById(context
					.getResources()
					.getIdentifier("", "",
							context.getPackageName()));
			
			holder.rightIconView = (ImageView) convertView.findViewById(context
					.getResources()
					.getIdentifier("", "",
							context.getPackageName()));
			
			holder.thirdIconView = (ImageView) convertView.findViewById(context
					.getResources()
					.getIdentifier("", "",
							context.getPackageName()));
			
			holder.thumbView = (ImageView) convertView
					.findViewById(context
							.getResources()
							.getIdentifier("", "",
									context.getPackageName()));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every field is rebound on each call, so a recycled row never keeps the previous
		// article's text.
		holder.titleText.setText(item.title);
		holder.subtitleText.setText(item.readCount);
		holder.tagText.setText(item.date);
		holder.dateText.setText(item.content);
		// Authors longer than seven characters keep their first six plus "..."; a name of exactly
		// seven stays whole, and "abcdefgh" becomes "abcdef...". author must be non-null here.
		if (item.author.length() > 7) {
			holder.bodyText.setText(item.author.substring(0, 6) + "...");
		} else {
			holder.bodyText.setText(item.author);
		}
		ImageLoader.loadRounded(context, item.headImgUrl, holder.thumbView);
		// Visibility is set on every call, so a recycled row that showed three images hides the
		// unused ones for an article with one.
		bindImages(item, holder.iconView, holder.rightIconView, holder.thirdIconView);
		return convertView;
	}

}
