/*
 * Wraps the activity_create_project layout, a RelativeLayout root holding a tab bar with ID tabs
 * and a SafePhotoViewPager, in an object with typed fields. inflate creates the views and passes
 * the root to bind. bind looks up tabs and then viewPager and throws a NullPointerException naming
 * the first one missing.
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

public final class ActivityCreateProjectBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final SafePhotoViewPager viewPager;

    private ActivityCreateProjectBinding(@NonNull
            RelativeLayout rootLayout, @NonNull
            TabLayout tabs, @NonNull
            SafePhotoViewPager viewPager) {
        this.rootLayout = rootLayout;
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
    public static ActivityCreateProjectBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and no parent layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateProjectBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; when attachToParent is true the view is added below, and a
        // null parent then throws.
        View root = inflater.inflate(R.layout.activity_create_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Follows any addView, so a failing bind leaves the root inside the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityCreateProjectBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        missingId:
        {
            // Looked up first, so with both views absent the error names tabs.
            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.viewPager;
            SafePhotoViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
            if (viewPager == null) {
                break missingId;
            }

            // Casting requires a RelativeLayout root; another root type throws ClassCastException.
            return new ActivityCreateProjectBinding((RelativeLayout) rootView, tabs, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
