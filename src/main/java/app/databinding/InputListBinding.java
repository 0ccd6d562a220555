/*
 * Binds the input_list layout, a TextInputLayout and a RecyclerView inside a ConstraintLayout,
 * into one holder. The one-argument inflate forwards to the three-argument form with no parent,
 * which inflates and then calls bind. bind looks up the text field and then the list, and builds
 * the holder only if both are present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;
import de.velnenia.scaffolding.R;

public final class InputListBinding {
    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final ConstraintLayout rootView;

    private InputListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextInputLayout textInputLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.inputLayout = textInputLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static InputListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static InputListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so that inflation can generate matching layout params.
        // Attachment happens afterwards, and only when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.input_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputListBinding bind(@NonNull View view) {
        int i = R.id.listInputLayout;
        TextInputLayout textInputLayout = ViewBindings.findChildViewById(view, i);
        if (textInputLayout != null) {
            i = R.id.listRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                return new InputListBinding((ConstraintLayout) view, textInputLayout, recyclerView);
            }
        }
        // Reached when either lookup fails, with i naming the failing ID. For example, it is
        // R.id.listRecyclerView when the text field was found but the list was not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
