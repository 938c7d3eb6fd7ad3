/*
 * Item decoration that reserves space around each list item and paints the dividers into that
 * space. getItemOffsets and onDraw use the same rules through isHorizontal, hasDividerBefore and
 * hasDividerAfter, so each painted rectangle falls in the space the offsets reserved. The public
 * fields are read again on every offset and draw pass, so a change takes effect at the next
 * layout.
 */
package app.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decoration.ItemSpacing;

/**
 * Draws dividers of one color between a list's items: below each item in a list (or right of it
 * in a horizontal list), and also between the columns in grid mode. A transparent color only
 * leaves the gap.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    /** Decides per item: no divider below a collapsed row, a divider above a visible one. */
    public RowStyleRules itemFilter;
    public ItemSpacing itemSpacing;
    public boolean gridMode;
    public boolean drawTopDivider;
    public boolean drawBottomDivider;

    public final int rowSize;
    public final int columnSize;
    public final Paint paint = new Paint();

    /**
     * rowSize is the divider between rows (or between the items of a horizontal list), columnSize
     * the divider between the columns of a grid, both in pixels.
     */
    public DividerDecoration(Context context, int color, float rowSize, float columnSize) {
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.FILL);
        // Sizes are rounded to whole pixels, so 1.5f becomes 2 and 0.4f becomes 0, which leaves no
        // visible divider.
        this.rowSize = Math.round(rowSize);
        this.columnSize = Math.round(columnSize);
    }

    private static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids are excluded here and always
        // take the vertical path, whatever their orientation.
        return manager instanceof LinearLayoutManager && !(manager instanceof GridLayoutManager)
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
    }

    private boolean hasDividerAfter(int position, int count) {
        // An unbound view (position -1) or a collapsed row gets nothing below it. Every other row
        // except the last gets a divider. With count 5, position 4 gets one only when
        // drawBottomDivider is set.
        if (position < 0 || itemFilter != null && itemFilter.isRowCollapsed(position)) {
            return false;
        }
        return position < count - 1 || drawBottomDivider;
    }

    private boolean hasDividerBefore(int position) {
        // The first item follows drawTopDivider alone. Later items need an itemFilter that marks
        // the row visible, so without a filter only position 0 can have a top divider.
        return position == 0 ? drawTopDivider : itemFilter != null && itemFilter.isRowVisible(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        int spacing = itemSpacing == null ? 0 : Math.round(itemSpacing.px);
        // The spacing is set on all four sides even for an unbound view, which then returns
        // without any divider space.
        outRect.set(spacing, spacing, spacing, spacing);
        if (position < 0) {
            return;
        }
        if (isHorizontal(parent)) {
            // In a horizontal list only the gap to the right of every item except the last is
            // added; the top, bottom and column rules do not apply.
            if (position < count - 1) {
                outRect.right += rowSize;
            }
            return;
        }
        if (hasDividerBefore(position)) {
            outRect.top += rowSize;
        }
        if (hasDividerAfter(position, count)) {
            outRect.bottom += rowSize;
        }
        if (gridMode) {
            outRect.right += columnSize;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Nothing is painted when the paint is fully transparent, but the offsets still leave the
        // gaps.
        if (paint.getAlpha() == 0) {
            return;
        }
        int count = state.getItemCount();
        boolean horizontal = isHorizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0) {
                continue;
            }
            // Translation is added so the dividers move with items while they animate.
            float left = child.getLeft() + child.getTranslationX();
            float top = child.getTop() + child.getTranslationY();
            float right = child.getRight() + child.getTranslationX();
            float bottom = child.getBottom() + child.getTranslationY();
            if (horizontal) {
                if (position < count - 1) {
                    canvas.drawRect(right, top, right + rowSize, bottom, paint);
                }
                continue;
            }
            if (hasDividerBefore(position)) {
                canvas.drawRect(left, top - rowSize, right, top, paint);
            }
            if (hasDividerAfter(position, count)) {
                // In grid mode the bottom divider is widened by columnSize, which fills the corner
                // where it meets the column divider drawn next.
                canvas.drawRect(left, bottom, right + (gridMode ? columnSize : 0), bottom + rowSize, paint);
            }
            if (gridMode) {
                canvas.drawRect(right, top, right + columnSize, bottom, paint);
            }
        }
    }
}
