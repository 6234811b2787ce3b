/*
 * Gives every RecyclerView item the same pixel gap on all four sides, so two neighbouring items
 * end up twice the offset apart. For example, an offset of 8 gives 16 px between them and 8 px at
 * the list edges.
 */
package com.callavel.shlingzhang.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private int mItemOffset;

    public ItemOffsetDecoration(int itemOffset) {
        mItemOffset = itemOffset;
    }

    public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
        // The dimension resource is converted to whole pixels for the current screen density.
        this(context.getResources().getDimensionPixelSize(itemOffsetId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites whatever the superclass put in outRect with the same offset on every side.
        outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
    }
}
