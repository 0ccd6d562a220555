/*
 * Wraps the activity_create_customer layout, whose root RelativeLayout is exposed both as the root
 * and as the fragment field. bind does no child lookups, so it can only fail on a null view or a
 * root that is not a RelativeLayout.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

public final class ActivityCreateCustomerBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout fragment;

    private ActivityCreateCustomerBinding(@NonNull
            RelativeLayout rootLayout, @NonNull
            RelativeLayout fragment) {
        this.rootLayout = rootLayout;
        this.fragment = fragment;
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
    public static ActivityCreateCustomerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateCustomerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.activity_create_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateCustomerBinding bind(@NonNull View rootView) {
        // The sole check here, with the message rootView, as there are no child IDs to report.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields get the same view; a root of another type throws ClassCastException.
        return new ActivityCreateCustomerBinding((RelativeLayout) rootView, (RelativeLayout) rootView);
    }
}
