/*
 * Shows an agreement page inside a dialog. The three-argument constructor stores a caption and a
 * page address. Then onCreate, which Android runs when the dialog is first shown, inflates the
 * layout and puts the caption into both text views. It then hands the web view and the address to
 * WebviewTool. The close icon only dismisses the dialog.
 */
package com.callavel.shlingzhang.View;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.WebviewTool;

/**
* 描述：用户协议弹框
*
*/
public class ProtocolDialog  extends AlertDialog {

    private WebView mWebView;

    private String text;

    ImageView close;

    private String url;

    private TextView useragreementred, titledialog;

    /**
     * The themed constructor runs first, and the fields are assigned before show() triggers
     * onCreate, which reads them.
     */
    public ProtocolDialog(Context context, String text , String url) {
        this(context, R.style.AlertDialog);
        this.url = url;
        this.text = text;
    }

    public ProtocolDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_protocol);
        mWebView = findViewById(R.id.mWebview);
        titledialog = findViewById(R.id.titledialog);
        useragreementred = findViewById(R.id.useragreementred);
        close = findViewById(R.id.close);
        close.setOnClickListener(v -> ProtocolDialog.this.dismiss());
        titledialog.setText(text );
        useragreementred.setText(text );
        new WebviewTool().initWebView(mWebView , url);
    }

}
