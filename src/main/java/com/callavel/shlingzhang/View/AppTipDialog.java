/*
 * Confirmation dialog. Showing it runs onCreate, which inflates the tip layout and wires two
 * buttons: cancel only closes, and confirm calls the Onclick handed to the constructor. That
 * callback is stored after the theme constructor runs, and the button views exist only from
 * onCreate on.
 */
package com.callavel.shlingzhang.View;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.callavel.shlingzhang.R;

/**
* 描述：应用提示弹框
*
*/
public class AppTipDialog extends AlertDialog {

    private TextView determine,cancel;

    /**
     * Public, so it can be replaced after construction. It is read only when confirm is tapped.
     */
    public Onclick onclick;

    public AppTipDialog(Context context, Onclick onclick) {
        this(context, R.style.AlertDialog);
        this.onclick = onclick;
    }

    public AppTipDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_tip);
        determine = findViewById(R.id.determine);
        cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(v -> AppTipDialog.this.dismiss());

        // Confirm runs the callback and then closes. Cancel closes without calling it.
        determine.setOnClickListener(v -> {
            onclick.click();
            AppTipDialog.this.dismiss();
        });
    }

    public interface Onclick{
        void click();
    }
}
