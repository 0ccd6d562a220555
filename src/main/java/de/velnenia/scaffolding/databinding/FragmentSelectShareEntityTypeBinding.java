/*
 * Binds fragment_select_share_entity_type, a ConstraintLayout root that holds a single
 * RecyclerView, chooseTypeRv. inflate creates the view, optionally attaches it, and then calls
 * bind. bind finds the list by ID and throws a NullPointerException naming the ID if it is absent.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import de.velnenia.scaffolding.R;

public final class FragmentSelectShareEntityTypeBinding {
    private final ConstraintLayout root;

    public final RecyclerView chooseTypeRv;

    private FragmentSelectShareEntityTypeBinding(ConstraintLayout root,
            RecyclerView chooseTypeRv) {
        this.root = root;
        this.chooseTypeRv = chooseTypeRv;
    }

    public View getRoot() {
        return getRootView();
    }

    public ConstraintLayout getRootView() {
        return root;
    }

    public static FragmentSelectShareEntityTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSelectShareEntityTypeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflated detached and attached through addView, so the root, not the parent,
        // reaches bind. Passing true for attachToParent with a null parent throws.
        View root = inflater.inflate(R.layout.fragment_select_share_entity_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSelectShareEntityTypeBinding bind(View rootView) {
        int id;
        // There is only one lookup, but the labeled block still routes its failure into the common
        // message path below.
        missingId: {
            id = R.id.chooseTypeRv;
            RecyclerView chooseTypeRv = ViewBindings.findChildViewById(rootView, id);
            if (chooseTypeRv == null) {
                break missingId;
            }

            // The root is cast only after the child lookup succeeds, so a root of the wrong type
            // throws ClassCastException only once chooseTypeRv has been found.
            return new FragmentSelectShareEntityTypeBinding((ConstraintLayout) rootView, chooseTypeRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
