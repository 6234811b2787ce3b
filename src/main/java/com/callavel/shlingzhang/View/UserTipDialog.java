/*
 * Shows a two-choice prompt dialog. One choice only dismisses it; the other opens UserInfoActivity
 * through ToActivityUtil and then dismisses. The layout and both listeners are set up in onCreate,
 * so they exist only once the dialog has been shown.
 */
package com.callavel.shlingzhang.View;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.callavel.shlingzhang.Activity.UserInfoActivity;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.ToActivityUtil;

public class UserTipDialog extends AlertDialog {
    private TextView not_perfect_yet;
    private TextView perfect_yet;

    /**
     * Applies the app's AlertDialog style, as UserAgreementlDialog does.
     */
    public UserTipDialog(Context context) {
        this(context, R.style.AlertDialog);
    }

    public UserTipDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected UserTipDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private String msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_tip);
        not_perfect_yet = findViewById(R.id.not_perfect_yet);
        perfect_yet = findViewById(R.id.perfect_yet);
        not_perfect_yet.setOnClickListener(v -> {
            dismiss();
        });
        perfect_yet.setOnClickListener(v -> {

            // Navigation is requested first, so the dialog closes only after the next screen has
            // been asked for.
            ToActivityUtil.toNextActivity(UserInfoActivity.class);
            dismiss();
        });
    }

}
