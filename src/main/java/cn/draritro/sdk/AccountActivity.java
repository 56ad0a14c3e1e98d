/*
 * Hosts four tabbed pages (hot, gift, strategy, account) in one center container, with a bottom
 * tab bar and a back/close header. Navigation history is a stack of views. onCreate requires a
 * cached user, rebuilds the static userProfile from it, binds views, builds the pages, loads the
 * tab icons, selects the requested tab and then starts a PageLoadTask. Back and close check, in
 * turn, web view history, the busy flag (which routes to finishWithResult), top-level pages and
 * then the stack. resumeOpenView and finishWithResult share openViewMode, extendData and busy, so
 * an opened sub-flow ends the activity with a mode-specific result code.
 */
package cn.draritro.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.draritro.sdk.entry.UserProfile;
import cn.draritro.sdk.ui.BaseAccountView;
import cn.draritro.sdk.ui.account.AccountPanel;
import cn.draritro.sdk.ui.account.GiftView;
import cn.draritro.sdk.ui.account.HotView;
import cn.draritro.sdk.ui.account.StrategyView;
import cn.draritro.sdk.util.ViewTracker;

import java.util.List;
import java.util.Stack;
import java.util.concurrent.Executors;

public class AccountActivity extends Activity implements OnClickListener {
	/**
	 * Set in onCreate and cleared in onDestroy only while it still points at this activity, so
	 * other classes can reach the live instance.
	 */
	private static AccountActivity instance;
	public static List cachedList=null;
	public static UserProfile userProfile = null;
	private LinearLayout parentLayout;
	private RelativeLayout centerView;
	private ImageView closeButton;
	public TextView titleView;
	private LinearLayout bottomBar;
	private Button backButton, hotButton, giftButton, strategyButton, accountButton;
	private Drawable hotOnIcon, hotOffIcon, giftOnIcon, giftOffIcon, strategyOnIcon, strategyOffIcon, accountOnIcon, accountOffIcon;
	/**
	 * Highlight color for the selected tab, read from a color resource in bindViews; it stays 0
	 * until then.
	 */
	private int selectedColor = 0;

	private View currentView;
	/**
	 * Every setCurrentView call pushes, tab switches included, so after onCreate the stack already
	 * holds hotView plus the selected tab. popView removes entries only while more than one
	 * remains.
	 */
	private Stack<View> viewStack = new Stack<View>();
	private HotView hotView;
	private GiftView giftView;
	private StrategyView strategyView;
	AccountPanel accountView;

	private String[] tabTitles = new String[] { "热点", "礼包", "攻略", "账号" };

	private boolean singleEntry = false;

	/**
	 * Read from the "open_view" extra; 0 means no sub-flow and selects the default branch of
	 * finishWithResult.
	 */
	private int openViewMode;
	public String extendData;
	/**
	 * Set once resumeOpenView starts a sub-flow; while true, back and close end through
	 * finishWithResult instead of navigating.
	 */
	public boolean busy = false;

	public static AccountActivity getInstance() {
		return instance;
	}

	public static void start(Activity activity, int openIndex) {
		startWithArgs(activity, openIndex, 0, null);
	}

	/**
	 * Zero mode and empty extendData are left out of the intent, so onCreate falls back to mode 0
	 * and a null extendData. The caller gets the result with request code 0.
	 */
	public static void startWithArgs(Activity activity, int openIndex, int openViewMode, String extendData) {
		Intent intent = new Intent(activity, AccountActivity.class);
		intent.putExtra("page_index", openIndex);
		if (openViewMode != 0) {
			intent.putExtra("open_view", openViewMode);
		}
		if (!TextUtils.isEmpty(extendData)) {
			intent.putExtra("extend", extendData);
		}
		activity.startActivityForResult(intent, 0);
	}

	/**
	 * setCompoundDrawables draws a drawable only within its bounds, so each icon needs bounds set
	 * to its intrinsic minimum size before use.
	 */
	private void setDrawableBounds(Drawable drawable) {
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
	}

