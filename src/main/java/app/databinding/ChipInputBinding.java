/*
 * Wraps the chip_input layout, a ConstraintLayout that holds a TextInputLayout and a ChipGroup, in
 * a holder with direct references to both. Each inflate overload creates the views and delegates
 * to bind. bind finds each required child in turn and throws, naming the missing ID, if any lookup
 * returns null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;
import de.velnenia.scaffolding.R;

public final class ChipInputBinding {
    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    private final ConstraintLayout rootView;

    private ChipInputBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextInputLayout textInputLayout, @NonNull ChipGroup chipGroup) {
        this.rootView = constraintLayout;
        this.inputLayout = textInputLayout;
        this.chipGroup = chipGroup;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ChipInputBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ChipInputBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.chip_input, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChipInputBinding bind(@NonNull View view) {
        // i always holds the ID of the lookup in progress, so the exception names the view that is
        // missing. For example, if the text field is found but the chip group is not, i is
        // R.id.chipGroup at the throw.
        int i = R.id.chipInputLayout;
        TextInputLayout textInputLayout = ViewBindings.findChildViewById(view, i);
        if (textInputLayout != null) {
            i = R.id.chipGroup;
            ChipGroup chipGroup = ViewBindings.findChildViewById(view, i);
            if (chipGroup != null) {
                return new ChipInputBinding((ConstraintLayout) view, textInputLayout, chipGroup);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
