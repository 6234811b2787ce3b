package com.huxq17.handygridview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.huxq17.handygridview.listener.IDrawer;
import com.huxq17.handygridview.listener.OnItemCapturedListener;
import com.huxq17.handygridview.scrollrunner.OnItemMovedListener;

/**
 * Stand-in for handygridview (not served by any registry): a GridView where, in TOUCH mode, a
 * long press picks an item up, the item follows the finger, and dropping it on another item moves
 * it there through the adapter's OnItemMovedListener (items it reports as fixed stay put).
 */
public class HandyGridView extends GridView {

    public enum MODE {
        TOUCH(1), NONE(2);

        private final int value;

        MODE(int value) {
            this.value = value;
        }

        public static MODE get(int value) {
            for (MODE mode : values()) {
                if (mode.value == value) return mode;
            }
            return null;
        }
    }

    private final GestureDetector detector;
    private MODE mode = MODE.NONE;
    private IDrawer drawer;
    private boolean drawerInFront;
    private OnItemCapturedListener onItemCapturedListener;
    private boolean autoOptimize = true;
    private int scrollSpeed;
    private View dragged;
    private int dragFrom;
    private float downX, downY;

    public HandyGridView(Context context) {
        this(context, null);
    }

    public HandyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                capture(e);
            }
        });
    }

    public MODE getMode() {
        return mode;
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    public boolean isNoneMode() {
        return mode == MODE.NONE;
    }

    public boolean isTouchMode() {
        return mode == MODE.TOUCH;
    }

    /** Kept for the caller; a GridView has no gaps to fill after a drop. */
    public void setAutoOptimize(boolean autoOptimize) {
        this.autoOptimize = autoOptimize;
    }

    /** Kept for the caller; moves apply at the drop, without a swap animation. */
    public void setScrollSpeed(int scrollSpeed) {
        this.scrollSpeed = scrollSpeed;
    }

    /** The drawer paints at the grid's bottom-right corner, over the items when inFront, else under them. */
    public void setDrawer(IDrawer drawer, boolean inFront) {
        this.drawer = drawer;
        this.drawerInFront = inFront;
        invalidate();
    }

    public void setOnItemCapturedListener(OnItemCapturedListener listener) {
        onItemCapturedListener = listener;
    }

    private void capture(MotionEvent e) {
        int position = pointToPosition((int) e.getX(), (int) e.getY());
        if (position == INVALID_POSITION || !(getAdapter() instanceof OnItemMovedListener)
                || ((OnItemMovedListener) getAdapter()).isFixed(position)) return;
        dragged = getChildAt(position - getFirstVisiblePosition());
        dragFrom = position;
        downX = e.getX();
        downY = e.getY();
        // The items and the list stop handling this gesture; the drag owns it.
        MotionEvent cancel = MotionEvent.obtain(e);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        if (onItemCapturedListener != null) onItemCapturedListener.onItemCaptured(dragged, position);
        invalidate();
    }

    private void drop(MotionEvent e) {
        View view = dragged;
        dragged = null;
        view.setTranslationX(0);
        view.setTranslationY(0);
        OnItemMovedListener mover = (OnItemMovedListener) getAdapter();
        int to = e.getActionMasked() == MotionEvent.ACTION_UP ? pointToPosition((int) e.getX(), (int) e.getY()) : INVALID_POSITION;
        boolean move = to != INVALID_POSITION && to != dragFrom && !mover.isFixed(to);
        if (onItemCapturedListener != null) onItemCapturedListener.onItemReleased(view, move ? to : dragFrom);
        if (move) {
            mover.onItemMoved(dragFrom, to);
            if (getAdapter() instanceof BaseAdapter) ((BaseAdapter) getAdapter()).notifyDataSetChanged();
        }
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mode == MODE.TOUCH) detector.onTouchEvent(ev);
        if (dragged == null) return super.dispatchTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            dragged.setTranslationX(ev.getX() - downX);
            dragged.setTranslationY(ev.getY() - downY);
            invalidate();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            drop(ev);
        }
        return true;
    }

    /** The dragged item is drawn last, over the others. */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        int d = dragged == null ? -1 : indexOfChild(dragged);
        if (d < 0) return i;
        if (i == childCount - 1) return d;
        return i >= d ? i + 1 : i;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (drawer != null && !drawerInFront) draw(drawer, canvas);
        super.dispatchDraw(canvas);
        if (drawer != null && drawerInFront) draw(drawer, canvas);
    }

    private void draw(IDrawer drawer, Canvas canvas) {
        int save = canvas.save();
        drawer.onDraw(canvas, getWidth(), getHeight());
        canvas.restoreToCount(save);
    }
}
