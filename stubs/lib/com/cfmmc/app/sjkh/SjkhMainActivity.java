package com.cfmmc.app.sjkh;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the CFMMC account-opening SDK (not served by any registry): shows the address
 * given in extra "cfmmcUrl" in a WebView, titled with the broker id of extra "brokerId".
 */
public class SjkhMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String brokerId = getIntent().getStringExtra("brokerId");
        if (brokerId != null) {
            setTitle(brokerId);
        }
        String url = getIntent().getStringExtra("cfmmcUrl");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
