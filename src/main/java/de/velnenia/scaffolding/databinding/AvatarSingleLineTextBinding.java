/*
 * Gives typed access to the views of the avatar_single_line_text layout, so callers can reach them
 * without looking them up again. Both inflate methods end in bind, and bind also accepts a view
 * inflated elsewhere. bind looks up six child views by id in a fixed order. If any of them is
 * absent, it throws with the resource name of the first one not found; otherwise the constructor
 * keeps them, together with the RelativeLayout root, in final fields.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class AvatarSingleLineTextBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout imageContainer;

    @NonNull
    public final ShapeableImageView imageViewAvatar;

    @NonNull
    public final ImageView imageViewAvatarIcon;

    @NonNull
    public final AppCompatImageView imageViewIcon;

    @NonNull
    public final ImageView imageViewIcon2;

    @NonNull
    public final TextView textViewText;

    private AvatarSingleLineTextBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout imageContainer, @NonNull ShapeableImageView imageViewAvatar,
      @NonNull ImageView imageViewAvatarIcon, @NonNull AppCompatImageView imageViewIcon,
      @NonNull ImageView imageViewIcon2, @NonNull TextView textViewText) {
        this.rootView = rootView;
        this.imageContainer = imageContainer;
        this.imageViewAvatar = imageViewAvatar;
        this.imageViewAvatarIcon = imageViewAvatarIcon;
        this.imageViewIcon = imageViewIcon;
        this.imageViewIcon2 = imageViewIcon2;
        this.textViewText = textViewText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarSingleLineTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is not attached
        // to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarSingleLineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; parent only supplies layout parameters
        // here. When attachToParent is true, parent must be non-null, because addView is then
        // called on it.
        View root = inflater.inflate(R.layout.avatar_single_line_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarSingleLineTextBinding bind(@NonNull View rootView) {
        // Keeps the id currently being looked up, so that after a break it still names the view
        // that was not found.
        int id;
        missingId: {
            // Each null result breaks straight out of the labeled block, which skips the remaining
            // lookups and the constructor.
            id = R.id.imageContainer;
            LinearLayout imageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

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

            id = R.id.imageView_icon2;
            ImageView imageViewIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewIcon2 == null) {
                break missingId;
            }

            id = R.id.textView_text;
            TextView textViewText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewText == null) {
                break missingId;
            }

            return new AvatarSingleLineTextBinding((RelativeLayout) rootView, imageContainer,
                    imageViewAvatar, imageViewAvatarIcon, imageViewIcon, imageViewIcon2,
                    textViewText);
        }
        // Example: if imageContainer and imageView_avatar are found but imageView_avatar_icon is
        // not, id still holds R.id.imageView_avatar_icon. getResourceName then gives the
        // package:type/entry form, so the message ends in id/imageView_avatar_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