	/**
	 * Resets all four buttons to black text and their off icon, then highlights one. A page
	 * outside 0..3 leaves every tab off and the title unchanged.
	 */
	private void updateTabUi(int page) {
		hotButton.setTextColor(Color.BLACK);
		hotButton.setCompoundDrawables(null, hotOffIcon, null, null);

		giftButton.setTextColor(Color.BLACK);
		giftButton.setCompoundDrawables(null, giftOffIcon, null, null);

		strategyButton.setTextColor(Color.BLACK);
		strategyButton.setCompoundDrawables(null, strategyOffIcon, null, null);

		accountButton.setTextColor(Color.BLACK);
		accountButton.setCompoundDrawables(null, accountOffIcon, null, null);
		switch (page) {
		case 0:
			this.titleView.setText(this.tabTitles[0]);
			this.hotButton.setTextColor(this.selectedColor);
			this.hotButton.setCompoundDrawables(null, hotOnIcon, null, null);
			break;
		case 1:
			this.titleView.setText(this.tabTitles[1]);
			this.giftButton.setTextColor(this.selectedColor);
			this.giftButton.setCompoundDrawables(null, giftOnIcon, null, null);
			break;
		case 2:
			this.titleView.setText(this.tabTitles[2]);
			this.strategyButton.setTextColor(this.selectedColor);
			this.strategyButton.setCompoundDrawables(null, strategyOnIcon, null, null);
			break;
		case 3:
			this.titleView.setText(this.tabTitles[3]);
			this.accountButton.setTextColor(this.selectedColor);
			this.accountButton.setCompoundDrawables(null, accountOnIcon, null, null);
			break;
		}
	}

	/**
	 * Views, the color and the layout are looked up by resource name in the host package at run
	 * time. Each name must exist there, because every button found here is dereferenced straight
	 * away when its listener is set.
	 */
	private void bindViews() {
		parentLayout = (LinearLayout) findViewById(getResources().getIdentifier("kkk_parent", "id", getPackageName()));
		centerView = (RelativeLayout) findViewById(getResources().getIdentifier("kkk_center_view", "id", getPackageName()));
		titleView = (TextView) findViewById(getResources().getIdentifier("kkk_title", "id", getPackageName()));
		hotButton = (Button) findViewById(getResources().getIdentifier("kkk_btn_hot", "id", getPackageName()));
		giftButton = (Button) findViewById(getResources().getIdentifier("kkk_btn_libao", "id", getPackageName()));
		strategyButton = (Button) findViewById(getResources().getIdentifier("kkk_btn_gonglue", "id", getPackageName()));
		accountButton = (Button) findViewById(getResources().getIdentifier("kkk_btn_account", "id", getPackageName()));
		bottomBar = (LinearLayout) findViewById(getResources().getIdentifier("kkk_account_bottom", "id", getPackageName()));

		backButton = (Button) findViewById(getResources().getIdentifier("kkk_back", "id", getPackageName()));
		closeButton = (ImageView) findViewById(getResources().getIdentifier("kkk_close", "id", getPackageName()));

		hotButton.setOnClickListener(this);
		giftButton.setOnClickListener(this);
		strategyButton.setOnClickListener(this);
		accountButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		this.selectedColor = this.getResources().getColor(getResources().getIdentifier("kkk_gonelue_nav", "color", getPackageName()));
	}

	private void setupPages() {
		// With exactly one detail entry, singleEntry is set and the bar hidden; showBottomBar then
		// never shows it again.
		if (KkkService.entryInfo != null && KkkService.entryInfo.getDetails() != null && KkkService.entryInfo.getDetails().size() == 1) {
			this.singleEntry = true;
			this.hideBottomBar();
		}
		hotView = new HotView(this);
		accountView = new AccountPanel(this);
		strategyView = new StrategyView(this);
		giftView = new GiftView(this);
		giftView.setOnClickListener(this);

		hotView.setActivity(this);
		accountView.setActivity(this);
		strategyView.setActivity(this);
		giftView.setActivity(this);

		// This push puts hotView at the base of the stack before onCreate calls selectTab, so
		// bindViews must already have run.
		currentView = hotView;
		this.setCurrentView(currentView);
		titleView.setText(tabTitles[0]);
	}

	/**
	 * The result code depends on openViewMode. Mode 1 returns 2 if userProfile status is 1,
	 * otherwise 5. Mode 3 returns 3 for extendData "0" and 4 for "1". Any other extendData in mode
	 * 3 leaves the activity open. All other modes finish without setting a result.
	 */
	private void finishWithResult() {
		switch (openViewMode) {
		case 1:
			if (userProfile.getStatus() == 1) {
				this.setResult(2);
			} else {
				this.setResult(5);
			}
			this.finish();
			break;
		case 3:
			if (this.extendData != null && this.extendData.equals("0")) {
				this.setResult(3);
				this.finish();
			} else if (this.extendData != null && this.extendData.equals("1")) {
				this.setResult(4);

				this.finish();
			}
			break;
		default:
			this.finish();
		}
	}

