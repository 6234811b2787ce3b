/*
 * Cache-clearing confirmation. onCreate inflates dialog_clean_cache, wires cancel to close, and
 * wires confirm to run the Onclick passed in and then close. The callback runs on the main thread
 * inside the click, before dismiss.
 */
package com.callavel.shlingzhang.View;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.callavel.shlingzhang.R;

/**
* 描述：清除缓存确认弹框
*
*/
public class CleanCacheDialog extends AlertDialog {

    private TextView determine,cancel;

    public Onclick onclick;

    /**
     * Chains to the theme constructor with the shared AlertDialog style and only then stores the
     * callback, which onCreate reads when confirm is tapped.
     */
    public CleanCacheDialog(Context context, Onclick onclick) {
        this(context, R.style.AlertDialog);
        this.onclick = onclick;
    }

    public CleanCacheDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clean_cache);
        determine = findViewById(R.id.determine);
        cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(v -> CleanCacheDialog.this.dismiss());

        // Confirm clears the cache through the callback and then closes.
        determine.setOnClickListener(v -> {
            onclick.click();
            CleanCacheDialog.this.dismiss();
        });
    }

    public interface Onclick{
        void click();
    }
}
