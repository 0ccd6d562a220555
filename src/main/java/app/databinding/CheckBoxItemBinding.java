/*
 * Binds the check_box_item layout. inflate builds the view tree and hands its root to bind, which
 * finds the one required CheckBox and stores it with the ConstraintLayout root in an immutable
 * holder. Callers then use the public field and getRoot instead of repeated findViewById calls.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import de.velnenia.scaffolding.R;

public final class CheckBoxItemBinding {
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    private final ConstraintLayout rootView;

    private CheckBoxItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CheckBox checkBox) {
        this.rootView = constraintLayout;
        this.checkBox = checkBox;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CheckBoxItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so that inflation can give the root matching layout params,
        // and the attachment happens separately below. With attachToParent true, viewGroup must be
        // non-null or addView throws.
        View root = layoutInflater.inflate(R.layout.check_box_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckBoxItemBinding bind(@NonNull View view) {
        int i = R.id.checkBoxItem;
        CheckBox checkBox = ViewBindings.findChildViewById(view, i);
        if (checkBox != null) {
            return new CheckBoxItemBinding((ConstraintLayout) view, checkBox);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
