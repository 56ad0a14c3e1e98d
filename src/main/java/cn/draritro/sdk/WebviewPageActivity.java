package cn.draritro.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** A web page of the SDK (extra "webview_url"). */
public class WebviewPageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("webview_url"));
	}
}
