/*
 * Wraps the inflated fragment_resource_selection layout, whose root view is itself a RecyclerView.
 * inflate creates the view, optionally attaches it, and hands it to bind, which casts the root and
 * stores the same object both as root and as rvResources.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.velnenia.scaffolding.R;

import java.util.Objects;

public final class FragmentResourceSelectionBinding {
    private final RecyclerView root;

    /**
     * Same object as root, because bind passes the one cast view for both fields.
     */
    public final RecyclerView rvResources;

    private FragmentResourceSelectionBinding(RecyclerView root, RecyclerView rvResources) {
        this.root = root;
        this.rvResources = rvResources;
    }

    public View getRoot() {
        return getRootView();
    }

    public RecyclerView getRootView() {
        return root;
    }

    public static FragmentResourceSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentResourceSelectionBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates detached and attaches with addView afterwards, so bind always gets the layout's
        // own root rather than the parent. If attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.fragment_resource_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentResourceSelectionBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException if the inflated root is not a RecyclerView.
        RecyclerView rvResources = (RecyclerView) rootView;

        return new FragmentResourceSelectionBinding((RecyclerView) rootView, rvResources);
    }
}