	private void loadDrawables() {
		hotOnIcon = getResources().getDrawable(getResources().getIdentifier("kkk_home_hots_on", "drawable", getPackageName()));
		giftOnIcon = getResources().getDrawable(getResources().getIdentifier("kkk_home_gifts_on", "drawable", getPackageName()));
		strategyOnIcon = getResources().getDrawable(getResources().getIdentifier("kkk_home_gonglue_on", "drawable", getPackageName()));
		accountOnIcon = getResources().getDrawable(getResources().getIdentifier("kkk_home_account_on", "drawable", getPackageName()));

		hotOffIcon = getResources().getDrawable(getResources().getIdentifier("kkk_home_hots_off", "drawable", getPackageName()));
		giftOffIcon = getResources().getDrawable(getResources().getIdentifier("kkk_home_gifts_off", "drawable", getPackageName()));
		strategyOffIcon = getResources().getDrawable(getResources().getIdentifier("kkk_home_gonglue_off", "drawable", getPackageName()));
		accountOffIcon = getResources().getDrawable(getResources().getIdentifier("kkk_home_account_off", "drawable", getPackageName()));

		setDrawableBounds(hotOnIcon);
		setDrawableBounds(giftOnIcon);
		setDrawableBounds(strategyOnIcon);
		setDrawableBounds(accountOnIcon);
		setDrawableBounds(hotOffIcon);
		setDrawableBounds(giftOffIcon);
		setDrawableBounds(strategyOffIcon);
		setDrawableBounds(accountOffIcon);
	}

	/**
	 * Each valid index pushes the tab's page, restyles the tabs and tracks the choice. An unknown
	 * index changes no page, but the bottom bar is still shown unless singleEntry.
	 */
	public void selectTab(int page) {

		switch (page) {
		case 0:
			this.setCurrentView(hotView);
			this.updateTabUi(0);
			ViewTracker.trackTab(this, 0);
			break;
		case 1:
			this.setCurrentView(giftView);
			this.updateTabUi(1);
			ViewTracker.trackTab(this, 1);
			break;
		case 2:
			this.setCurrentView(strategyView);
			this.updateTabUi(2);
			ViewTracker.trackTab(this, 2);
			break;
		case 3:
			this.setCurrentView(accountView);
			this.updateTabUi(3);
			ViewTracker.trackTab(this, 3);
			break;
		default:
			break;
		}
		this.showBottomBar();
	}

	/**
	 * Focus moves from the previous top to the new view. The container always shows only the stack
	 * top.
	 */
	public void setCurrentView(View currentView) {
		centerView.removeAllViews();

		if (viewStack.size() > 0) {
			viewStack.peek().clearFocus();
		}
		viewStack.push(currentView);

		this.currentView = currentView;
		this.centerView.addView(currentView);
		currentView.requestFocus();
	}

	public void setHeaderText(String headerText) {
		titleView.setText(headerText);
	}

