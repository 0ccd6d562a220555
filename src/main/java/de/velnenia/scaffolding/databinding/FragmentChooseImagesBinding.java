/*
 * Binds the fragment_choose_images layout, rooted at a LinearLayout, to a holder with a single
 * RecyclerView field. Both inflate overloads end in bind, which throws rather than return a holder
 * with a missing view.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentChooseImagesBinding {
    private final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    private FragmentChooseImagesBinding(LinearLayout rootLayout, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentChooseImagesBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // There is only one lookup, so the only id the throw can report is R.id.recyclerView.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Needs rootView to be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentChooseImagesBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentChooseImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChooseImagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here. Attaching happens below and only when
        // attachToParent is true, and then the freshly inflated root is bound.
        View root = inflater.inflate(R.layout.fragment_choose_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
