package com.callavel.shlingzhang.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A channel tag: a TextView that can show a delete icon at its right edge. While the icon is
 * shown, a tap on the icon area reports this view to the OnTagDeleteListener.
 */
public class TagView extends AppCompatTextView {

    private boolean showDelete;
    private OnTagDeleteListener onTagDeleteListener;

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showDeleteIcon(boolean show) {
        showDelete = show;
        setCompoundDrawablesWithIntrinsicBounds(0, 0, show ? android.R.drawable.ic_delete : 0, 0);
    }

    public void setOnTagDeleteListener(OnTagDeleteListener onTagDeleteListener) {
        this.onTagDeleteListener = onTagDeleteListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon area is the right padding plus the icon. The whole gesture is kept there so
        // the release can be reported; touches elsewhere behave as on a plain TextView.
        if (showDelete && onTagDeleteListener != null && event.getX() >= getWidth() - getTotalPaddingRight()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                onTagDeleteListener.onDelete(this);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnTagDeleteListener {
        void onDelete(View tagView);
    }
}
