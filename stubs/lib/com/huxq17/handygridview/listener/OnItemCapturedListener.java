package com.huxq17.handygridview.listener;

import android.view.View;

/** Stand-in for handygridview (not served by any registry): told when a drag picks an item up and when it lets it go. */
public interface OnItemCapturedListener {
    void onItemCaptured(View v, int position);

    void onItemReleased(View v, int position);
}
