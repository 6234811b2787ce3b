package com.huxq17.handygridview.listener;

import android.graphics.Canvas;

/** Stand-in for handygridview (not served by any registry): draws extra content on the grid; (x, y) is the grid's bottom-right corner. */
public interface IDrawer {
    void onDraw(Canvas canvas, int x, int y);
}
