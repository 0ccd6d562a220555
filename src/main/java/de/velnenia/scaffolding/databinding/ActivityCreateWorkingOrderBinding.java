/*
 * Wraps the activity_create_working_order layout, a RelativeLayout root with a progress bar, a tab
 * bar and a DynamicSwipeViewPager, in an object with typed fields for each. inflate builds the
 * views and hands the root to bind. bind looks the three children up in that order and returns the
 * object only when all exist; otherwise it throws a NullPointerException naming the first missing
 * ID.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.utilities.views.DynamicSwipeViewPager;

public final class ActivityCreateWorkingOrderBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ProgressBar progressBarDownloadingWorkingOrders;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final DynamicSwipeViewPager viewPager;

    private ActivityCreateWorkingOrderBinding(@NonNull
            RelativeLayout rootLayout, @NonNull
            ProgressBar progressBarDownloadingWorkingOrders, @NonNull
            TabLayout tabs, @NonNull
            DynamicSwipeViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.progressBarDownloadingWorkingOrders = progressBarDownloadingWorkingOrders;
        this.tabs = tabs;
        this.viewPager = viewPager;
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
    public static ActivityCreateWorkingOrderBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates standalone, with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateWorkingOrderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params; the view is added below when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_create_working_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Follows any addView, so a bind failure leaves the root attached.
        return bind(root);
    }

    @NonNull
    public static ActivityCreateWorkingOrderBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        missingId:
        {
            // First of three lookups; its ID is the one reported if it and later views are all
            // missing.
            id = R.id.progressBar_downloadingWorkingOrders;
            ProgressBar progressBarDownloadingWorkingOrders = ViewBindings.findChildViewById(rootView, R.id.progressBar_downloadingWorkingOrders);
            if (progressBarDownloadingWorkingOrders == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.viewPager;
            DynamicSwipeViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the root must be a RelativeLayout or
            // the cast throws.
            return new ActivityCreateWorkingOrderBinding((RelativeLayout) rootView, progressBarDownloadingWorkingOrders, tabs, viewPager);
        }
        // Reached by break; id names the view whose lookup returned null, e.g. viewPager when only
        // that one is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
