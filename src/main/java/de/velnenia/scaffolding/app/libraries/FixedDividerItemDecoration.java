/*
 * Draws the theme's list divider over RecyclerView children. The constructor reads
 * android.R.attr.listDivider from the context theme and validates the orientation once. On each
 * draw pass, onDrawOver fixes the cross-axis extent from the parent's padding. It then places one
 * divider at the outer margin edge of each child after the first. When the theme has no divider
 * drawable, only the base implementation runs.
 */
package de.velnenia.scaffolding.app.libraries;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public class FixedDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    // 0 draws dividers horizontally between columns, 1 vertically between rows.
    private final int orientation;

    public FixedDividerItemDecoration(Context context, int orientation) {
        // The drawable is read once and cached; the TypedArray is recycled right after and must
        // not be read again.
        TypedArray styledAttributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        this.divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        // Any other value throws, e.g. 2, so the field only ever holds HORIZONTAL or VERTICAL.
        if (orientation == DividerItemDecoration.HORIZONTAL || orientation == DividerItemDecoration.VERTICAL) {
            this.orientation = orientation;
            return;
        }
        throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A theme without listDivider leaves the drawable null; returning here avoids calling
        // methods on it.
        if (this.divider == null) {
            super.onDrawOver(c, parent, state);
            return;
        }
        int childCount = parent.getChildCount();
        int left = 0;
        int size;
        int right;
        int top;
        int bottom;
        // Vertical lists span the padded width with the drawable's intrinsic height; horizontal
        // lists span the padded height with its intrinsic width.
        if (this.orientation == DividerItemDecoration.VERTICAL) {
            size = this.divider.getIntrinsicHeight();
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            top = 0;
            bottom = 0;
        } else {
            size = this.divider.getIntrinsicWidth();
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            right = 0;
        }
        // The divider is drawn in front of every child but the first.
        for (int i = 1; i < childCount; i++) {
            View child = parent.getChildAt(i);
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (this.orientation == DividerItemDecoration.VERTICAL) {
                // The divider starts at the child's top minus its top margin, e.g. top 120, margin
                // 8 and size 2 give bounds 112 to 114.
                top = child.getTop() - params.topMargin;
                bottom = top + size;
            } else {
                // The horizontal case mirrors this along the x axis, using the left margin and
                // intrinsic width.
                left = child.getLeft() - params.leftMargin;
                right = left + size;
            }
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(c);
        }
    }
}
