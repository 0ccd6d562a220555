/*
 * Gives typed access to fragment_tab, whose ConstraintLayout root contains the RecyclerView
 * itemList. inflate hands the inflated root to bind. bind exposes the root under two fields and
 * resolves itemList by ID, throwing a NullPointerException with the resource name when it is
 * missing.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import de.velnenia.scaffolding.R;

public final class FragmentTabBinding {
    private final ConstraintLayout root;

    /**
     * Same instance as root; bind casts rootView once for this field and again for root.
     */
    public final ConstraintLayout constraintLayout;

    public final RecyclerView itemList;

    private FragmentTabBinding(ConstraintLayout root, ConstraintLayout constraintLayout,
            RecyclerView itemList) {
        this.root = root;
        this.constraintLayout = constraintLayout;
        this.itemList = itemList;
    }

    public View getRoot() {
        return getRootView();
    }

    public ConstraintLayout getRootView() {
        return root;
    }

    public static FragmentTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTabBinding bind(View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup. A root that is not a ConstraintLayout therefore
            // throws ClassCastException rather than the missing-ID error.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.itemList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            return new FragmentTabBinding((ConstraintLayout) rootView, constraintLayout, itemList);
        }
        // Reached only through the break above, so id is always R.id.itemList here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
