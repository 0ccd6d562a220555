/*
 * Wraps the image layout, whose root is itself an ImageView, so the holder stores only that view
 * and does no child lookups. inflate creates the view and bind casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

public final class ImageBinding {
    @NonNull
    private final ImageView rootView;

    private ImageBinding(@NonNull ImageView imageView) {
        this.rootView = imageView;
    }

    @NonNull
    public ImageView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ImageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ImageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.image, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageBinding bind(@NonNull View view) {
        // No children are searched here. A non-null view is cast straight to ImageView, which
        // throws ClassCastException if the layout root is any other type.
        if (view != null) {
            return new ImageBinding((ImageView) view);
        }
        throw new NullPointerException("rootView");
    }
}
