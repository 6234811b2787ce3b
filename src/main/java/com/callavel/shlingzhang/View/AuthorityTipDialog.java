/*
 * No-permission notice with a single button. onCreate inflates its layout and the button only
 * dismisses, so the dialog takes no callback and reports nothing back.
 */
package com.callavel.shlingzhang.View;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.callavel.shlingzhang.R;

/**
* 描述：无权限提示弹框，告知用户暂无权限查看该内容
*
*/
public class AuthorityTipDialog extends AlertDialog {

    private TextView determine;

    public AuthorityTipDialog(Context context) {
        this(context, R.style.AlertDialog);
    }

    public AuthorityTipDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_authority_tip);
        determine = findViewById(R.id.determine);
        // Closing is the button's only effect. A caller that must react can listen for the
        // dialog's dismissal instead.
        determine.setOnClickListener(v -> AuthorityTipDialog.this.dismiss());
    }
}
