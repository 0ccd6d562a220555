/*
 * Holds the three TextInputLayout fields of the three_input layout together with its
 * ConstraintLayout root. inflate builds the tree and calls bind. bind requires the first, second
 * and third fields in that order and builds the holder only when all three are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;
import de.velnenia.scaffolding.R;

public final class ThreeInputBinding {
    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputLayout thirdInputLayout;

    private ThreeInputBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout secondInputLayout, @NonNull TextInputLayout thirdInputLayout) {
        this.rootView = constraintLayout;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ThreeInputBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Leaves the root detached, with no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ThreeInputBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent gives the root matching layout params without attaching it. The
        // explicit addView attaches it only when asked and needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.three_input, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreeInputBinding bind(@NonNull View view) {
        // i is overwritten before each lookup, so it always equals the ID that was searched last.
        // For example, if thirdInputLayout is missing, the first two were found and the message
        // names R.id.thirdInputLayout.
        int i = R.id.firstInputLayout;
        TextInputLayout firstInputLayout = ViewBindings.findChildViewById(view, i);
        if (firstInputLayout != null) {
            i = R.id.secondInputLayout;
            TextInputLayout secondInputLayout = ViewBindings.findChildViewById(view, i);
            if (secondInputLayout != null) {
                i = R.id.thirdInputLayout;
                TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(view, i);
                if (thirdInputLayout != null) {
                    // The cast throws ClassCastException if the inflated root is not a
                    // ConstraintLayout.
                    return new ThreeInputBinding((ConstraintLayout) view, firstInputLayout, secondInputLayout, thirdInputLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