	/**
	 * Before popping, the leaving page is refreshed if it is a BaseAccountView, and any exception
	 * there is caught. For example, with the stack [hot, account, sub], sub is popped, account is
	 * shown and refreshed, and the title is reset to tabTitles[3]. With one entry or fewer the
	 * activity finishes and null is returned.
	 */
	public View popView() {
		View currentView = null;
		if (this.viewStack.size() > 1) {
			try {
				if (this.currentView instanceof BaseAccountView) {
					((BaseAccountView) (this.currentView)).refreshView();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.viewStack.pop().clearFocus();
			currentView = viewStack.peek();
			this.currentView = currentView;
			this.centerView.removeAllViews();
			this.centerView.addView(currentView);
			currentView.requestFocus();
			if (this.currentView == accountView) {
				this.setHeaderText(this.tabTitles[3]);
				this.accountView.refreshView();
			}
		} else {
			this.finish();
		}
		return currentView;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onBackPressed() {
		// Order matters: web view history, then busy, then top-level pages, then an open options
		// picker. Only then is a pushed page popped.
		if (BaseAccountView.webViewPage != null && this.currentView == BaseAccountView.webViewPage && this.accountView.webViewPage.webView.canGoBack()) {
			this.accountView.webViewPage.webView.goBack();
			return;
		} else if (this.busy) {
			this.finishWithResult();
			return;
		} else if (currentView == hotView || currentView == accountView || currentView == strategyView || currentView == giftView) {
			super.onBackPressed();
			return;
		} else if (this.accountView.optionsPage != null && this.accountView.optionsPage.pvOptions != null && this.accountView.optionsPage.pvOptions.isShowing()) {
			this.accountView.optionsPage.pvOptions.dismiss();
			return;
		} else if (this.accountView != null && this.accountView.titleChanged) {
			this.accountView.titleChanged = false;
			this.titleView.setText(this.tabTitles[3]);
		}
		// The account page asked for fresh data, so a new PageLoadTask starts, this time through
		// the default execute path.
		if (this.accountView.needReload) {
			this.loadTask = new PageLoadTask(this);
			this.loadTask.execute(new Integer[] {});
		}
		this.popView();
		this.showBottomBar();
	}

	@Override
	public void onClick(View view) {
		if (view == hotButton) {
			selectTab(0);
			return;
		} else if (view == giftButton) {
			selectTab(1);
			return;
		} else if (view == strategyButton) {
			selectTab(2);
			return;
		} else if (view == accountButton) {
			selectTab(3);
			return;
		} else if (backButton == view) {
			if (BaseAccountView.webViewPage != null && this.currentView == BaseAccountView.webViewPage && this.accountView.webViewPage.webView.canGoBack()) {
				this.accountView.webViewPage.webView.goBack();
				return;
			}
			if (this.busy) {
				this.finishWithResult();
				return;
			}
			if (this.currentView == hotView || this.currentView == accountView || this.currentView == strategyView || this.currentView == giftView) {
				this.finish();
				return;
			}
			this.popView();
			this.showBottomBar();
			return;
		} else if (closeButton == view) {
			if (this.busy) {
				this.finishWithResult();
				return;
			}

			if (BaseAccountView.webViewPage != null && this.currentView == BaseAccountView.webViewPage && this.accountView.webViewPage.webView.canGoBack()) {
				popView();
				showBottomBar();
				return;
			}
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		this.busy = false;
		// The layout is set before the user check, so even the finish path has content set.
		this.setContentView(getResources().getIdentifier("kkk_account", "layout", getPackageName()));
		if (KkkService.cachedUserInfo == null) {
			this.finish();
		} else {
			// The mode is read only when a cached user exists; otherwise the activity finishes
			// with openViewMode left at 0.
			this.openViewMode = this.getIntent().getIntExtra("open_view", 0);
			if (this.getIntent().hasExtra("extend")) {
				this.extendData = this.getIntent().getStringExtra("extend");
			}

			// userProfile is static and rebuilt from the cached user on each creation.
			// finishWithResult in mode 1 reads its status.
			AccountActivity.userProfile = new UserProfile();
			AccountActivity.userProfile.setUserId(KkkService.cachedUserInfo.userId);
			AccountActivity.userProfile.setUserName(KkkService.cachedUserInfo.userName);
			AccountActivity.userProfile.setToken(KkkService.cachedUserInfo.token);
			AccountActivity.userProfile.setAccountType(KkkService.cachedUserInfo.accountType);
			AccountActivity.userProfile.setBindStatus(KkkService.cachedUserInfo.bindStatus);
			AccountActivity.userProfile.setStatus(KkkService.cachedUserInfo.status);
			AccountActivity.userProfile.setRechargeLimit(KkkService.cachedUserInfo.rechargeLimit);

			// Order matters: views must be bound before setupPages uses titleView and centerView.
			// Icons must be loaded before selectTab calls updateTabUi, which applies them.
			this.bindViews();
			this.setupPages();
			this.loadDrawables();
			int pageIndex = this.getIntent().getIntExtra("page_index", 0);
			selectTab(pageIndex);
			
			this.loadTask =new PageLoadTask(this);
			// From Honeycomb on, AsyncTask.execute runs tasks one at a time on a shared serial
			// executor; a cached thread pool lets this load run without waiting behind other
			// tasks.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){  
		         loadTask.executeOnExecutor(Executors.newCachedThreadPool(), new Integer[] {});
		    }else{      
		        loadTask.execute(new Integer[] {});
		    }  

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.loadTask != null) {
			// Passing true lets the running background work be interrupted.
			this.loadTask.cancel(true);
		}
		// A newer AccountActivity may already have been created and stored itself before this one
		// is destroyed. Clearing only when instance equals this keeps that newer reference.
		if (instance == this) {
			instance = null;
		}
	}

	public void refreshAccount() {
		if (this.accountView != null) {
			this.accountView.refreshView();
		}
	}

	public void hideBottomBar() {
		if (bottomBar.getVisibility() == View.VISIBLE) {
			bottomBar.setVisibility(View.GONE);
		}
	}

	public void showBottomBar() {
		if (!singleEntry) {
			if (bottomBar.getVisibility() == View.GONE) {
				bottomBar.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Runs a sub-flow at most once per activity, because busy is set before the dispatch, even for
	 * a mode not listed. Mode 1 opens the account web view, mode 2 the phone binding and mode 3
	 * refreshes the account page.
	 */
	public void resumeOpenView() {
		if (this.openViewMode != 0 && !this.busy) {
			this.busy = true;
			switch (this.openViewMode) {
			case 1:
				if (this.accountView != null) {
					this.accountView.openAccountWebview();
				}
				break;
			case 2:
				if (this.accountView != null) {
					this.accountView.showBindPhone();
				}
				break;
			case 3:
				if (this.accountView != null) {
					this.accountView.refreshView();
				}
				break;
			}
		}
	}

	Dialog dialog;
	PageLoadTask loadTask;
}
