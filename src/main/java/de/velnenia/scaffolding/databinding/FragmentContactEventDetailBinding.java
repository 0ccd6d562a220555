/*
 * Binds the fragment_contact_event_detail layout, rooted at a FrameLayout, to a holder exposing a
 * floating action button and a RecyclerView. Both inflate overloads inflate the layout and hand
 * its root to bind. bind finds fab first and rv second, and throws on the first one it cannot
 * find.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentContactEventDetailBinding {
    private final FrameLayout rootLayout;

    /**
     * fab is the FloatingActionButton class from the imported com.getbase library, not the
     * Material Components one.
     */
    public final FloatingActionButton fab;
    public final RecyclerView rv;

    private FragmentContactEventDetailBinding(FrameLayout rootLayout,
            FloatingActionButton fab, RecyclerView rv) {
        this.rootLayout = rootLayout;
        this.fab = fab;
        this.rv = rv;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentContactEventDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // If both views are missing, the message names fab, since its check runs first and leaves
        // the block before rv is searched.
        missingId: {
            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // rootView must be a FrameLayout. This cast is checked only after both children are
            // found.
            return new FragmentContactEventDetailBinding((FrameLayout) rootView, fab, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentContactEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContactEventDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_contact_event_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
