/*
 * Sets each grid cell's offsets so neighbouring cells share one spacing; getItemOffsets takes the
 * column from the adapter position and splits the gap between the cells on either side.
 */
package com.jallezo.herbert.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between the cells of a grid. With includeEdge the outer border gets the same gap.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration
{

    private int spanCount;
    private int spacingPx;
    private boolean includeEdge;

    public SpacingItemDecoration(int spanCount, int spacingPx, boolean includeEdge)
    {
        this.spanCount = spanCount;
        this.spacingPx = spacingPx;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        if (includeEdge)
        {
            // With 3 columns and 30 px, columns get left/right 30/10, 20/20 and 10/30, so each
            // inner gap adds up to 30 and both outer edges get 30.
            outRect.left = spacingPx - column * spacingPx / spanCount;
            outRect.right = (column + 1) * spacingPx / spanCount;
            if (position < spanCount) outRect.top = spacingPx;
            outRect.bottom = spacingPx;
        }
        else
        {
            // Same 3 columns and 30 px: 0/20, 10/10 and 20/0, so the outer edges stay 0 and only
            // rows after the first get a top gap.
            outRect.left = column * spacingPx / spanCount;
            outRect.right = spacingPx - (column + 1) * spacingPx / spanCount;
            if (position >= spanCount) outRect.top = spacingPx;
        }
    }

}
