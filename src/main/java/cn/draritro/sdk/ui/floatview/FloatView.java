/*
 * Builds the floating menu panel from a layout resource and fills it from the static
 * KkkService.entryInfo: an optional advert image and up to eight item buttons, laid out in two
 * rows of four. Each image comes from the on-disk cache when it decodes, and otherwise from
 * SdkApiClient's loader. Taps go to AdClickListener or ItemClickListener, which read this object's
 * context and its tweetShown/packageShown flags and call back into the dot setters. The dot
 * setters act only after buildItems has found the matching dot view, and they save the state under
 * a key prefixed by the cached user id.
 */
package cn.draritro.sdk.ui.floatview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.SdkApiClient;
import cn.draritro.sdk.entry.ItemDetail;
import cn.draritro.sdk.entry.DetailInfo;
import cn.draritro.sdk.util.DensityUtil;
import cn.draritro.sdk.util.DrawableUtil;
import cn.draritro.sdk.util.FileUtils;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.sdk.util.PrefsUtil;
import cn.draritro.sdk.util.ResourceUtil;
import cn.draritro.sdk.util.Utils;

import java.io.File;
import java.util.List;

public class FloatView {
    /**
     * Shared with the click listeners; ItemClickListener casts it to Activity, so it must be an
     * Activity for AccountActivity.start to work.
     */
    Context context;
    public View view;
    private LinearLayout containerLayout;
    /**
     * Both dot views stay null unless an item of the matching type was built; while null, the dot
     * setters change nothing, not even the flags.
     */
    private ImageView tweetDot;
    private ImageView packageDot;
    /**
     * These flags mirror dot visibility. ItemClickListener reads them to pick its counter key and
     * to decide whether every tip has been viewed.
     */
    boolean tweetShown;
    boolean packageShown;

    public FloatView(Context context) {
        this.context = context;
        // The view is inflated with a null parent, so the root's layout params from the XML are
        // not applied here.
        this.view = LayoutInflater.from(context).inflate(ResourceUtil.getIdentifier(context, "layout", "kkk_float_view"), null);
        bindViews();
    }

