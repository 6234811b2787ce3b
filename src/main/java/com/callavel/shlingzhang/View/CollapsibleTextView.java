package com.callavel.shlingzhang.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text that is cut to COLLAPSED_LINES lines, with a 展开/收起 toggle under it. The toggle is
 * shown only when the text is longer than that. A tap on the text itself goes to this layout's own
 * click listener.
 */
public class CollapsibleTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 4;

    private TextView content;
    private TextView toggle;
    private boolean collapsed = true;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new TextView(context);
        content.setTextColor(Color.parseColor("#FF333333"));
        content.setTextSize(15);
        toggle = new TextView(context);
        toggle.setTextColor(Color.parseColor("#FF1E5EBE"));
        toggle.setTextSize(14);
        toggle.setVisibility(GONE);
        toggle.setOnClickListener(v -> setCollapsed(!collapsed));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows text collapsed. The line count is known only once laid out, so the toggle is decided
     * just before the first draw (a recycled list row starts over).
     */
    public void setText(String text) {
        content.setText(text);
        content.setMaxLines(Integer.MAX_VALUE);
        toggle.setVisibility(GONE);
        collapsed = true;
        content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                content.getViewTreeObserver().removeOnPreDrawListener(this);
                if (content.getLineCount() > COLLAPSED_LINES) {
                    toggle.setVisibility(VISIBLE);
                    setCollapsed(true);
                    // Skips this frame; the next one is laid out collapsed.
                    return false;
                }
                return true;
            }
        });
    }

    private void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
        content.setMaxLines(collapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
        toggle.setText(collapsed ? "展开" : "收起");
    }
}
