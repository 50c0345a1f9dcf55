package com.calvira.salam.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.common.utils.ResourceCompat;

/**
 * Gaps of one colour between the items of a list or grid: horizontalSize pixels between columns
 * (or items of a horizontal list) and verticalSize pixels between rows (or items of a vertical
 * list). No gap follows the last column or row. Between rows the colour may be inset from the
 * left and right edges by insetStart and insetEnd pixels (the gap itself stays full width).
 */
public class ColorDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int horizontalSize;
    private final int verticalSize;
    private final int insetStart;
    private final int insetEnd;

    public ColorDividerDecoration(Context context, int colorRes, int horizontalSize, int verticalSize) {
        this(context, colorRes, horizontalSize, verticalSize, 0, 0);
    }

    public ColorDividerDecoration(Context context, int colorRes, int horizontalSize, int verticalSize, int insetStart) {
        this(context, colorRes, horizontalSize, verticalSize, insetStart, 0);
    }

    public ColorDividerDecoration(Context context, int colorRes, int horizontalSize, int verticalSize, int insetStart, int insetEnd) {
        paint.setColor(ResourceCompat.getColorCompat(context, colorRes));
        paint.setStyle(Paint.Style.FILL);
        this.horizontalSize = horizontalSize;
        this.verticalSize = verticalSize;
        this.insetStart = insetStart;
        this.insetEnd = insetEnd;
    }

    /**
     * {spanCount, column, row, rowCount, vertical?1:0} of the item at position, for any layout.
     */
    private int[] place(RecyclerView parent, int position, int itemCount) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            int spans = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int column = lookup.getSpanIndex(position, spans);
            int group = lookup.getSpanGroupIndex(position, spans);
            int lastGroup = lookup.getSpanGroupIndex(itemCount - 1, spans);
            int spanSize = lookup.getSpanSize(position);
            boolean vertical = grid.getOrientation() == RecyclerView.VERTICAL;
            return new int[]{spans, column + spanSize - 1, group, lastGroup + 1, vertical ? 1 : 0};
        }
        boolean vertical = !(lm instanceof LinearLayoutManager)
                || ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
        return vertical ? new int[]{1, 0, position, itemCount, 1} : new int[]{1, 0, position, itemCount, 0};
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        if (position == RecyclerView.NO_POSITION || itemCount == 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int[] p = place(parent, position, itemCount);
        boolean lastColumn = p[1] >= p[0] - 1;
        boolean lastRow = p[2] >= p[3] - 1;
        if (p[4] == 1) {
            outRect.set(0, 0, lastColumn ? 0 : horizontalSize, lastRow ? 0 : verticalSize);
        } else {
            // horizontal layouts: rows of the grid run along the scroll direction
            outRect.set(0, 0, lastRow ? 0 : horizontalSize, lastColumn ? 0 : verticalSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint.getAlpha() == 0) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm == null) {
            return;
        }
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            lm.calculateItemDecorationsForChild(child, offsets);
            int left = lm.getDecoratedLeft(child);
            int right = lm.getDecoratedRight(child);
            int top = lm.getDecoratedTop(child);
            int bottom = lm.getDecoratedBottom(child);
            if (offsets.bottom > 0) {
                c.drawRect(left + insetStart, bottom - offsets.bottom, right - insetEnd, bottom, paint);
            }
            if (offsets.right > 0) {
                c.drawRect(right - offsets.right, top, right, bottom - offsets.bottom, paint);
            }
        }
    }
}
