/*
 * Holds typed views of fragment_workorders: a RelativeLayout root containing a plain View named
 * fakeScrollBar, a TextView named noWorkingOrders and a RecyclerView. inflate builds the tree and
 * passes its root to bind, which resolves the three children by ID in that order. A missing child
 * stops the search and raises a NullPointerException whose message is that ID's resource name.
 * Otherwise the root is cast and all four references are stored.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import de.velnenia.scaffolding.R;

public final class FragmentWorkordersBinding {
    private final RelativeLayout root;

    /**
     * Typed only as View, so using subclass methods requires a cast.
     */
    public final View fakeScrollBar;

    public final TextView noWorkingOrders;

    public final RecyclerView recyclerView;

    private FragmentWorkordersBinding(RelativeLayout root, View fakeScrollBar,
            TextView noWorkingOrders, RecyclerView recyclerView) {
        this.root = root;
        this.fakeScrollBar = fakeScrollBar;
        this.noWorkingOrders = noWorkingOrders;
        this.recyclerView = recyclerView;
    }

    public View getRoot() {
        return getRootView();
    }

    public RelativeLayout getRootView() {
        return root;
    }

    public static FragmentWorkordersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentWorkordersBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached and attached afterwards with addView, so bind receives this layout's
        // root, never the parent.
        View root = inflater.inflate(R.layout.fragment_workorders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWorkordersBinding bind(View rootView) {
        // Records the ID being sought. For example, if fakeScrollBar is found but noWorkingOrders
        // is not, the break leaves id at R.id.noWorkingOrders and the message names it.
        int id;
        missingId: {
            id = R.id.fakeScrollBar;
            View fakeScrollBar = ViewBindings.findChildViewById(rootView, id);
            if (fakeScrollBar == null) {
                break missingId;
            }

            id = R.id.noWorkingOrders;
            TextView noWorkingOrders = ViewBindings.findChildViewById(rootView, id);
            if (noWorkingOrders == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after all three lookups succeed. A root of another
            // type throws ClassCastException.
            return new FragmentWorkordersBinding((RelativeLayout) rootView, fakeScrollBar, noWorkingOrders, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
