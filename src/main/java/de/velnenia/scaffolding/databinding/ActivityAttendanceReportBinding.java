/*
 * Wraps the activity_attendance_report layout, a swipe-refresh root with one RecyclerView, in an
 * object with typed access to both. inflate builds the views and calls bind; bind looks up only
 * the RecyclerView and throws a NullPointerException naming its ID if absent.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import de.velnenia.scaffolding.R;

public final class ActivityAttendanceReportBinding {
    @NonNull
    private final SwipeRefreshLayout rootLayout;

    @NonNull
    public final RecyclerView rv;

    private ActivityAttendanceReportBinding(@NonNull
            SwipeRefreshLayout rootLayout, @NonNull
            RecyclerView rv) {
        this.rootLayout = rootLayout;
        this.rv = rv;
    }

    @NonNull
    public SwipeRefreshLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Returns the SwipeRefreshLayout type rather than plain View, the same object as
     * getRootLayout.
     */
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityAttendanceReportBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAttendanceReportBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false; the view is added to parent only when asked, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_attendance_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAttendanceReportBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        missingId:
        {
            id = R.id.rv;
            // The only lookup, so any failure message names this view.
            RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
            if (rv == null) {
                break missingId;
            }

            // Requires the root to be a SwipeRefreshLayout, else the cast throws.
            return new ActivityAttendanceReportBinding((SwipeRefreshLayout) rootView, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
