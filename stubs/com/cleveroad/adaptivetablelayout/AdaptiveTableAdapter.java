// Stand-in for com.cleveroad.adaptivetablelayout.AdaptiveTableAdapter (AdaptiveTableLayout, not served).
// Counts include the header row / header column: cells are rows 1..getRowCount()-1 and columns
// 1..getColumnCount()-1; sizes are in pixels.
package com.cleveroad.adaptivetablelayout;

import android.view.ViewGroup;

public interface AdaptiveTableAdapter<VH extends ViewHolder> {
    int getRowCount();

    int getColumnCount();

    VH onCreateItemViewHolder(ViewGroup parent);

    VH onCreateColumnHeaderViewHolder(ViewGroup parent);

    VH onCreateRowHeaderViewHolder(ViewGroup parent);

    VH onCreateLeftTopHeaderViewHolder(ViewGroup parent);

    void onBindViewHolder(VH viewHolder, int row, int column);

    void onBindHeaderColumnViewHolder(VH viewHolder, int column);

    void onBindHeaderRowViewHolder(VH viewHolder, int row);

    void onBindLeftTopHeaderViewHolder(VH viewHolder);

    int getColumnWidth(int column);

    int getHeaderColumnHeight();

    int getRowHeight(int row);

    int getHeaderRowWidth();
}
