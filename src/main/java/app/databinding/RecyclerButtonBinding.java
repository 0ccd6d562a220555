/*
 * Wraps the recycler_button layout: a RecyclerView, a spacer view and a MaterialButton under a
 * ConstraintLayout root. Inflation delegates to bind, which requires the list, the spacer and the
 * button to exist before it builds the holder. The holder exposes the list and the button as
 * public fields next to getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import de.velnenia.scaffolding.R;

public final class RecyclerButtonBinding {
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final ConstraintLayout rootView;

    private RecyclerButtonBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull View spacer, @NonNull MaterialButton materialButton) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView;
        this.button = materialButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RecyclerButtonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RecyclerButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params during inflation, but the root is added to it only
        // when attachToParent is true, which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.recycler_button, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerButtonBinding bind(@NonNull View view) {
        View spacer;
        int i = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, i);
        // The spacer lookup sits inside the condition and reassigns i to R.id.spacer, so a missing
        // spacer is still named in the exception. If the list is missing, the short-circuit skips
        // that assignment and i stays R.id.recyclerView.
        if (recyclerView != null && (spacer = ViewBindings.findChildViewById(view, (i = R.id.spacer))) != null) {
            i = R.id.button;
            MaterialButton materialButton = ViewBindings.findChildViewById(view, i);
            if (materialButton != null) {
                return new RecyclerButtonBinding((ConstraintLayout) view, recyclerView, spacer, materialButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
