/*
 * Risk notice dialog that loads a fixed web page and offers two buttons. One button only dismisses
 * the dialog. The other runs the caller's Onclick and then dismisses. The callback comes from the
 * two-argument constructor, and the views are bound and wired in onCreate on first show.
 */
package com.callavel.shlingzhang.View;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.WebviewTool;

/**
* 描述：风控提示弹框
*
*/
public class RiskTipDialog  extends AlertDialog {

    private WebView webView;
    public Onclick onclick;
    private TextView not_perfect_yet,perfect_yet ,user_agreement , privacy_policy;

    public RiskTipDialog(Context context, Onclick onclick) {
        this(context, R.style.AlertDialog);
        this.onclick = onclick;
    }

    public RiskTipDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected RiskTipDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_risk_tip);
        not_perfect_yet = findViewById(R.id.not_perfect_yet);
        // Touches outside the dialog do nothing, so the user has to answer through one of the
        // buttons.
        setCanceledOnTouchOutside(false);
        user_agreement = findViewById(R.id.user_agreement);
        privacy_policy = findViewById(R.id.privacy_policy);
        webView = findViewById(R.id.mWebView);
        perfect_yet = findViewById(R.id.perfect_yet);
        not_perfect_yet.setOnClickListener(v -> RiskTipDialog.this.dismiss());
        // click() runs before dismiss(), so the caller's action happens while the dialog is still
        // up. If the action throws, dismiss() is never reached and the dialog stays open.
        perfect_yet.setOnClickListener(v -> {
            onclick.click();
            RiskTipDialog.this.dismiss();
        });
        new WebviewTool().initWebView(webView , "https://app.example/Webpage/risk.html");
    }

    /**
     * Single-method callback, so callers can pass a lambda for the confirm action.
     */
    public interface Onclick{
        void click();
    }
}
