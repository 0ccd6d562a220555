// Stand-in for com.cleveroad.adaptivetablelayout.AdaptiveTableLayout (AdaptiveTableLayout, not served):
// a two-way scrolling table. It makes a view holder for every cell, column header, row header and the
// left-top corner, lays the cells out by the adapter's column widths and row heights (the headers' size for
// one without), and keeps the headers fixed at the top / left edge while the cells scroll. scrollTo is
// clamped to the content.
package com.cleveroad.adaptivetablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AdaptiveTableLayout extends ViewGroup {

    private final int touchSlop;
    private AdaptiveTableAdapter<ViewHolder> adapter;
    private final List<ViewHolder> cells = new ArrayList<>();
    private final List<ViewHolder> columnHeaders = new ArrayList<>();
    private final List<ViewHolder> rowHeaders = new ArrayList<>();
    private ViewHolder leftTop;
    private int contentWidth;
    private int contentHeight;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public AdaptiveTableLayout(Context context) {
        this(context, null);
    }

    public AdaptiveTableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdaptiveTableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(AdaptiveTableAdapter<? extends ViewHolder> adapter) {
        if (this.adapter instanceof LinkedAdaptiveTableAdapter) ((LinkedAdaptiveTableAdapter<?>) this.adapter).attachedLayout = null;
        this.adapter = (AdaptiveTableAdapter<ViewHolder>) adapter;
        if (adapter instanceof LinkedAdaptiveTableAdapter) ((LinkedAdaptiveTableAdapter<?>) adapter).attachedLayout = this;
        rebuild();
    }

    /**
     * This creates and binds a holder for every cell, header and the corner at once, and keeps
     * them all. The library creates holders only for the part in view and recycles them while
     * scrolling.
     */
    void rebuild() {
        removeAllViews();
        cells.clear();
        columnHeaders.clear();
        rowHeaders.clear();
        leftTop = null;
        if (adapter != null) {
            int rows = adapter.getRowCount();
            int columns = adapter.getColumnCount();
            for (int r = 1; r < rows; r++) {
                for (int c = 1; c < columns; c++) {
                    ViewHolder vh = place(adapter.onCreateItemViewHolder(this), r, c, cells);
                    adapter.onBindViewHolder(vh, r, c);
                }
            }
            for (int c = 1; c < columns; c++) {
                adapter.onBindHeaderColumnViewHolder(place(adapter.onCreateColumnHeaderViewHolder(this), 0, c, columnHeaders), c);
            }
            for (int r = 1; r < rows; r++) {
                adapter.onBindHeaderRowViewHolder(place(adapter.onCreateRowHeaderViewHolder(this), r, 0, rowHeaders), r);
            }
            leftTop = place(adapter.onCreateLeftTopHeaderViewHolder(this), 0, 0, null);
            adapter.onBindLeftTopHeaderViewHolder(leftTop);
        }
        requestLayout();
        invalidate();
    }

    void rebind(int row, int column) {
        if (adapter == null) return;
        if (row == 0 && column == 0) {
            if (leftTop != null) adapter.onBindLeftTopHeaderViewHolder(leftTop);
        } else if (row == 0) {
            for (ViewHolder vh : columnHeaders) if (vh.getColumnIndex() == column) adapter.onBindHeaderColumnViewHolder(vh, column);
        } else if (column == 0) {
            for (ViewHolder vh : rowHeaders) if (vh.getRowIndex() == row) adapter.onBindHeaderRowViewHolder(vh, row);
        } else {
            for (ViewHolder vh : cells) if (vh.getRowIndex() == row && vh.getColumnIndex() == column) adapter.onBindViewHolder(vh, row, column);
        }
        requestLayout();
        invalidate();
    }

    private ViewHolder place(ViewHolder vh, int row, int column, List<ViewHolder> into) {
        vh.setRowIndex(row);
        vh.setColumnIndex(column);
        addView(vh.getItemView());
        if (into != null) into.add(vh);
        return vh;
    }

    private int left(int column) {
        int x = adapter.getHeaderRowWidth();
        for (int c = 1; c < column; c++) x += width(c);
        return x;
    }

    // a column or row the adapter gives no size yet is as wide / high as the headers, so its header can be seen and tapped
    private int width(int column) {
        int width = adapter.getColumnWidth(column);
        return width > 0 ? width : adapter.getHeaderRowWidth();
    }

    private int height(int row) {
        int height = adapter.getRowHeight(row);
        return height > 0 ? height : adapter.getHeaderColumnHeight();
    }

    private int top(int row) {
        int y = adapter.getHeaderColumnHeight();
        for (int r = 1; r < row; r++) y += height(r);
        return y;
    }

    private void measureAndLayout(ViewHolder vh, int l, int t, int w, int h) {
        View v = vh.getItemView();
        v.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        v.layout(l, t, l + w, t + h);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        contentWidth = adapter == null ? 0 : left(adapter.getColumnCount());
        contentHeight = adapter == null ? 0 : top(adapter.getRowCount());
        setMeasuredDimension(resolveSize(contentWidth, widthMeasureSpec), resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (adapter == null) return;
        for (ViewHolder vh : cells) {
            int row = vh.getRowIndex(), column = vh.getColumnIndex();
            measureAndLayout(vh, left(column), top(row), width(column), height(row));
        }
        for (ViewHolder vh : columnHeaders) {
            int column = vh.getColumnIndex();
            measureAndLayout(vh, left(column), 0, width(column), adapter.getHeaderColumnHeight());
        }
        for (ViewHolder vh : rowHeaders) {
            int row = vh.getRowIndex();
            measureAndLayout(vh, 0, top(row), adapter.getHeaderRowWidth(), height(row));
        }
        if (leftTop != null) measureAndLayout(leftTop, 0, 0, adapter.getHeaderRowWidth(), adapter.getHeaderColumnHeight());
        scrollTo(getScrollX(), getScrollY());
        pinHeaders();
    }

    @Override
    public void scrollTo(int x, int y) {
        int maxX = Math.max(0, contentWidth - getWidth());
        int maxY = Math.max(0, contentHeight - getHeight());
        super.scrollTo(Math.max(0, Math.min(x, maxX)), Math.max(0, Math.min(y, maxY)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        pinHeaders();
    }

    private void pinHeaders() {
        for (ViewHolder vh : columnHeaders) vh.getItemView().setTranslationY(getScrollY());
        for (ViewHolder vh : rowHeaders) vh.getItemView().setTranslationX(getScrollX());
        if (leftTop != null) {
            leftTop.getItemView().setTranslationX(getScrollX());
            leftTop.getItemView().setTranslationY(getScrollY());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - lastX) > touchSlop || Math.abs(ev.getY() - lastY) > touchSlop) dragging = true;
                break;
            default:
                break;
        }
        return dragging;
    }

    /**
     * Touch only scrolls here. The library also lets a row or column be dragged to a new place by
     * its header when drag and drop is enabled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                scrollBy((int) (lastX - ev.getX()), (int) (lastY - ev.getY()));
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            default:
                dragging = false;
                return true;
        }
    }
}
