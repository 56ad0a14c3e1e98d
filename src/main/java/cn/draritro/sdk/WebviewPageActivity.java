package cn.draritro.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import cn.draritro.sdk.api.JavaScriptImp;

/**
 * A web page of the SDK (extra "webview_url"). Its scripts reach the SDK through JavaScriptImp as
 * the object "android": the user and role data, and the real-name result.
 */
public class WebviewPageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new JavaScriptImp(this), "android");
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("webview_url"));
	}
}
