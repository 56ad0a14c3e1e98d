/*
 * Shows a draggable bubble icon in the host activity's window through WindowManager. When released
 * it snaps to the left or right screen edge, and a tap opens a PopupWindow menu beside it, or goes
 * straight to a page when there is only one entry. The constructor computes pixel sizes, loads
 * drawables, builds window params and views, then attaches the view hidden; show makes it visible
 * and schedules the timer tasks, while hide and setHidden cancel them. The flags docked, expanded
 * and hideEnabled, also reachable by the tasks and handler that receive this instance, pick the
 * icon, red-dot placement and alpha in refreshIcon. saveAndDestroy saves x and y to prefs, and the
 * next constructor reads them back.
 */
package cn.draritro.sdk.ui.floatview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.WebviewPageActivity;
import cn.draritro.sdk.entry.DetailInfo;
import cn.draritro.sdk.ui.CustomImageView;
import cn.draritro.sdk.util.DensityUtil;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.sdk.util.PrefsUtil;
import cn.draritro.sdk.util.ResourceUtil;
import cn.draritro.sdk.util.SoundPlayer;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FloatWindow extends FrameLayout implements View.OnTouchListener {
	/**
	 * These sizes are static but recomputed from the current density in every constructor, so all
	 * instances share the values of the last one built.
	 */
	private static int bubbleWidth; //气泡宽度
	private static int bubbleHeight; //气泡高度
	private static int iconWidth;
	private static int iconHeight;
	private static int dotWidth;
	private static int dotHeight;
	private static int arrowWidth;
	private static int arrowHeight;

	private Activity activity;
	WindowManager windowManager;
	WindowManager.LayoutParams windowParams;

	private int screenWidth; //屏幕宽度
    private int screenHeight; //屏幕高度
	/**
	 * Set to 1.0 by both loadIcons and loadFullIcons; it is applied as window alpha while
	 * expanded.
	 */
	float activeAlpha; //展开状态时的alpha
	private float idleAlpha; //idle时的alpha
	private float touchDownX;
	private float touchDownY;
	/**
	 * True means snapped to the right edge: on release, x of at least half the screen width
	 * becomes screenWidth and sets this flag, while smaller x becomes 0 and clears it.
	 */
	private boolean docked = false; //当前是否贴在屏幕边缘
	/**
	 * Side at the last gravity update; after a drag, updateGravity runs only when docked differs
	 * from this.
	 */
	private boolean dockedPrev = false; //上一次是否贴到屏幕边缘
	/**
	 * Set true by show; gates dragging, the tap-to-toggle popup and scheduling in scheduleTasks.
	 */
	boolean hideEnabled = false; //是否开启了自动缩边功能
	private boolean expanded = false;
	private boolean moved = false;
	
	/**
	 * While true, scheduleTasks returns early, so no idle or remind task starts while the menu is
	 * open.
	 */
	boolean popupShowing; //popup is showing and task is paused
	private Timer timer;
	private TimerTask idleTask; //idle hiding task
	private TimerTask remindTask;
	
	CustomImageView iconView;
	ImageView redDotView;
	private FrameLayout iconFrame;
	private FloatContainer container;
	
	Drawable normalIcon;
	private Drawable touchIcon;
	Drawable halfIcon;
	private Drawable hideLeftIcon;
	private Drawable hideRightIcon;

	Drawable redDot;

	Drawable redDotFaded;
	
	private FloatView popupContent;
	private PopupWindow popupWindow;
	
	private AnimationDrawable fullAnim;
	private AnimationDrawable hideLeftAnim;
	private AnimationDrawable hideRightAnim;

	/**
	 * hide posts message 2 through this handler, which receives this window.
	 */
	final Handler handler = new UpdateHandler(FloatWindow.this);
	
	public FloatWindow(Activity activity) {
		super(activity);
		this.activity = activity;

		// dpToPx rounds to whole pixels, e.g. 45dp at density 2.0 gives 90 px.
		bubbleWidth = dpToPx(activity, 45f);
		bubbleHeight = dpToPx(activity, 45f);
		iconWidth = dpToPx(activity, 38f);
		iconHeight = dpToPx(activity, 38f);
		dotWidth = dpToPx(activity, 23f);
		dotHeight = dpToPx(activity, 45f);
		arrowWidth = dpToPx(activity, 10);
		arrowHeight = dpToPx(activity, 10);
		
		loadIcons(activity);
		initWindowParams();
		initViews();
		
		addView(container);
		// Must come after initWindowParams and initViews, because both windowManager and container
		// are created there.
		windowManager.addView(FloatWindow.this, windowParams);
		// Created only after attaching; scheduleTasks schedules onto this timer.
		timer = new Timer();
	}
	
	/**
	 * 计算一个dp值对应的px值
	 */
	private int dpToPx(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to nearest, e.g. 38dp at density 1.5 is 57.0 + 0.5
		// and truncates to 57, while 45dp at 1.5 is 67.5 + 0.5 and gives 68.
		return (int) (dp * scale + 0.5f);
	}
	
	/**
	 * 加载默认静态图标与红点, 并释放已加载的动画
	 */
	private void loadIcons(Context context) {
		
		// Restores translucent idle alpha and the static drawables, then drops the animations so a
		// later loadFullIcons inflates fresh ones.
		idleAlpha = 0.7f;
		activeAlpha= 1.f;

		normalIcon = context.getDrawable(ResourceUtil.getIdentifier(context, "drawable", "kkk_float_view_icon_default"));

		halfIcon = context.getDrawable(ResourceUtil.getIdentifier(context, "drawable", "kkk_float_view_icon_default_half"));

		touchIcon = context.getDrawable(ResourceUtil.getIdentifier(context, "drawable", "kkk_float_view_icon_touch"));

		hideLeftIcon = context.getDrawable(ResourceUtil.getIdentifier(context, "drawable", "kkk_float_view_icon_hide_left"));

		hideRightIcon = context.getDrawable(ResourceUtil.getIdentifier(context, "drawable", "kkk_float_view_icon_hide_right"));

		redDot = context.getDrawable(ResourceUtil.getIdentifier(context, "drawable", "kkk_dot_red"));

		redDotFaded = context.getDrawable(ResourceUtil.getIdentifier(context, "drawable", "kkk_dot_red_trans"));

		// A running animation is stopped before its reference is cleared.
		if (fullAnim != null) {
			if (fullAnim.isRunning()) {
				fullAnim.stop();
			}
			fullAnim = null;
		}

		if (hideLeftAnim != null) {
			if (hideLeftAnim.isRunning()) {
				hideLeftAnim.stop();
			}
			hideLeftAnim = null;
		}

		if (hideRightAnim != null) {
			if (hideRightAnim.isRunning()) {
				hideRightAnim.stop();
			}
			hideRightAnim = null;
		}
	}

	/**
	 * 使用完整动画图标, 空闲与有新内容都使用相同图标(动画) 
	 */
	private void loadFullIcons(Context context) {
		// The animations replace normal, half and touch icons, so refreshIcon and ACTION_DOWN both
		// show the animated drawable; the casts throw ClassCastException if a resource is not an
		// AnimationDrawable.
		activeAlpha = idleAlpha = 1.f; //图标无透明
		
		// Animations are inflated only when null, that is on first use or after loadIcons cleared
		// them.
		if (fullAnim == null) {
			fullAnim = (AnimationDrawable) context.getDrawable(ResourceUtil.getIdentifier(context, "drawable", "kkk_float_view_full"));
		}
		if (hideLeftAnim == null) {
			hideLeftAnim = (AnimationDrawable) context.getDrawable(ResourceUtil.getIdentifier(context, "drawable", "kkk_float_view_hide_left"));
		}
		if (hideRightAnim == null) {
			hideRightAnim = (AnimationDrawable) context.getDrawable(ResourceUtil.getIdentifier(context, "drawable", "kkk_float_view_hide_right"));
		}

		if (fullAnim != null) {
			/* 锁定到完全状态 */
			normalIcon = fullAnim;
			halfIcon = fullAnim;
			touchIcon = fullAnim;
		}
		/* 刷新停靠状态图标 */
		if (hideLeftAnim != null)
			hideLeftIcon = hideLeftAnim;
		if (hideRightIcon != null)
			hideRightIcon = hideRightAnim;
		redDot = context.getDrawable(ResourceUtil.getIdentifier(context, "drawable", "kkk_dot_red"));
		redDotFaded = context.getDrawable(ResourceUtil.getIdentifier(context, "drawable", "kkk_dot_red"));
	}
	
	/**
	 * expanded makes refreshIcon show the narrow edge icon; hide enables dragging and the timer
	 * tasks.
	 */
	final void setStateFlags(boolean show, boolean hide) {
		expanded = show;
		hideEnabled = hide;
	}
	
	/** 
	 * 初始化窗口层的各种参数
	 */
	private void initWindowParams() {
		windowManager = this.activity.getWindowManager();
		//获取屏幕宽度、高度
		DisplayMetrics dm = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		windowParams = new WindowManager.LayoutParams();
		// A saved x of 0 restores the left edge; any other saved value places the window at
		// screenWidth and marks it docked on both flags.
		int widthFlag = PrefsUtil.getInt(activity, "widthPixels");
		if(widthFlag == 0){
			windowParams.x = 0;
		}else{
			windowParams.x = screenWidth;
			docked = true;
			dockedPrev = true;
		}
		// Without a saved height the bubble starts halfway down the screen.
		windowParams.y = PrefsUtil.getIntWithDefault(activity, "heightPixels", screenHeight/2);
		//设置窗口类型
		windowParams.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;
		//设置图片格式，效果为背景透明
		windowParams.format = PixelFormat.RGBA_8888;
		//设置浮动窗口不可聚焦
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        //设置窗口初始停靠位置
		windowParams.gravity = Gravity.LEFT | Gravity.TOP;
		windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
	}
	
	private void initViews() {
		//创建FloatContainer
		if (container == null) {
			// The container receives this window and has a fixed bubble-sized box.
			container = new FloatContainer(FloatWindow.this, activity);
			container.setLayoutParams(new ViewGroup.LayoutParams(bubbleWidth, bubbleHeight));
		}
		
		//创建内容图标所在FrameLayout
		if (iconFrame == null) {
			iconFrame = new FrameLayout(activity);
			iconFrame.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		
		//创建内容Icon
		if (iconView == null) {
			iconView = new CustomImageView(activity);
			iconView.setLayoutParams(new FrameLayout.LayoutParams(iconWidth, iconHeight));
			iconView.setScaleType(ImageView.ScaleType.FIT_XY);
			iconView.setClickable(true);
			iconView.setOnTouchListener(this);
		}
		// Adding the icon before the dot puts the dot above it in the FrameLayout's drawing order.
		iconFrame.addView(iconView); //add to frame first, so it's on bottom
		
		//创建新内容color dot
		if (redDotView == null) {
			redDotView = new ImageView(activity);
			alignRedDotRight();
			redDotView.setScaleType(ImageView.ScaleType.FIT_XY);
			redDotView.setClickable(false);
		}
		iconFrame.addView(redDotView); //add after, so it's on top
		
        // Creating the PopupWindow
		popupContent = new FloatView(activity);
        // A focusable popup 224dp wide; a background drawable is set so that outside touches can
        // dismiss it.
        popupWindow = new PopupWindow(popupContent.view, DensityUtil.dip2px(activity, 224), LayoutParams.WRAP_CONTENT, true); 
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
		popupWindow.setOnDismissListener(new PopupDismissListener(this));
        
        //设置Container内相对位置, 左或右
        updateGravity();
		container.addView(iconFrame);
		//刚开始不显示
		setVisibility(GONE);
	}
	
	/**
	 * Clears popupShowing along with the dismiss, so a later scheduleTasks is not blocked, then
	 * posts message 2 and stops both tasks.
	 */
	public void hide() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			popupShowing = false;
		}
		Message msg = handler.obtainMessage();
		msg.what = 2;
		handler.sendMessage(msg);
		cancelTasks();
	}

	/**
	 * Resets to not expanded with hiding enabled, so refreshIcon takes the full-size, idle-alpha
	 * branch before the tasks are rescheduled.
	 */
	public void show(Activity activity) {
		setVisibility(VISIBLE);
		//重置状态标志
		setStateFlags(false, true);
		//刷新Icon
		refreshIcon();
		//重新开始自动缩边Task
		scheduleTasks();
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Unlike updatePopupState, false flags do not restore the static icons; a visible bubble is
	 * re-shown and plays the sound resource.
	 */
	public void updateRedDot(boolean tweetRedDot, boolean pkgRedDot) {
		//刷新为full图标与红点
		if (popupContent != null) {
			if (tweetRedDot || pkgRedDot) {
				loadFullIcons(activity);
				redDotView.setVisibility(View.VISIBLE);
			}
			popupContent.showRedDots(tweetRedDot, pkgRedDot);
		}
		//未隐藏时重新显示
		if (!isHidden()) {
			show(activity);
			//播放红点更新提示音
			Logger.d("红点更新声音提示");
			SoundPlayer.getInstance(activity).play(ResourceUtil.getIdentifier(activity, "raw", "sound"));
		}
	}
	
	/**
	 * Unlike hide, this leaves popupShowing as it was.
	 */
	public void closeMenu() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	public void setHidden() {
		setVisibility(View.GONE);
		cancelTasks();
	}
	
	/**
	 * With no new content the static icons return and the dot is hidden; with either flag the
	 * animated icons and the dot are shown.
	 */
	public void updatePopupState(boolean hasTweet, boolean hasPackage) {
		//刷新为full图标与红点
		if (popupContent != null) {
			if (hasTweet || hasPackage) {
				loadFullIcons(activity);
				redDotView.setVisibility(View.VISIBLE);
			} else {
				resetIcon();
			}
			popupContent.setTweetDotVisible(hasTweet);
			popupContent.setPackageDotVisible(hasPackage);
		}
		//未隐藏时重新显示
		if (!isHidden()) {
			show(activity); //重新显示和缩边
		}
	}
	
	public boolean isHidden() {
		return getVisibility() == View.GONE;
	}

	/**
	 * Position is saved before removal so the next constructor restores the side and height; the
	 * timer is then cancelled and cleared.
	 */
	public void saveAndDestroy() {
		PrefsUtil.putInt(activity, "widthPixels", windowParams.x);
		PrefsUtil.putInt(activity, "heightPixels", windowParams.y);
		removeFromWindow();
		cancelTasks();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
	
	/**
	 * 横竖屏切换时更新屏幕尺寸与窗口位置
	 */
	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		// Rotation changes the screen width, so a right-docked bubble is moved to the new
		// screenWidth to stay on the edge, while an undocked one keeps x and y; both orientations
		// take the same steps.
		super.onConfigurationChanged(newConfig);
		// 1.获取变换后屏幕宽度、高度
		DisplayMetrics dm = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		
		// 2. 更新上次保存的参数
		int lastX = windowParams.x;
		int lastY = windowParams.y;
		switch(newConfig.orientation) {
			case Configuration.ORIENTATION_PORTRAIT: //当前放屏为竖屏
				if (docked) {
					//将图标变为贴边的样式
					windowParams.x = screenWidth;
					windowParams.y = lastY;
				} else {
					windowParams.x = lastX;
					windowParams.y = lastY;
				}
				break;
			case Configuration.ORIENTATION_LANDSCAPE: //当前放屏为横屏
				if (docked) {
					//将图标变为贴边的样式
					windowParams.x = screenWidth;
					windowParams.y = lastY;
				} else {
					windowParams.x = lastX;
					windowParams.y = lastY;
				}
				break;
			default:
				break;
		}
		windowManager.updateViewLayout(FloatWindow.this, windowParams);
	}

	/** 图标的滑动监听来滑动窗体 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Every touch event stops the tasks; ACTION_UP starts them again when hiding is enabled.
		cancelTasks(); //取消所有之前创建的自动缩边task
		// Raw coordinates are screen positions while getX and getY are offsets inside the icon, so
		// a drag sets the window origin to raw minus offset, e.g. raw x 300 touched 20 px into the
		// icon gives x 280.
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchDownX = event.getX();
				touchDownY = event.getY();
				moved = false;
				//更新红点图片和位置
				redDotView.setImageDrawable(redDot);
				if (docked) {
					alignRedDotLeft();
				} else {
					alignRedDotRight();
				}
				//还原图标大小到默认状态
				ViewGroup.LayoutParams params = iconView.getLayoutParams();
				params.width = iconWidth;
				params.height = iconHeight;
				iconView.setImageDrawable(touchIcon);
				// Pressing restores the full-size touch icon and idle alpha even when the bubble
				// was showing the narrow edge icon.
				windowParams.alpha = idleAlpha;
				windowManager.updateViewLayout(FloatWindow.this, windowParams);
				break;
			case MotionEvent.ACTION_MOVE:
				//配置显示隐藏功能时才支持移动拖拽
				if (!hideEnabled) {
					break;
				}
				//避免无意间移动
				if (Math.abs(touchDownX - event.getX()) > 10 
						|| Math.abs(touchDownY - event.getY()) > 10) {
					moved = true;
					//手指移动的时候, 更新窗体位置
					windowParams.x = (int) (x - touchDownX);
					windowParams.y = (int) (y - touchDownY);
					windowManager.updateViewLayout(FloatWindow.this, windowParams);
					//拖动时关闭弹窗
					if (popupWindow != null && popupWindow.isShowing()) {
						popupWindow.dismiss();
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				v.performClick();
				//保留移动位置的同时, 自动向左右捕捉
				if (windowParams.x >= screenWidth / 2) {
					windowParams.x = screenWidth;
					docked = true;
				} else if (windowParams.x < screenWidth / 2) {
					windowParams.x = 0;
					docked = false;
				}
				windowManager.updateViewLayout(FloatWindow.this, windowParams);
				//点击而不是移动的结果时切换弹窗
				if (hideEnabled && !moved) {
					if (hideEnabled) {
						togglePopup();
					}
				}
				//当前正处于展开状态
				if (!moved && expanded) {
					setStateFlags(false, true);
					togglePopup();
				}
				//停靠侧改变时更新顺序
				if (hideEnabled && moved) {
					if (docked != dockedPrev) {
						updateGravity();
						dockedPrev = docked;
					}
				}
				//恢复Icon
				refreshIcon();
				//创建新任务, 恢复自动缩边功能
				if (hideEnabled) {
					scheduleTasks();
				}
				touchDownX = touchDownY = 0;
				break;
		}
		// Returning false lets the icon's own click handling run as well.
		return false;
	}
	
	private void cancelTasks() {
		if (idleTask != null) {
			idleTask.cancel();
			idleTask = null;
		}
		if (remindTask != null) {
			remindTask.cancel();
			remindTask = null;
		}
	}
	
	private void removeFromWindow() {
		// removeView throws if the view is not attached; the exception is caught and printed so
		// destruction continues.
		try {
            // 隐藏前判断是否View有挂载到界面  
            windowManager.removeView(FloatWindow.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	private void togglePopup() {
		//记录点击日志
		int dotShown = redDotView.getVisibility() == View.VISIBLE ? 1 : 0;
		String key = "log_0_" + String.valueOf(dotShown);
		int value = PrefsUtil.getInt(activity, key);
		dotShown = redDotView.getVisibility() == View.VISIBLE ? 1 : 0;
		key = "log_0_" + String.valueOf(dotShown);
		PrefsUtil.putInt(activity, key, ++value);
		//如果只有一个条目的话, 直接跳转
		if (handleEntryClick()) return;
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
			popupShowing = false;
		} else {
			// Get popup height of current stub
	        int[] wLoc = new int[2];
	        container.getLocationOnScreen(wLoc);
	        //计算popup大小
	        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
	        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
	        popupContent.view.measure(widthSpec, heightSpec);
	        int popupHeight = popupContent.view.getMeasuredHeight();
	        // Half of the popup height minus the bubble height is used to centre the popup on the
	        // bubble, e.g. popup 400 and bubble 90 give 310, so the popup top is 155 above the
	        // bubble's top.
	        int bubbleHeight = container.getHeight();
	        popupHeight -= bubbleHeight;
	        
			if (docked) { //show on left of bubble window
				// The popup's right edge stops 45dp from the screen's right edge, e.g. 1080 - 448
				// - 90 = 542 at density 2.
				int offsetX = screenWidth - popupContent.view.getMeasuredWidth() - dpToPx(activity, 45);
				popupWindow.showAtLocation(popupContent.view, Gravity.NO_GRAVITY, offsetX,
						wLoc[1] - popupHeight/2);
			} else { //show on right of bubble window
				// On the left side the popup starts 45dp from the screen's left edge, just past
				// the bubble.
				int offsetX = dpToPx(activity, 45);
				popupWindow.showAtLocation(popupContent.view, Gravity.NO_GRAVITY, offsetX,
						wLoc[1] - popupHeight/2);
			}
			popupShowing = true;
		}
	}
	
	/**
	 * Returns true only when exactly one entry exists and a page was started. No init data, a null
	 * list, an empty list or several entries return false.
	 */
	private boolean handleEntryClick() {
		boolean flag = false;
		if (KkkService.entryInfo == null) return false;
		List<DetailInfo> list = KkkService.entryInfo.getDetails();
		if (list == null) return false;
		int size = list.size();
		if (size == 0 || list.size() > 1) return false;
		DetailInfo entry = list.get(0);
		
		// Ids 1 to 4 open AccountActivity with pages 0, 3, 2 and 1; any other id opens the web
		// page whose URL is the entry's desc, in a new task.
		String id = entry.getId();
		if ("1".equals(id)) {
			AccountActivity.start(activity, 0);
		} else if ("2".equals(id)) {
			AccountActivity.start(activity, 3);
		} else if ("3".equals(id)) {
			AccountActivity.start(activity, 2);
		} else if ("4".equals(id)) {
			AccountActivity.start(activity, 1);
		} else {
			Intent intent = new Intent(activity, WebviewPageActivity.class);
			intent.putExtra("flag", 1);
			intent.putExtra("webview_url", entry.getDesc());
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		}
		flag = true;
		
		return flag;
	}

	/************************** ImageView & TimerTasks *****************************/
	final void refreshIcon() {
        //布局参数更新
		ViewGroup.LayoutParams params = iconView.getLayoutParams();
		
		//根据当前状态设置Icon
		if (expanded) {
			// Expanded shows the narrow 23x45dp edge icon with the faded dot pushed lower; when
			// neither flag is set the icon is left unchanged.
			redDotView.setImageDrawable(redDotFaded);
			if (docked) {
				iconView.setImageDrawable(hideRightIcon);
				//调整红点与箭头在小图标内的相对位置
				alignRedDotLeftWide();
			} else {
				iconView.setImageDrawable(hideLeftIcon);
				alignRedDotRightWide();
			}
			params.height = dotHeight;
			params.width = dotWidth;
			iconView.setLayoutParams(params);
			windowParams.alpha = activeAlpha;
			windowManager.updateViewLayout(FloatWindow.this, windowParams);
		} else if(hideEnabled){
			redDotView.setImageDrawable(redDot);
			if (docked) {
				alignRedDotLeft();
			} else {
				alignRedDotRight();
			}
			//恢复图标大小
			params.width = iconWidth;
			params.height = iconHeight;
			iconView.setLayoutParams(params);
			iconView.setImageDrawable(normalIcon);
			windowParams.alpha = idleAlpha;
			windowManager.updateViewLayout(FloatWindow.this, windowParams);
		}
	}
	
	/**
	 * 调整红点的相对位置
	 * i. left, docked
	 * ii. right, not
	 * iii. left wide, docked & expanded
	 * iv. right wide, not docked & expanded
	 */
	private void alignRedDotLeft() {
		// All four aligners give the dot an arrow-sized box, differing only in side and in a top
		// margin of 3dp normally or 10dp for the taller edge icon.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(arrowWidth, arrowHeight);
		params.gravity = Gravity.LEFT ;
		params.topMargin = dpToPx(activity, 3);
		redDotView.setLayoutParams(params);
	}
	
	private void alignRedDotRight() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(arrowWidth, arrowHeight);
		params.gravity = Gravity.RIGHT;
		params.topMargin = dpToPx(activity, 3);
		redDotView.setLayoutParams(params);
	}
	
	private void alignRedDotLeftWide() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(arrowWidth, arrowHeight);
		params.gravity = Gravity.LEFT;
		params.topMargin = dpToPx(activity, 10);
		redDotView.setLayoutParams(params);
	}

	private void alignRedDotRightWide() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(arrowWidth, arrowHeight);
		params.gravity = Gravity.RIGHT;
		params.topMargin = dpToPx(activity, 10);
		redDotView.setLayoutParams(params);
	}
	
	private void updateGravity() {
		// The icon frame hugs the container side that faces the docked screen edge.
		if (docked) { //右边
			container.setGravity(Gravity.RIGHT);
		} else { //左边
			container.setGravity(Gravity.LEFT);
		}
	}
	
	/**
	 * INVISIBLE hides the dot but keeps its layout space.
	 */
	public void resetIcon() {
		loadIcons(activity);
		redDotView.setVisibility(View.INVISIBLE);
	}

	void scheduleTasks() {
		// Tasks stay stopped while the popup is open, because the touch handler cancels them and
		// only this method restarts them.
		if (popupShowing) { //do not restart task; IMPORTANT
			return;
		}
		//销毁之前创建的自动缩边task
		if (idleTask != null) {
			try {
				idleTask.cancel(); //remove reference
				idleTask = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		//销毁之前创建的红点提示task
		if (remindTask != null) {
			try {
				remindTask.cancel();
				remindTask = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		//新建任务
		idleTask = new IdleHideTask(FloatWindow.this);
		remindTask = new RemindTask(FloatWindow.this);
		// When hiding is disabled, the tasks are created but never scheduled.
		if (hideEnabled) {
			//5秒后开始, 每3秒执行
			timer.schedule(idleTask, 5000, 3000);
			//10秒后开始, 每3秒执行
			timer.schedule(remindTask, 10000, 3000);
		}
	}
}
