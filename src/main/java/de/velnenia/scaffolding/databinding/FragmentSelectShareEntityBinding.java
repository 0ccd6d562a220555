/*
 * Holds typed references to the views of fragment_select_share_entity: a RecyclerView, a floating
 * action button and a SwipeRefreshLayout under a ConstraintLayout root. inflate builds the view
 * tree and passes its root to bind. bind looks up each child by ID in a fixed order and stops at
 * the first one that is absent, raising an error that names its resource.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.velnenia.scaffolding.R;

public final class FragmentSelectShareEntityBinding {
    private final ConstraintLayout root;

    public final RecyclerView entityRv;

    public final FloatingActionButton fab;

    /**
     * Same instance as root, because bind casts rootView for both fields.
     */
    public final ConstraintLayout selectShareEntityListFragment;

    public final SwipeRefreshLayout swipeLayout;

    private FragmentSelectShareEntityBinding(ConstraintLayout root, RecyclerView entityRv,
            FloatingActionButton fab, ConstraintLayout selectShareEntityListFragment,
            SwipeRefreshLayout swipeLayout) {
        this.root = root;
        this.entityRv = entityRv;
        this.fab = fab;
        this.selectShareEntityListFragment = selectShareEntityListFragment;
        this.swipeLayout = swipeLayout;
    }

    public View getRoot() {
        return getRootView();
    }

    public ConstraintLayout getRootView() {
        return root;
    }

    public static FragmentSelectShareEntityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSelectShareEntityBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout params here. Attachment is done by addView below, so bind
        // always receives the inflated root.
        View root = inflater.inflate(R.layout.fragment_select_share_entity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSelectShareEntityBinding bind(View rootView) {
        // Set before each lookup, so after a break it holds the ID of the first view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labeled block to the shared error path below.
        // Reaching the return means all three children were found.
        missingId: {
            id = R.id.entityRv;
            RecyclerView entityRv = ViewBindings.findChildViewById(rootView, id);
            if (entityRv == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            // This cast does no lookup and does not touch id. A root of another type throws
            // ClassCastException here, not the missing-ID error.
            ConstraintLayout selectShareEntityListFragment = (ConstraintLayout) rootView;

            id = R.id.swipeLayout;
            SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            return new FragmentSelectShareEntityBinding((ConstraintLayout) rootView, entityRv, fab, selectShareEntityListFragment, swipeLayout);
        }
        // Turns the integer ID into its package:type/entry name for the message. For example, if
        // entityRv is found but fab is not, id still equals R.id.fab at this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
