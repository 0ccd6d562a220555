/*
 * Wraps the activity_create_feedback layout, a RelativeLayout root holding a tab bar and a
 * SafePhotoViewPager, in an object with typed fields for each. inflate builds the views and passes
 * the root to bind. bind finds the tab bar first and then the pager, throwing a
 * NullPointerException that names the first ID not found.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.utilities.views.SafePhotoViewPager;

public final class ActivityCreateFeedbackBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final SafePhotoViewPager viewPager;

    private ActivityCreateFeedbackBinding(@NonNull
            RelativeLayout rootLayout, @NonNull
            TabLayout tabLayout, @NonNull
            SafePhotoViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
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
    public static ActivityCreateFeedbackBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateFeedbackBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the parent only supplies layout params; adding is done
        // below on request, and a null parent then throws.
        View root = inflater.inflate(R.layout.activity_create_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any addView, so the root stays in the parent even if bind then throws.
        return bind(root);
    }

    @NonNull
    public static ActivityCreateFeedbackBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        missingId:
        {
            // Checked before viewPager; if both are missing, only tabLayout is named.
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            SafePhotoViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or the cast throws ClassCastException.
            return new ActivityCreateFeedbackBinding((RelativeLayout) rootView, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
