// Stand-in for com.cleveroad.adaptivetablelayout.ViewHolderImpl (AdaptiveTableLayout, not served).
package com.cleveroad.adaptivetablelayout;

import android.view.View;

public abstract class ViewHolderImpl implements ViewHolder {

    private final View itemView;
    private int itemType;
    private int rowIndex;
    private int columnIndex;

    public ViewHolderImpl(View itemView) {
        this.itemView = itemView;
    }

    @Override public View getItemView() { return itemView; }
    @Override public int getItemType() { return itemType; }
    @Override public void setItemType(int itemType) { this.itemType = itemType; }
    @Override public int getRowIndex() { return rowIndex; }
    @Override public void setRowIndex(int rowIndex) { this.rowIndex = rowIndex; }
    @Override public int getColumnIndex() { return columnIndex; }
    @Override public void setColumnIndex(int columnIndex) { this.columnIndex = columnIndex; }
}
