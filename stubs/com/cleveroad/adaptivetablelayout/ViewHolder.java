// Stand-in for com.cleveroad.adaptivetablelayout.ViewHolder (AdaptiveTableLayout, not served):
// one cell view and its place in the table.
package com.cleveroad.adaptivetablelayout;

import android.view.View;

public interface ViewHolder {
    View getItemView();

    int getItemType();

    void setItemType(int itemType);

    int getRowIndex();

    void setRowIndex(int rowIndex);

    int getColumnIndex();

    void setColumnIndex(int columnIndex);
}
