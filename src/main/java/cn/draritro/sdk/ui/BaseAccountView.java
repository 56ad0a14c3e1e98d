package cn.draritro.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/** A page of the account centre (AccountActivity), made in that activity's context. */
public class BaseAccountView extends LinearLayout {
	/** The page that shows a web page, if one is open. */
	public static BaseAccountView webViewPage;
	public WebView webView;
	/** A page's option picker. */
	public PopupWindow pvOptions;
	private Activity activity;

	public BaseAccountView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		activity = (Activity) context;
	}

	public Activity getAccountActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/** Shows the account's current data again. */
	public void refreshView() {
	}
}
