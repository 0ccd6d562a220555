/*
 * Binds fragment_working_order_distance, a RelativeLayout root containing one RecyclerView whose
 * resource ID is recyclerView_workingOrders. inflate creates the view and hands it to bind. bind
 * finds the list by ID and returns the binding, or throws a NullPointerException naming the ID
 * when the list is absent.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import de.velnenia.scaffolding.R;

public final class FragmentWorkingOrderDistanceBinding {
    private final RelativeLayout root;

    /**
     * This name is the camel-case form of the underscored ID recyclerView_workingOrders that bind
     * looks up.
     */
    public final RecyclerView recyclerViewWorkingOrders;

    private FragmentWorkingOrderDistanceBinding(RelativeLayout root,
            RecyclerView recyclerViewWorkingOrders) {
        this.root = root;
        this.recyclerViewWorkingOrders = recyclerViewWorkingOrders;
    }

    public View getRoot() {
        return getRootView();
    }

    public RelativeLayout getRootView() {
        return root;
    }

    public static FragmentWorkingOrderDistanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentWorkingOrderDistanceBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attachment is handled separately with addView, so bind always gets the inflated root. A
        // null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.fragment_working_order_distance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWorkingOrderDistanceBinding bind(View rootView) {
        int id;
        missingId: {
            // This is the only lookup, so a failure message from this method always names this ID.
            id = R.id.recyclerView_workingOrders;
            RecyclerView recyclerViewWorkingOrders = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewWorkingOrders == null) {
                break missingId;
            }

            // The root cast happens after the lookup. A root that is not a RelativeLayout throws
            // ClassCastException here.
            return new FragmentWorkingOrderDistanceBinding((RelativeLayout) rootView, recyclerViewWorkingOrders);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
