/*
 * Binds the table_screen layout. Its CoordinatorLayout root holds a toolbar, a title, a row of
 * three MaterialButtons, a FrameLayout and an AdaptiveTableLayout from the adaptivetablelayout
 * library. Both inflate overloads end in bind, which resolves eight children in a fixed order and
 * returns a holder only when all are present. A missing child ends the search with a
 * NullPointerException that names it. Callers then use the public fields instead of searching the
 * tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import de.velnenia.scaffolding.R;

public final class TableScreenBinding {
    /**
     * The root is a CoordinatorLayout, so getRoot returns that type and bind casts the inflated
     * root to it.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayoutCompat buttonRow;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final MaterialButton thirdButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AdaptiveTableLayout tableLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Only bind calls this, with the arguments already checked for null and passed in the order
     * bind looked them up.
     */
    private TableScreenBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull TextView textView, @NonNull FrameLayout frameLayout, @NonNull AdaptiveTableLayout adaptiveTableLayout, @NonNull MaterialToolbar materialToolbar) {
        this.rootView = coordinatorLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.buttonRow = linearLayoutCompat;
        this.titleText = textView;
        this.frameContainer = frameLayout;
        this.tableLayout = adaptiveTableLayout;
        this.toolbar = materialToolbar;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TableScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Creates a detached root with no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TableScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only to generate layout params during inflation. The root is added to
        // it afterwards, only when attachToParent is true, which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.table_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TableScreenBinding bind(@NonNull View view) {
        // The lookups run through the three buttons first, then the button row, title, frame,
        // table and toolbar. i tracks the current ID, so a missing toolbar, for example, gives a
        // message naming R.id.toolbar while every earlier view was found.
        int i = R.id.firstButton;
        MaterialButton firstButton = ViewBindings.findChildViewById(view, i);
        if (firstButton != null) {
            i = R.id.secondButton;
            MaterialButton secondButton = ViewBindings.findChildViewById(view, i);
            if (secondButton != null) {
                i = R.id.thirdButton;
                MaterialButton thirdButton = ViewBindings.findChildViewById(view, i);
                if (thirdButton != null) {
                    i = R.id.buttonRow;
                    LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(view, i);
                    if (linearLayoutCompat != null) {
                        i = R.id.tableTitleText;
                        TextView textView = ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = R.id.frameContainer;
                            FrameLayout frameLayout = ViewBindings.findChildViewById(view, i);
                            if (frameLayout != null) {
                                i = R.id.tableLayout;
                                AdaptiveTableLayout adaptiveTableLayout = ViewBindings.findChildViewById(view, i);
                                if (adaptiveTableLayout != null) {
                                    i = R.id.toolbar;
                                    MaterialToolbar materialToolbar = ViewBindings.findChildViewById(view, i);
                                    if (materialToolbar != null) {
                                        // The cast throws ClassCastException if the inflated root
                                        // is not a CoordinatorLayout.
                                        return new TableScreenBinding((CoordinatorLayout) view, firstButton, secondButton, thirdButton, linearLayoutCompat, textView, frameLayout, adaptiveTableLayout, materialToolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check. getResourceName turns the numeric ID held in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
