/*
 * Binds the four views of the avatar_text layout: an avatar image, an icon beside it and two text
 * views. bind checks each id in turn and either builds the holder or throws. A missing view
 * surfaces as a NullPointerException naming its id, while a view of the wrong type fails earlier,
 * at its cast.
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

import com.google.android.material.imageview.ShapeableImageView;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class AvatarTextBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final ImageView avatarIcon;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView state;

    private AvatarTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull ImageView avatarIcon, @NonNull TextView name,
      @NonNull TextView state) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarIcon = avatarIcon;
        this.name = name;
        this.state = state;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes the layout parameters. Attaching happens separately,
        // through addView, and only when requested.
        View root = inflater.inflate(R.layout.avatar_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarTextBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it holds the id whose lookup just returned
        // null.
        int id;
        missingId: {
            // The lookup runs over the children of rootView, not rootView itself, and the order
            // avatar, avatarIcon, name, state decides which id is reported when several are
            // missing.
            id = R.id.avatar;
            ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatarIcon;
            ImageView avatarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarIcon == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.state;
            TextView state = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after all four lookups succeed, so a root of
            // another type throws ClassCastException here, not the missing-view exception.
            return new AvatarTextBinding((RelativeLayout) rootView, avatar, avatarIcon, name,
                    state);
        }
        // For example, a layout lacking only state yields a message ending in id/state.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
