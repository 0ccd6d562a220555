// Stand-in for com.cleveroad.adaptivetablelayout.LinkedAdaptiveTableAdapter (AdaptiveTableLayout, not
// served): the adapter base class; notifyDataSetChanged() rebuilds the table showing it.
package com.cleveroad.adaptivetablelayout;

public abstract class LinkedAdaptiveTableAdapter<VH extends ViewHolder> implements AdaptiveTableAdapter<VH> {

    AdaptiveTableLayout attachedLayout;

    public void notifyDataSetChanged() {
        if (attachedLayout != null) attachedLayout.rebuild();
    }
}
