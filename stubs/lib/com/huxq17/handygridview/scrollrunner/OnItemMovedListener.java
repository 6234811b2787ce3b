package com.huxq17.handygridview.scrollrunner;

/** Stand-in for handygridview (not served by any registry): the grid's adapter moves its data when a dragged item is dropped. */
public interface OnItemMovedListener {
    void onItemMoved(int from, int to);

    boolean isFixed(int position);
}
