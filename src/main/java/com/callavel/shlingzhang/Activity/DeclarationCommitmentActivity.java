/*
 * Loads an agreement page in a WebView and lets that page report its checkbox state through a
 * JavaScript bridge named "android". The next button checks the last reported state and opens the
 * signature screen only when it is "true". It passes on five extras from the previous screen: the
 * two ID card image paths, the name, the ID number and the trading account.
 */
package com.callavel.shlingzhang.Activity;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.WebviewTool;

public class DeclarationCommitmentActivity extends BaseActivity {
    @BindView(R.id.mWebView)
    WebView mWebView;
    /**
     * Starts empty, so the next button refuses until the page calls checkboxStatus. Any value
     * other than the exact string "true" also refuses.
     */
    String checkboxStatus = "";
    @BindView(R.id.nexttext)
    TextView nexttext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_declaration_commitment;
    }

    @Override
    protected void initData() {
        setSystemInvadeBlack(true);
        setTitle("咨询服务协议签署");
        WebviewTool webviewTool = new WebviewTool();
        webviewTool.initWebView(mWebView, "https://app.example/Webpage/agreement.html");
        // Page script reaches this activity under the name "android". Only methods marked
        // @JavascriptInterface, here checkboxStatus, can be called from it.
        mWebView.addJavascriptInterface(this, "android");
        // The extras are read once, when initData runs. An extra missing from the starting intent
        // gives null as the value in its pair.
        String[][] extras = new String[][]{{"idcardPositivePath", getIntent().getStringExtra("idcardPositivePath")},
                {"idcardBackPath", getIntent().getStringExtra("idcardBackPath")},
                {"name", getIntent().getStringExtra("name")},
                {"idcardno", getIntent().getStringExtra("idcardno")},
                {"tradingaccount", getIntent().getStringExtra("tradingaccount")}

        };
        nexttext.setOnClickListener(view -> {
                    if (checkboxStatus.equals("true")) {
                        ToActivityUtil.toNextActivity(SignatureActivity.class, extras);
                    } else Toast("必需勾选全部协议才能进行下一步");
                }
        );

    }

    @JavascriptInterface
    public void checkboxStatus(String status) {
        this.checkboxStatus = status;
    }
}
