/*
 * Confirmation dialog for cancelling the account. The cancel button only dismisses it. The confirm
 * button runs the Onclick given to the two-argument constructor and then dismisses. The buttons
 * are looked up and wired in onCreate, when the dialog is first shown.
 */
package com.callavel.shlingzhang.View;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.callavel.shlingzhang.R;

/**
* 描述：注销提醒弹框
*
*/
public class SignOutDialog extends AlertDialog {

    private TextView determine,cancel;

    public Onclick onclick;

    public SignOutDialog(Context context, Onclick onclick) {
        this(context, R.style.AlertDialog);
        this.onclick = onclick;
    }

    public SignOutDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SignOutDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_signout_tip);
        determine = findViewById(R.id.determine);
        cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(v -> SignOutDialog.this.dismiss());

        // The caller's action runs before dismissal. If it throws, the dialog remains on screen.
        determine.setOnClickListener(v -> {
            onclick.click();
            SignOutDialog.this.dismiss();
        });
    }

    /**
     * Single-method callback, so the confirm action can be passed as a lambda.
     */
    public interface Onclick{
        void click();
    }
}
