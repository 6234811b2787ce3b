package www.linwg.org.lib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/** Stand-in for LCardView (not served by any registry): an androidx CardView (takes CardView's card* attributes), setCardBackgroundColor included. */
public class LCardView extends CardView {
    public LCardView(Context context) {
        super(context);
    }

    public LCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
