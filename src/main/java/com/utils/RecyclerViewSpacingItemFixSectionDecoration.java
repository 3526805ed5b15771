/*
 * Spaces a RecyclerView grid like the plain spacing decoration, with outer edges always spaced,
 * but lets section headers of a BaseSectionQuickAdapter take a whole row. Headers get zero
 * offsets. Every other item is placed at its position plus headerOffset, a shift that pushes items
 * after a header to column 0 of the next row. Computed Rects are cached by adapter position.
 * Whenever the data list's hashCode changes, the cache is dropped and header state is replayed up
 * to the current item.
 */
package com.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.HashMap;

public class RecyclerViewSpacingItemFixSectionDecoration extends RecyclerView.ItemDecoration {
    /**
     * Maps adapter position to a copy of the Rect given to it; filled by computeOffsets, header
     * handling and replaySectionOffsets.
     */
    public final HashMap offsetCache = new HashMap();
    public int spanCount;
    public int rowCount;

    /**
     * headerOffset and headerCount build up as items are visited in order, so their values depend
     * on the calls made for earlier positions.
     */
    public int headerOffset = 0;
    public int headerCount = 0;
    /**
     * Column of the last item computed; read when the next header arrives.
     */
    public int lastColumn = 0;
    public int dataHash = 0;

    public final int verticalSpacing;
    public final int horizontalSpacing;
    /**
     * Both are fixed true, so outer edges always receive the full spacing.
     */
    public final boolean horizontalReversed = true;
    public final boolean verticalReversed = true;

    public RecyclerViewSpacingItemFixSectionDecoration(int verticalSpacing, int horizontalSpacing) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;

    }

    public final void computeOffsets(Rect outRect, int childPostion) {
        int column = childPostion % spanCount;
        int row = childPostion / spanCount;
        lastColumn = column;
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
        Rect offsetRect = new Rect();
        offsetRect.set(outRect);
        // Subtracting headerOffset turns the shifted position back into the adapter position used
        // as the cache key.
        int section = childPostion - headerOffset;
        offsetCache.put(section, offsetRect);

    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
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
        int childPosition = parent.getChildAdapterPosition(view) - ((BaseQuickAdapter) parent.getAdapter()).getHeaderLayoutCount();
        int dataSize = ((BaseQuickAdapter) parent.getAdapter()).getData().size();
        if (childPosition >= dataSize) {
            return;
        }

        // A changed list hashCode means items were added, removed or changed, so cached Rects may
        // be stale.
        int dataHashA = dataHash;
        int dataHashB = ((BaseQuickAdapter) parent.getAdapter()).getData().hashCode();
        if (dataHashA != dataHashB) {
            offsetCache.clear();
            dataHash = ((BaseQuickAdapter) parent.getAdapter()).getData().hashCode();
            if (parent.getAdapter() instanceof BaseSectionQuickAdapter) {
                replaySectionOffsets(parent, childPosition, dataSize);
            }

        }


        // A cache hit skips all counting, so headerOffset and headerCount are not updated for that
        // position.
        Rect offsetRect = (Rect) offsetCache.get(childPosition);
        if (offsetRect != null) {
            outRect.set(offsetRect);
            return;
        }
        if (parent.getAdapter() instanceof BaseSectionQuickAdapter) {
            int spanSize = spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            // Position 0 restarts the header counts for a pass from the top.
            if (childPosition == 0) {
                headerCount = 0;
                headerOffset = spanSize - 1;
            }
            if (((SectionEntity) ((BaseSectionQuickAdapter) parent.getAdapter()).getItem(childPosition)).isHeader) {
                headerCount += 1;
                outRect.set(0, 0, 0, 0);

                // With span 3, a header at 0 sets the offset to 2, so items 1 to 4 land on shifted
                // 3 to 6, the last one in column 0. A header at 5 then gives 2 - 0 + 2 + 2 = 6, so
                // item 6 lands on 12, column 0 of a fresh row. That leaves 7 and 8 blank and 9 to
                // 11 for the header.
                if (headerCount == 1) {
                    headerOffset = spanSize - 1;
                } else {
                    headerOffset = (spanSize - 1) - lastColumn + spanSize - 1 + headerOffset;
                }

                Rect offsetRectX = new Rect();
                offsetRectX.set(outRect);
                offsetCache.put(childPosition, offsetRectX);
                return;



            }
        }


        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            if (dataSize % spanCount > 0) {
                rowCount = (dataSize / spanCount) + 1;
            } else {
                rowCount = dataSize / spanCount;
            }
            // Headers seen so far are added as extra rows.
            rowCount += headerCount;

            computeOffsets(outRect, childPosition + headerOffset);

        } else {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                spanCount = dataSize;
                rowCount = 1;
                computeOffsets(outRect, childPosition);

            } else if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                spanCount = 1;
                rowCount = dataSize;
                computeOffsets(outRect, childPosition);
            }
        }

    }

    /**
     * Rebuilds header state and cached Rects for positions before endPosition, in order, so a
     * lookup that starts mid-list gets the same shift as a pass from the top. It uses the same
     * header formula, with rowCount counting only the headers met so far.
     */
    private void replaySectionOffsets(RecyclerView parent, int endPosition, int dataSize) {
        BaseSectionQuickAdapter adapter = (BaseSectionQuickAdapter) parent.getAdapter();
        int spanSize = spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        headerCount = 0;
        headerOffset = spanSize - 1;
        for (int i = 0; i < endPosition; i++) {
            Rect rect = new Rect();
            if (((SectionEntity) adapter.getItem(i)).isHeader) {
                headerCount += 1;
                headerOffset = headerCount == 1 ? spanSize - 1 : (spanSize - 1) - lastColumn + spanSize - 1 + headerOffset;
                offsetCache.put(i, rect);
            } else {
                rowCount = (dataSize + spanCount - 1) / spanCount + headerCount;
                computeOffsets(rect, i + headerOffset);
            }
        }
    }


}
