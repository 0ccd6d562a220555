/*
 * Turns the activity_album_select layout into an object with typed fields for a grid, a progress
 * bar, an error text and the root layout. inflate creates the views and hands the root to bind.
 * bind finds the grid, progress bar and error text under the root, in that order, and throws a
 * NullPointerException naming the first ID it misses.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import de.velnenia.scaffolding.R;

public final class ActivityAlbumSelectBinding {
    /**
     * The same object as layoutAlbumSelect, since bind passes the root view for both.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final GridView gridViewAlbumSelect;

    @NonNull
    public final RelativeLayout layoutAlbumSelect;

    @NonNull
    public final ProgressBar progressBarAlbumSelect;

    @NonNull
    public final TextView textViewError;

    private ActivityAlbumSelectBinding(@NonNull
            RelativeLayout rootLayout, @NonNull
            GridView gridViewAlbumSelect, @NonNull
            RelativeLayout layoutAlbumSelect, @NonNull
            ProgressBar progressBarAlbumSelect, @NonNull
            TextView textViewError) {
        this.rootLayout = rootLayout;
        this.gridViewAlbumSelect = gridViewAlbumSelect;
        this.layoutAlbumSelect = layoutAlbumSelect;
        this.progressBarAlbumSelect = progressBarAlbumSelect;
        this.textViewError = textViewError;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityAlbumSelectBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlbumSelectBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent only for layout params; adding happens below, and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_album_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Called after any addView, so a failing bind leaves the root already in the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAlbumSelectBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        missingId:
        {
            id = R.id.grid_view_album_select;
            GridView gridViewAlbumSelect = ViewBindings.findChildViewById(rootView, R.id.grid_view_album_select);
            if (gridViewAlbumSelect == null) {
                break missingId;
            }

            // No lookup: this field is the root view itself, so it can never be reported missing
            // and id keeps the grid's value.
            RelativeLayout layoutAlbumSelect = (RelativeLayout) rootView;

            id = R.id.progress_bar_album_select;
            ProgressBar progressBarAlbumSelect = ViewBindings.findChildViewById(rootView, R.id.progress_bar_album_select);
            if (progressBarAlbumSelect == null) {
                break missingId;
            }

            id = R.id.text_view_error;
            TextView textViewError = ViewBindings.findChildViewById(rootView, R.id.text_view_error);
            if (textViewError == null) {
                break missingId;
            }

            // Both the root and layoutAlbumSelect rely on a RelativeLayout root; any other type
            // makes this cast throw a ClassCastException.
            return new ActivityAlbumSelectBinding((RelativeLayout) rootView, gridViewAlbumSelect, layoutAlbumSelect, progressBarAlbumSelect, textViewError);
        }
        // Reached by break only; id holds the view that failed, e.g. the progress bar's ID when
        // only that one is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
