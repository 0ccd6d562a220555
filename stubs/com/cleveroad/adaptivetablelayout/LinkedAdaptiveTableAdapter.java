// Stand-in for com.cleveroad.adaptivetablelayout.LinkedAdaptiveTableAdapter (AdaptiveTableLayout, not
// served): the adapter base class; notifyDataSetChanged() rebuilds the table showing it,
// notifyItemChanged(row, column) binds the one holder at that place again.
package com.cleveroad.adaptivetablelayout;

public abstract class LinkedAdaptiveTableAdapter<VH extends ViewHolder> implements AdaptiveTableAdapter<VH> {

    AdaptiveTableLayout attachedLayout;

    public void notifyDataSetChanged() {
        if (attachedLayout != null) attachedLayout.rebuild();
    }

    public void notifyItemChanged(int rowIndex, int columnIndex) {
        if (attachedLayout != null) attachedLayout.rebind(rowIndex, columnIndex);
    }
}
