package cn.draritro.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.api.SdkApiClient;
import cn.draritro.sdk.util.ResourceUtil;
import cn.draritro.sdk.util.ToastUitl;

import org.json.JSONObject;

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

	/** Inflates the page's layout, by name, into this page. */
	protected void inflate(String layout) {
		LayoutInflater.from(getContext()).inflate(ResourceUtil.getIdentifier(getContext(), "layout", layout), this);
	}

	/** The view of that id name on this page. */
	@SuppressWarnings("unchecked")
	protected <T extends View> T find(String id) {
		return (T) findViewById(ResourceUtil.getIdentifier(getContext(), "id", id));
	}

	/**
	 * The deciphered answer to this page's request; null when it failed, after the toast that the
	 * login screens give (网络异常 without an answer, else the server's msg).
	 */
	protected JSONObject answer(String result, String action) {
		try {
			return new JSONObject(SdkApiClient.getInstance(getContext()).decryptResponse(result));
		} catch (Exception e) {
			String msg = "";
			try {
				msg = ", " + new JSONObject(result).getString("msg");
			} catch (Exception notJson) {
				e.printStackTrace();
			}
			ToastUitl.ToastMessage(getContext(), (TextUtils.isEmpty(result) ? "网络异常, " : "") + action + "失败" + msg);
			return null;
		}
	}

	/** After a change: the success toast, then back to the account page, which shows the change. */
	protected void done(String action) {
		ToastUitl.ToastMessage(getContext(), action + "成功");
		((AccountActivity) activity).popView();
		((AccountActivity) activity).showBottomBar();
	}
}
