package cn.draritro.commonsdk;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.draritro.commonsdk.api.KKKCallback;
import cn.draritro.control.CommonSdkMangerImpl;

/**
 * A web page of the company's (GM, notice, bind phone) at the "gm_url" extra. The page talks back
 * through the script object "commonsdk": the bind-phone page calls onBindPhone(phone) when the
 * phone is bound, which hands the phone to the game and closes the page.
 */
public class GmPageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(this, "commonsdk");
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("gm_url"));
    }

    @JavascriptInterface
    public void onBindPhone(String phone) {
        KKKCallback callback = CommonSdkMangerImpl.getInstance().webCallback;
        if (callback != null) {
            callback.onSuccess(phone);
        }
        finish();
    }
}
