/*
 * Turns the activity_address_administration layout into an object with typed fields for its
 * floating action menu, view pager, tab bar and toolbar. Either inflate creates the views and
 * passes the root to bind, or a caller gives bind an existing root. bind looks each view up under
 * the root and either builds the object or throws a NullPointerException naming the first ID it
 * could not find.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;

import de.velnenia.scaffolding.R;

/**
 * Holds references to the views with IDs defined in the activity_address_administration layout.
 */
public final class ActivityAddressAdministrationBinding {
    /**
     * Kept private; getRootLayout and getRoot both return it, the latter typed as plain View.
     */
    @NonNull
    private final CoordinatorLayout rootLayout;

    @NonNull
    public final FloatingActionsMenu fabMenu;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    private ActivityAddressAdministrationBinding(@NonNull
            CoordinatorLayout rootLayout, @NonNull
            FloatingActionsMenu fabMenu, @NonNull
            ViewPager2 pager, @NonNull
            TabLayout tabLayout, @NonNull
            Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.fabMenu = fabMenu;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public CoordinatorLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityAddressAdministrationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent: the layout is inflated standalone and not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddressAdministrationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view itself, so the parent still supplies
        // layout params; attachToParent true with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_address_administration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any addView, so if a view is missing the root is already in the parent when
        // bind throws.
        return bind(root);
    }

    @NonNull
    public static ActivityAddressAdministrationBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        missingId:
        {
            // Views are looked up in this order, so when several are missing the error names the
            // earliest, e.g. fabMenu before pager.
            id = R.id.fabMenu;
            FloatingActionsMenu fabMenu = ViewBindings.findChildViewById(rootView, R.id.fabMenu);
            if (fabMenu == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.pager);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the root to be a CoordinatorLayout; any other root type throws a
            // ClassCastException.
            return new ActivityAddressAdministrationBinding((CoordinatorLayout) rootView, fabMenu, pager, tabLayout, toolbar);
        }
        // Reached only through a break; turns the last tried ID into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
