/*
 * A screen that gives BaseActivity its layout id and, in the initData hook, reads two intent
 * extras and passes the bound web view and the url to WebviewTool.
 */
package com.callavel.shlingzhang.Activity;

import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.WebviewTool;

/**
 * Shows the page in the "url" extra, with the "title" extra in the toolbar.
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.return_back)
    ImageView return_back;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when an extra is missing, so a caller that omits "title" or
        // "url" passes null on to setTitle or initWebView.
        setTitle(getIntent().getStringExtra("title"));
        new WebviewTool().initWebView(mWebView, getIntent().getStringExtra("url"));
    }
}
