/*
 * Wraps fragment_task_selection, a layout that is a bare RecyclerView. inflate creates the view
 * and hands it to bind. bind checks that it is non-null and casts it, storing the same object as
 * both root and recyclerView.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.velnenia.scaffolding.R;

import java.util.Objects;

public final class FragmentTaskSelectionBinding {
    private final RecyclerView root;

    /**
     * Identical to root; this binding does no child lookups.
     */
    public final RecyclerView recyclerView;

    private FragmentTaskSelectionBinding(RecyclerView root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public View getRoot() {
        return getRootView();
    }

    public RecyclerView getRootView() {
        return root;
    }

    public static FragmentTaskSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTaskSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attachment is left to addView so that bind sees the layout root. A null parent with
        // attachToParent true throws.
        View root = inflater.inflate(R.layout.fragment_task_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTaskSelectionBinding bind(View rootView) {
        // Fails here with a message labeled rootView. Without this check, casting null would
        // succeed and the binding would hold null fields.
        Objects.requireNonNull(rootView, "rootView");
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new FragmentTaskSelectionBinding((RecyclerView) rootView, recyclerView);
    }
}
