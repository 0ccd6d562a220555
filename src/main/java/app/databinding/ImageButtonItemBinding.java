/*
 * Holds direct references to the image_button_item layout: an AppCompatImageButton plus title and
 * subtitle TextViews under a ConstraintLayout root. inflate creates the tree, optionally adds it
 * to a parent, and passes the root to bind. bind resolves the three children in a fixed order and
 * builds the holder only when all of them exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import de.velnenia.scaffolding.R;

public final class ImageButtonItemBinding {
    @NonNull
    public final AppCompatImageButton imageButton;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private ImageButtonItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageButton appCompatImageButton, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = constraintLayout;
        this.imageButton = appCompatImageButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ImageButtonItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with a parent but with attach false keeps the parent's layout params. The
        // explicit addView then attaches the root only when asked, and it needs a non-null
        // viewGroup.
        View root = layoutInflater.inflate(R.layout.image_button_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageButtonItemBinding bind(@NonNull View view) {
        // The lookups run button, then title, then subtitle. The first null stops the chain with i
        // still set to that view's ID, and the exception message reports it.
        int i = R.id.imageButton;
        AppCompatImageButton appCompatImageButton = ViewBindings.findChildViewById(view, i);
        if (appCompatImageButton != null) {
            i = R.id.itemTitleText;
            TextView titleText = ViewBindings.findChildViewById(view, i);
            if (titleText != null) {
                i = R.id.itemSubtitleText;
                TextView subtitleText = ViewBindings.findChildViewById(view, i);
                if (subtitleText != null) {
                    return new ImageButtonItemBinding((ConstraintLayout) view, appCompatImageButton, titleText, subtitleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
