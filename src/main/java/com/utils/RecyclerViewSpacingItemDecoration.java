/*
 * Spaces the items of a RecyclerView backed by a BaseQuickAdapter so that neighbours are separated
 * by the full spacing, in grids and in both linear orientations. getItemOffsets works out the
 * column and row counts into spanCount and rowCount. computeOffsets then splits the spacing across
 * each item's edges using those fields. Header and footer views, and positions past the data, get
 * no offset.
 */
package com.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class RecyclerViewSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int verticalSpacing;
    public final int horizontalSpacing;
    public final boolean horizontalReversed;
    public final boolean verticalReversed;
    /**
     * spanCount and rowCount are rewritten on every getItemOffsets call before computeOffsets
     * reads them.
     */
    public int spanCount;
    public int rowCount;

    public RecyclerViewSpacingItemDecoration(int verticalSpacing, int horizontalSpacing, boolean horizontalReversed, boolean verticalReversed) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
        this.horizontalReversed = horizontalReversed;
        this.verticalReversed = verticalReversed;
    }

    /**
     * Each gap gets horizontalSpacing in total: with spacing 30 and 3 columns, left/right become
     * 0/20, 10/10 and 20/0, so outer edges get 0. Reversed gives 30/10, 20/20 and 10/30, which
     * adds 30 on the outer edges. Rows work the same way with verticalSpacing and rowCount.
     */
    public final void computeOffsets(Rect outRect, int childPostion) {
        int column = childPostion % spanCount;
        int row = childPostion / spanCount;
        if (verticalReversed) {
            outRect.top = verticalSpacing - verticalSpacing * row / rowCount;
            outRect.bottom = verticalSpacing * (row + 1) / rowCount;
        } else {
            outRect.top = verticalSpacing * row / rowCount;
            outRect.bottom = verticalSpacing - verticalSpacing * (row + 1) / rowCount;
        }
        if (horizontalReversed) {
            outRect.left = horizontalSpacing - horizontalSpacing * column / spanCount;
            outRect.right = horizontalSpacing * (column + 1) / spanCount;

        } else {
            outRect.left = horizontalSpacing * column / spanCount;
            outRect.right = horizontalSpacing - horizontalSpacing * (column + 1) / spanCount;
        }
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The check only logs; the casts below still need a BaseQuickAdapter.
        try {
            if (!(parent.getAdapter() instanceof BaseQuickAdapter)) {
                throw new Exception("adapter need extend BaseQuickAdapter");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (view.equals(((BaseQuickAdapter) parent.getAdapter()).getHeaderLayout()) || view.equals(((BaseQuickAdapter) parent.getAdapter()).getFooterLayout())) {
            return;
        }

        // Subtracting the header count turns the adapter position into an index into getData().
        int childPostion = parent.getChildAdapterPosition(view) - ((BaseQuickAdapter) parent.getAdapter()).getHeaderLayoutCount();
        int dataSize = ((BaseQuickAdapter) parent.getAdapter()).getData().size();
        if (childPostion >= dataSize) {
            return;
        }
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            // Rounds up: 7 items in 3 spans give 3 rows.
            if (dataSize % spanCount > 0) {
                rowCount = (dataSize / spanCount) + 1;
            } else {
                rowCount = dataSize / spanCount;
            }
            computeOffsets(outRect, childPostion);

        } else {
            // Any other layout manager is cast to LinearLayoutManager; horizontal puts all items
            // in one row, vertical puts them in one column.
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                spanCount = dataSize;
                rowCount = 1;
                computeOffsets(outRect, childPostion);

            } else if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                spanCount = 1;
                rowCount = dataSize;
                computeOffsets(outRect, childPostion);
            }
        }

    }


}
