package com.to.aboomy.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the com.to.aboomy banner library (not served by any registry): a RelativeLayout
 * holding an androidx ViewPager whose pages come from a HolderCreator, with dots and auto-play.
 */
public class Banner extends RelativeLayout {
    private static final long INTERVAL = 3000;
    private final ViewPager pager;
    private final List<Object> pages = new ArrayList<>();
    private HolderCreator holderCreator;
    private IndicatorView indicator;
    private boolean autoPlay = true;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Past the last page this scrolls back to the first page across every page in between,
            // whereas the library's banner can loop on endlessly in one direction.
            if (pages.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size(), true);
            postDelayed(this, INTERVAL);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = holderCreator.createView(getContext(), position, pages.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.setCurrent(position);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setHolderCreator(HolderCreator holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    /** A copy of the list is shown; pages are built again on every call. */
    public void setPages(List<?> list) {
        pages.clear();
        if (list != null) pages.addAll(list);
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        if (indicator != null) {
            indicator.setCount(pages.size());
            indicator.setCurrent(0);
        }
        restart();
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        restart();
    }

    /** An indicator without a parent is placed at the bottom centre of the banner; one laid out elsewhere stays there. */
    public Banner setIndicator(IndicatorView indicatorView) {
        if (indicator != null && indicator != indicatorView && indicator.getParent() == this) removeView(indicator);
        indicator = indicatorView;
        if (indicatorView == null) return this;
        if (indicatorView.getParent() instanceof Banner && indicatorView.getParent() != this) {
            ((Banner) indicatorView.getParent()).removeView(indicatorView);
        }
        if (indicatorView.getParent() == null) {
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            lp.addRule(CENTER_HORIZONTAL);
            lp.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
            addView(indicatorView, lp);
        }
        indicatorView.setCount(pages.size());
        indicatorView.setCurrent(pager.getCurrentItem());
        return this;
    }

    /** Neighbour pages show sideWidth pixels beside the current one, pageMargin pixels apart. */
    public Banner setPageMargin(int sideWidth, int pageMargin) {
        pager.setClipToPadding(false);
        pager.setPadding(sideWidth + pageMargin, 0, sideWidth + pageMargin, 0);
        pager.setPageMargin(pageMargin);
        return this;
    }

    public Banner setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        pager.setPageTransformer(reverseDrawingOrder, transformer);
        return this;
    }

    private void restart() {
        removeCallbacks(next);
        if (autoPlay && isAttachedToWindow()) postDelayed(next, INTERVAL);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Holds the play while a finger is down.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) removeCallbacks(next);
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) restart();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
