package com.cfmmc.app.cfmmckh.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cfmmc.app.cfmmckh.common.CfmmcCallback;

import org.json.JSONArray;

/**
 * Stand-in for the CFMMC account-opening SDK (not served by any registry): shows the address
 * given in extra "cfmmcUrl" in a WebView, titled with the broker id of extra "brokerId". Opening
 * no account, it reports code 0 to the CfmmcCallback of extra "cfmmcCallback" when the screen ends,
 * with a JSON array of that broker id and address.
 */
public class CfmmcMainActivity extends Activity {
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

    @Override
    public void finish() {
        CfmmcCallback callback = (CfmmcCallback) getIntent().getSerializableExtra("cfmmcCallback");
        callback.onResult(0, new JSONArray().put(getIntent().getStringExtra("brokerId"))
                .put(getIntent().getStringExtra("cfmmcUrl")).toString());
        super.finish();
    }
}
