/*
 * Risk statement dialog that shows caller-supplied text and lets the user continue only after
 * ticking an agreement checkbox. Both caller-facing constructors store the text and a confirm
 * callback. onCreate binds the views, makes the close icon dismiss the dialog and gates the
 * confirm button on the checkbox. A ticked box runs the callback and closes the dialog. An
 * unticked box shows a toast and keeps the dialog open.
 */
package com.callavel.shlingzhang.View;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.UIUtils;

/**
* 描述：风险声明
*
*/
public class StatementDialog  extends AlertDialog {

    ImageView close;
    CheckBox checkBox;

    private String text;
    public Onclick onclick;
    private TextView textView,determine;

    Context context;

    public StatementDialog(Context context, String text ,Onclick onclick) {
        this(context, R.style.AlertDialog);
        this.text = text;
        this.context = context;
        this.onclick = onclick;
    }

    /**
     * A method reference turns an OnListener into an Onclick, so both listener styles share one
     * path. The cast is needed because listener::onAgree fits both interfaces, which would make
     * the constructor call ambiguous.
     */
    public StatementDialog(Context context, String text, OnListener listener) {
        this(context, text, (Onclick) listener::onAgree);
    }

    public StatementDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_statement);
        textView = findViewById(R.id.text);
        textView.setText(text);
        determine = findViewById(R.id.determine);
        close = findViewById(R.id.close);
        checkBox = findViewById(R.id.agree);
        close.setOnClickListener(v -> StatementDialog.this.dismiss());
        determine.setOnClickListener(v -> {
            // The checkbox state is read at click time, so ticking it at any point before pressing
            // confirm is enough.
            if (checkBox.isChecked()){
                onclick.click();
                StatementDialog.this.dismiss();
            }else {
                Toast.makeText(UIUtils.getActivity(), "需同意协议才能继续", Toast.LENGTH_LONG).show();
            }
        });
    }

    public interface Onclick{
        void click();
    }

    public interface OnListener{
        void onAgree();
    }
}
