package cn.draritro.sdk.ui.floatview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.ImageLoader;
import cn.draritro.sdk.entry.AdInfo;
import cn.draritro.sdk.entry.FloatMenuItem;
import cn.draritro.sdk.util.DensityUtil;
import cn.draritro.sdk.util.DrawableUtil;
import cn.draritro.sdk.util.FileCacheUtil;
import cn.draritro.sdk.util.Logger;
import cn.draritro.sdk.util.PrefUtil;
import cn.draritro.sdk.util.ResourceUtil;
import cn.draritro.sdk.util.Utils;

import java.io.File;
import java.util.List;

public class FloatView {
    Context context;
    public View view;
    private LinearLayout containerLayout;
    private ImageView tweetDot;
    private ImageView packageDot;
    boolean tweetShown;
    boolean packageShown;

    public FloatView(Context context) {
        this.context = context;
        this.view = (LinearLayout) LayoutInflater.from(context).inflate(ResourceUtil.getIdentifier(context, "layout", "kkk_float_view"), (ViewGroup) null);
        bindViews();
    }

    private void bindViews() {
        view.findViewById(ResourceUtil.getIdentifier(context, "", "kkk_float_view_close")).setVisibility(View.GONE);
        view.findViewById(ResourceUtil.getIdentifier(context, "", "kkk_float_view_hide")).setOnClickListener(new CloseClickListener(this));
        if (KkkService.floatConfig != null) {
            final AdInfo adUrl = KkkService.floatConfig.getAd();
            if (adUrl != null) {
                ImageView imageView = (ImageView) view.findViewById(ResourceUtil.getIdentifier(context, "", "kkk_float_view_ad"));
                imageView.setVisibility(View.VISIBLE);
                File file = FileCacheUtil.getCacheFile(0, adUrl.getImageUrl());
                Bitmap bitmap = Utils.decodeBitmapFromSDCard(context, file);
                if (bitmap != null) {
                    Drawable drawable = DrawableUtil.bitmapToDrawable(
                            context,
                            bitmap);
                    imageView.setImageDrawable(drawable);
                } else {
                    try {
                        ImageLoader.getInstance(context).loadImage(adUrl.getImageUrl(), imageView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                imageView.setOnClickListener(new AdClickListener(this, adUrl));
            }

            buildItems();
        }
    }

    private void buildItems() {
        if (KkkService.floatConfig == null) {
            return;
        }
        List<FloatMenuItem> items = KkkService.floatConfig.getMenuItems();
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
            if (i != end) {
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = DensityUtil.dip2px(context, 21);
                linearLayout.setLayoutParams(layoutParams);
            }
            addItem(items, rowLayout, i, linearLayout);
        }
        containerLayout.addView(rowLayout);

        if (items.size() <= 4) {
            LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            containerLayoutParams.bottomMargin = DensityUtil.dip2px(context, 10);
            rowLayout.setLayoutParams(containerLayoutParams);
        } else {
            if (items.size() > 8) {
                end = 8;
            } else {
                end = items.size();
            }
            LinearLayout container2 = new LinearLayout(context);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.topMargin = DensityUtil.dip2px(context, 10);
            layoutParams1.bottomMargin = DensityUtil.dip2px(context, 10);
            container2.setLayoutParams(layoutParams1);
            for (int i = 5; i <= end; i++) {
                linearLayout = (LinearLayout) LayoutInflater.from(view.getContext()).inflate(ResourceUtil.getIdentifier(context, "layout", "kkk_float_view_item"), null);
                if (i != 8) {
                    layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams1.rightMargin = DensityUtil.dip2px(context, 21);
                    linearLayout.setLayoutParams(layoutParams1);
                }
                addItem(items, container2, i, linearLayout);
            }
            containerLayout.addView(container2);
        }
    }

    private void addItem(final List<FloatMenuItem> items, LinearLayout rowLayout, int i,
                         LinearLayout linearLayout) {
        final LinearLayout ll1 = (LinearLayout) linearLayout.findViewById(ResourceUtil.getIdentifier(context, "", "kkk_float_view_item_layout"));
        final ImageView iv = (ImageView) linearLayout.findViewById(ResourceUtil.getIdentifier(context, "", "kkk_float_view_item_img"));
        final TextView tv = (TextView) linearLayout.findViewById(ResourceUtil.getIdentifier(context, "", "kkk_float_view_item_title"));
        final FloatMenuItem item = items.get(i - 1);
        final String type = item.getType();
        if ("".equals(type)) {
            tweetDot = (ImageView) linearLayout.findViewById(ResourceUtil.getIdentifier(context, "", "kkk_float_view_item_dot"));
        } else if ("4".equals(type)) {
            packageDot = (ImageView) linearLayout.findViewById(ResourceUtil.getIdentifier(context, "", "kkk_float_view_item_dot"));
        }

        File normalImageFile = FileCacheUtil.getCacheFile(i, item.getIconUrl());
        File pressedImageFile = FileCacheUtil.getCacheFile(i, item.getPressedIconUrl());
        Bitmap normalBitmap = Utils.decodeBitmapFromSDCard(context, normalImageFile);
        Bitmap pressedBitmap = Utils.decodeBitmapFromSDCard(context, pressedImageFile);
        if (normalBitmap != null && pressedBitmap != null) {
            //缓存存在，使用缓存
            Drawable drawable = Utils.getStateListDrawable(context,
                    normalBitmap,
                    pressedBitmap);
            iv.setImageDrawable(drawable);
        } else {
            ImageLoader.getInstance(context).loadStateImages(item.getIconUrl(),
                    item.getPressedIconUrl(), iv);
        }

        tv.setText(item.getTitle());
        ll1.setOnClickListener(new ItemClickListener(this, type, i, item));
        rowLayout.addView(linearLayout);
    }

    public void setTweetDotVisible(boolean visible) {
        String key = "";
        if (KkkService.userInfo != null) {
            key = KkkService.userInfo.uid + "_";
        }
        if (visible) {
            if (tweetDot != null) {
                tweetShown = true;
                tweetDot.setVisibility(View.VISIBLE);
                PrefUtil.putBoolean(context, key + "tweet_show", true);
            }
        } else {
            if (tweetDot != null) {
                tweetShown = false;
                tweetDot.setVisibility(View.INVISIBLE);
                PrefUtil.putBoolean(context, key + "tweet_show", false);
            }
        }
    }

    public void showRedDots(boolean showTweetDot, boolean showPackageDot) {
        Logger.d("display red dot , showTweetDot:" + showTweetDot + ",showPackageDot:" + showPackageDot);
        if (showTweetDot) {
            setTweetDotVisible(showTweetDot);
        }
        if (showPackageDot) {
            setPackageDotVisible(showPackageDot);
        }
    }

    public void setPackageDotVisible(boolean visible) {
        String key = "";
        if (KkkService.userInfo != null) {
            key = KkkService.userInfo.uid + "_";
        }
        if (visible) {
            if (packageDot != null) {
                packageShown = true;
                packageDot.setVisibility(View.VISIBLE);
                PrefUtil.putBoolean(context, key + "package_show", true);
            }
        } else {
            if (packageDot != null) {
                packageShown = false;
                packageDot.setVisibility(View.INVISIBLE);
                PrefUtil.putBoolean(context, key + "package_show", false);
            }
        }
    }
}
