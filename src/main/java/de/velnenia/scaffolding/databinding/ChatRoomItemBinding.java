/*
 * Binds the chat_room_item layout: a name, a preview text and a timestamp, plus an image and a
 * letter view inside a container. bind checks six ids in a fixed order and throws on the first
 * absent one. Otherwise the constructor keeps the six views with the ConstraintLayout root.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ChatRoomItemBinding {
    /**
     * Typed as ConstraintLayout, so bind fails with ClassCastException if the view it receives has
     * any other type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView avatarLetter;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView preview;

    @NonNull
    public final TextView timestamp;

    private ChatRoomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView avatarLetter, @NonNull ShapeableImageView image,
      @NonNull FrameLayout imageContainer, @NonNull TextView name, @NonNull TextView preview,
      @NonNull TextView timestamp) {
        this.rootView = rootView;
        this.avatarLetter = avatarLetter;
        this.image = image;
        this.imageContainer = imageContainer;
        this.name = name;
        this.preview = preview;
        this.timestamp = timestamp;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout parameters. A true attachToParent adds the root via
        // addView, so parent must then be non-null.
        View root = inflater.inflate(R.layout.chat_room_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatRoomItemBinding bind(@NonNull View rootView) {
        // Each lookup assigns its id here first. A null result leaves the id in place for the
        // message.
        int id;
        missingId: {
            // The lookups search the descendants of rootView. A view with a matching id but a
            // different type throws ClassCastException at its cast.
            id = R.id.avatarLetter;
            TextView avatarLetter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (avatarLetter == null) {
                break missingId;
            }

            id = R.id.image;
            ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.imageContainer;
            FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.preview;
            TextView preview = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            id = R.id.timestamp;
            TextView timestamp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timestamp == null) {
                break missingId;
            }

            // The root cast runs only after all six lookups succeed.
            return new ChatRoomItemBinding((ConstraintLayout) rootView, avatarLetter, image,
                    imageContainer, name, preview, timestamp);
        }
        // Example: if avatarLetter, image and imageContainer are found but name is not, id holds
        // R.id.name and the message ends in id/name. The preview and timestamp lookups are never
        // reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
