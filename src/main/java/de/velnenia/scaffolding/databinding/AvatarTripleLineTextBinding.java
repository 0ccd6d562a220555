/*
 * Binds the avatar_triple_line_text layout, which has an avatar image, two icons and three text
 * views, to typed final fields. The inflate methods create the view hierarchy and hand it to bind.
 * bind checks six ids one after another, throws on the first absent one, and otherwise constructs
 * the holder around the RelativeLayout root.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class AvatarTripleLineTextBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeableImageView imageViewAvatar;

    @NonNull
    public final ImageView imageViewAvatarIcon;

    @NonNull
    public final AppCompatImageView imageViewIcon;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView textViewText;

    private AvatarTripleLineTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imageViewAvatar, @NonNull ImageView imageViewAvatarIcon,
      @NonNull AppCompatImageView imageViewIcon, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView textViewText) {
        this.rootView = rootView;
        this.imageViewAvatar = imageViewAvatar;
        this.imageViewAvatarIcon = imageViewAvatarIcon;
        this.imageViewIcon = imageViewIcon;
        this.text1 = text1;
        this.text2 = text2;
        this.textViewText = textViewText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarTripleLineTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached hierarchy. The root has no parent and so gets no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarTripleLineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the optional addView below does, and it requires parent
        // to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.avatar_triple_line_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarTripleLineTextBinding bind(@NonNull View rootView) {
        // Keeps the most recent id being looked up, so the failure message can name it after the
        // labeled block is left.
        int id;
        missingId: {
            // The search covers the descendants of rootView only. A found view whose type differs
            // from its cast throws ClassCastException, not the missing-view exception.
            id = R.id.imageView_avatar;
            ShapeableImageView imageViewAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewAvatar == null) {
                break missingId;
            }

            id = R.id.imageView_avatar_icon;
            ImageView imageViewAvatarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewAvatarIcon == null) {
                break missingId;
            }

            id = R.id.imageView_icon;
            AppCompatImageView imageViewIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewIcon == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.textView_text;
            TextView textViewText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewText == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The root is cast last, so a
            // non-RelativeLayout root fails here.
            return new AvatarTripleLineTextBinding((RelativeLayout) rootView, imageViewAvatar,
                    imageViewAvatarIcon, imageViewIcon, text1, text2, textViewText);
        }
        // If text1 and text2 were both absent, only text1 would be reported, because the lookups
        // stop at the first null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
