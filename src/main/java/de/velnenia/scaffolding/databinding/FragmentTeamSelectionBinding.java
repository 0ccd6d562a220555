/*
 * Binds fragment_team_selection: a RelativeLayout root with a plain View named fakeScrollBar and a
 * RecyclerView named rvTeam. inflate produces the tree and passes it to bind. bind looks up both
 * children by ID in that order and throws a NullPointerException naming the first one that is
 * missing.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import de.velnenia.scaffolding.R;

public final class FragmentTeamSelectionBinding {
    private final RelativeLayout root;

    /**
     * Typed only as View, so callers must cast it to use any subclass methods.
     */
    public final View fakeScrollBar;

    public final RecyclerView rvTeam;

    private FragmentTeamSelectionBinding(RelativeLayout root, View fakeScrollBar,
            RecyclerView rvTeam) {
        this.root = root;
        this.fakeScrollBar = fakeScrollBar;
        this.rvTeam = rvTeam;
    }

    public View getRoot() {
        return getRootView();
    }

    public RelativeLayout getRootView() {
        return root;
    }

    public static FragmentTeamSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTeamSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_team_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTeamSelectionBinding bind(View rootView) {
        // Tracks the ID being searched for, so the error message can name it after a break.
        int id;
        missingId: {
            id = R.id.fakeScrollBar;
            // Looked up first, so if both children are missing the message names fakeScrollBar.
            View fakeScrollBar = ViewBindings.findChildViewById(rootView, id);
            if (fakeScrollBar == null) {
                break missingId;
            }

            id = R.id.rvTeam;
            RecyclerView rvTeam = ViewBindings.findChildViewById(rootView, id);
            if (rvTeam == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after both lookups succeed. It throws
            // ClassCastException if the root is of another type.
            return new FragmentTeamSelectionBinding((RelativeLayout) rootView, fakeScrollBar, rvTeam);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
