/*
 * Shows a themed dialog with the given text in both its title and a second text view, and a
 * WebView below that WebviewTool loads from the given url. The three-argument constructor stores
 * text and url. onCreate runs when the dialog is first shown and copies them into the views. It
 * also hides the confirm row, so the close icon is the only dismiss control inside the dialog.
 */
package com.callavel.shlingzhang.View;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.WebviewTool;

public class UserAgreementlDialog extends AlertDialog {
    private WebView mWebView;
    LinearLayout oklinear;
    ImageView close;
    private String url;
    private String text;
    private TextView useragreementred;
    private TextView titledialog;


    public UserAgreementlDialog(Context context, String text, String url) {
        this(context, R.style.AlertDialog);
        this.url = url;
        this.text = text;
    }


    /**
     * Leaves text and url null; only the three-argument constructor fills them before onCreate
     * reads them.
     */
    public UserAgreementlDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_protocol);
        mWebView = findViewById(R.id.mWebview);
        titledialog = findViewById(R.id.titledialog);
        useragreementred = findViewById(R.id.useragreementred);
        oklinear = findViewById(R.id.oklinear);
        close = findViewById(R.id.close);
        oklinear.setVisibility(View.GONE);
        close.setOnClickListener(v -> dismiss());
        titledialog.setText(text);
        useragreementred.setText(text);
        new WebviewTool().initWebView(mWebView, url);
    }

}
