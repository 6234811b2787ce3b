package com.callavel.shlingzhang.Tools;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView 初始化
 */
public class WebviewTool {

    /**
     * Enables JavaScript and DOM storage, keeps link navigation inside the WebView and loads url.
     */
    public void initWebView(WebView webView, String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With a WebViewClient set, links open in this WebView instead of the browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
