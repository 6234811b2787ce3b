package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the badgeview library (not served by any registry): a red number badge drawn over a
 * target view, in the overlay of the target's parent (the layout is left as it is). 0 hides it.
 */
public class QBadgeView extends View {
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final View.OnLayoutChangeListener onTargetLayout = (v, l, t, r, b, ol, ot, or, ob) -> place();
    private View target;
    private int badgeNumber;
    private int badgeGravity = Gravity.END | Gravity.TOP;

    public QBadgeView(Context context) {
        super(context);
        background.setColor(0xFFE84E40);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        setBadgeTextSize(11, true);
        setShowShadow(true);
        setVisibility(GONE);
    }

    public QBadgeView bindTarget(View target) {
        if (this.target != null) this.target.removeOnLayoutChangeListener(onTargetLayout);
        this.target = target;
        // The overlay takes the badge away from any earlier parent.
        ((ViewGroup) target.getParent()).getOverlay().add(this);
        target.addOnLayoutChangeListener(onTargetLayout);
        place();
        return this;
    }

    public QBadgeView setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        place();
        return this;
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        place();
        return this;
    }

    public QBadgeView setBadgeTextSize(int size, boolean isSpValue) {
        text.setTextSize(isSpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()) : size);
        place();
        return this;
    }

    public QBadgeView setShowShadow(boolean showShadow) {
        if (showShadow) background.setShadowLayer(dp(1), 0, dp(1), 0x33000000);
        else background.clearShadowLayer();
        invalidate();
        return this;
    }

    /** Places and draws the badge again over its target; number and settings are kept. */
    public void reset() {
        place();
    }

    private String label() {
        // A negative number is shown here as its digits (for example "-3") on a visible badge. The
        // badgeview library instead draws a plain dot without text for a negative number.
        return badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private void place() {
        setVisibility(badgeNumber == 0 ? GONE : VISIBLE);
        if (target == null) return;
        Paint.FontMetrics fm = text.getFontMetrics();
        int h = (int) Math.ceil(fm.descent - fm.ascent + dp(4));
        int w = Math.max(h, (int) Math.ceil(text.measureText(label()) + dp(8)));
        Rect bounds = new Rect(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
        Rect out = new Rect();
        Gravity.apply(badgeGravity, w, h, bounds, out, getLayoutDirection());
        measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        layout(out.left, out.top, out.right, out.bottom);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        canvas.drawRoundRect(new RectF(dp(1), dp(1), getWidth() - dp(1), getHeight() - dp(1)), r, r, background);
        Paint.FontMetrics fm = text.getFontMetrics();
        canvas.drawText(label(), getWidth() / 2f, r - (fm.ascent + fm.descent) / 2, text);
    }
}