    private void bindViews() {
        view.findViewById(ResourceUtil.getIdentifier(context, "", "kkk_float_view_close")).setVisibility(View.GONE);
        view.findViewById(ResourceUtil.getIdentifier(context, "", "kkk_float_view_hide")).setOnClickListener(new CloseClickListener(this));
        // Without entry info, neither the advert nor the items are built, so both dot views stay
        // null.
        if (KkkService.entryInfo != null) {
            final ItemDetail ad = KkkService.entryInfo.getIcon();
            if (ad != null) {
                ImageView imageView = (ImageView) view.findViewById(ResourceUtil.getIdentifier(context, "", "kkk_float_view_ad"));
                imageView.setVisibility(View.VISIBLE);
                // The advert uses cache slot 0; items pass their 1-based position (1..8).
                File file = FileUtils.getCacheFile(0, ad.getUrl());
                Bitmap bitmap = Utils.decodeBitmapFromSDCard(context, file);
                if (bitmap != null) {
                    Drawable drawable = DrawableUtil.bitmapToDrawable(
                            context,
                            bitmap);
                    imageView.setImageDrawable(drawable);
                } else {
                    // On a cache miss or an undecodable file, the image is loaded through
                    // SdkApiClient; an exception is only printed, leaving the visible view without
                    // a drawable.
                    try {
                        SdkApiClient.getInstance(context).loadImage(ad.getUrl(), imageView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                imageView.setOnClickListener(new AdClickListener(this, ad));
            }

            buildItems();
        }
    }

    /**
     * Lays out the items in at most two rows and returns early when there is no entry info, no
     * list or an empty list.
     */
    private void buildItems() {
        if (KkkService.entryInfo == null) {
            return;
        }
        List<DetailInfo> items = KkkService.entryInfo.getDetails();
        if (items == null) {
            return;
        }
        int size = items.size();
        if (size == 0) {
            return;
        }
        containerLayout = (LinearLayout) view.findViewById(ResourceUtil.getIdentifier(context, "", "kkk_float_view_container"));
        LinearLayout.LayoutParams layoutParams = null;
        LinearLayout rowLayout;
        LinearLayout linearLayout;
        // first row holds items 1..4, second row items 5..8
        int end = items.size() > 4 ? 4 : items.size();
        rowLayout = new LinearLayout(context);
        for (int i = 1; i <= end; i++) {
            linearLayout = (LinearLayout) LayoutInflater.from(view.getContext()).inflate(ResourceUtil.getIdentifier(context, "layout", "kkk_float_view_item"), null);
            // Every item except the last in a row gets a 21dp right margin, so spacing falls only
            // between items; the last item gets no explicit params.
            if (i != end) {
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = DensityUtil.dip2px(context, 21);
                linearLayout.setLayoutParams(layoutParams);
            }
            addItem(items, rowLayout, i, linearLayout);
        }
        containerLayout.addView(rowLayout);

        // With a single row, the row itself gets a 10dp bottom margin.
        if (items.size() <= 4) {
            LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            containerLayoutParams.bottomMargin = DensityUtil.dip2px(context, 10);
            rowLayout.setLayoutParams(containerLayoutParams);
        } else {
            // Items after the eighth are never shown; for example, 11 items display items 1 to 8.
            if (items.size() > 8) {
                end = 8;
            } else {
                end = items.size();
            }
            LinearLayout secondRow = new LinearLayout(context);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.topMargin = DensityUtil.dip2px(context, 10);
            layoutParams1.bottomMargin = DensityUtil.dip2px(context, 10);
            secondRow.setLayoutParams(layoutParams1);
            for (int i = 5; i <= end; i++) {
                linearLayout = (LinearLayout) LayoutInflater.from(view.getContext()).inflate(ResourceUtil.getIdentifier(context, "layout", "kkk_float_view_item"), null);
                if (i != end) {
                    // Reassigning layoutParams1 does not affect secondRow, which already holds the
                    // earlier params object.
                    layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams1.rightMargin = DensityUtil.dip2px(context, 21);
                    linearLayout.setLayoutParams(layoutParams1);
                }
                addItem(items, secondRow, i, linearLayout);
            }
            containerLayout.addView(secondRow);
        }
    }

    /**
     * i is the item's 1-based position, so the list lookup uses i - 1, and the same i is the cache
     * slot and the counter index.
     */
    private void addItem(final List<DetailInfo> items, LinearLayout rowLayout, int i,
                         LinearLayout linearLayout) {
        final LinearLayout itemLayout = (LinearLayout) linearLayout.findViewById(ResourceUtil.getIdentifier(context, "", "kkk_float_view_item_layout"));
        final ImageView icon = (ImageView) linearLayout.findViewById(ResourceUtil.getIdentifier(context, "", "kkk_float_view_item_img"));
        final TextView title = (TextView) linearLayout.findViewById(ResourceUtil.getIdentifier(context, "", "kkk_float_view_item_title"));
        final DetailInfo item = items.get(i - 1);
        final String type = item.getId();
        // The type decides which dot field gets this item's dot view; if two items share a type,
        // the later one wins.
        if ("".equals(type)) {
            tweetDot = (ImageView) linearLayout.findViewById(ResourceUtil.getIdentifier(context, "", "kkk_float_view_item_dot"));
        } else if ("4".equals(type)) {
            packageDot = (ImageView) linearLayout.findViewById(ResourceUtil.getIdentifier(context, "", "kkk_float_view_item_dot"));
        }

        // Cover is the normal-state image and url the pressed-state image, both cached under slot
        // i.
        File normalImageFile = FileUtils.getCacheFile(i, item.getCover());
        File pressedImageFile = FileUtils.getCacheFile(i, item.getUrl());
        Bitmap normalBitmap = Utils.decodeBitmapFromSDCard(context, normalImageFile);
        Bitmap pressedBitmap = Utils.decodeBitmapFromSDCard(context, pressedImageFile);
        // The cached state drawable is used only when both bitmaps decode; if either one is
        // missing, both are requested from SdkApiClient.
        if (normalBitmap != null && pressedBitmap != null) {
            //缓存存在，使用缓存
            Drawable drawable = Utils.getStateListDrawable(context,
                    normalBitmap,
                    pressedBitmap);
            icon.setImageDrawable(drawable);
        } else {
            SdkApiClient.getInstance(context).loadImage(item.getCover(),
                    item.getUrl(), icon);
        }

        title.setText(item.getTitle());
        // The listener gets the type and position it uses for routing and for counter keys.
        itemLayout.setOnClickListener(new ItemClickListener(this, type, i, item));
        rowLayout.addView(linearLayout);
    }

    /**
     * The preference key is userId_tweet_show when a user is cached, and plain tweet_show
     * otherwise, so the saved state is kept per user.
     */
    public void setTweetDotVisible(boolean visible) {
        String key = "";
        if (KkkService.cachedUserInfo != null) {
            key = KkkService.cachedUserInfo.userId + "_";
        }
        if (visible) {
            if (tweetDot != null) {
                tweetShown = true;
                tweetDot.setVisibility(View.VISIBLE);
                PrefsUtil.putBoolean(context, key + "tweet_show", true);
            }
        } else {
            if (tweetDot != null) {
                tweetShown = false;
                tweetDot.setVisibility(View.INVISIBLE);
                PrefsUtil.putBoolean(context, key + "tweet_show", false);
            }
        }
    }

    /**
     * Only turns dots on; a false argument leaves that dot as it is, and hiding goes through the
     * setters directly.
     */
    public void showRedDots(boolean showTweetDot, boolean showPackageDot) {
        Logger.d("display red dot , showTweetDot:" + showTweetDot + ",showPackageDot:" + showPackageDot);
        if (showTweetDot) {
            setTweetDotVisible(showTweetDot);
        }
        if (showPackageDot) {
            setPackageDotVisible(showPackageDot);
        }
    }

    /**
     * Same rules as setTweetDotVisible, using the package dot, the packageShown flag and a
     * package_show key.
     */
    public void setPackageDotVisible(boolean visible) {
        String key = "";
        if (KkkService.cachedUserInfo != null) {
            key = KkkService.cachedUserInfo.userId + "_";
        }
        if (visible) {
            if (packageDot != null) {
                packageShown = true;
                packageDot.setVisibility(View.VISIBLE);
                PrefsUtil.putBoolean(context, key + "package_show", true);
            }
        } else {
            if (packageDot != null) {
                packageShown = false;
                packageDot.setVisibility(View.INVISIBLE);
                PrefsUtil.putBoolean(context, key + "package_show", false);
            }
        }
    }
}
