package com.callavel.shlingzhang.View;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.callavel.shlingzhang.R;

/**
 * 加载中弹框: a spinner with a message, shown by BaseActivity and BaseFragment while they wait.
 */
public class LoadingDialog extends Dialog {

    private TextView loading_text;

    /**
     * The content is set here rather than in onCreate, so setText works before and after show().
     */
    public LoadingDialog(Context context) {
        super(context, R.style.TransparentDialog);
        setContentView(R.layout.dialog_loading);
        loading_text = findViewById(R.id.loading_text);
    }

    public void setText(String text) {
        loading_text.setText(text);
    }
}
