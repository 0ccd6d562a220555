/*
 * Binds the avatar_triple_line_comment layout: author, comment text, state icons, avatar images
 * and the containers around them. bind resolves nine children by id, in the order of the fields.
 * It also stores the root itself a second time under the name root. If a lookup returns null, bind
 * stops and throws, naming the first id that failed; otherwise every field is set once in the
 * constructor and never reassigned.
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

public final class AvatarTripleLineCommentBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView author;

    @NonNull
    public final TextView commentBody;

    @NonNull
    public final ImageView commentState;

    @NonNull
    public final ShapeableImageView imageViewAvatar;

    @NonNull
    public final ImageView imageViewAvatarIcon;

    @NonNull
    public final AppCompatImageView imageViewIcon;

    @NonNull
    public final ImageView likeState;

    /**
     * The same object as rootView: bind fills it by casting the root, not by an id lookup, so root
     * and getRoot() return one view.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LinearLayout textContainer;

    @NonNull
    public final TextView textInfo;

    private AvatarTripleLineCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView author, @NonNull TextView commentBody, @NonNull ImageView commentState,
      @NonNull ShapeableImageView imageViewAvatar, @NonNull ImageView imageViewAvatarIcon,
      @NonNull AppCompatImageView imageViewIcon, @NonNull ImageView likeState,
      @NonNull RelativeLayout root, @NonNull LinearLayout textContainer,
      @NonNull TextView textInfo) {
        this.rootView = rootView;
        this.author = author;
        this.commentBody = commentBody;
        this.commentState = commentState;
        this.imageViewAvatar = imageViewAvatar;
        this.imageViewAvatarIcon = imageViewAvatarIcon;
        this.imageViewIcon = imageViewIcon;
        this.likeState = likeState;
        this.root = root;
        this.textContainer = textContainer;
        this.textInfo = textInfo;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarTripleLineCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarTripleLineCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never allowed to attach. A true attachToParent adds the root through
        // addView afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.avatar_triple_line_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarTripleLineCommentBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup. If a lookup returns null, this is the id the error
        // message reports.
        int id;
        missingId: {
            // The lookups run from author through textInfo. The first null jumps past the
            // constructor call to the throw below, leaving later ids unchecked.
            id = R.id.author;
            TextView author = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }

            id = R.id.commentBody;
            TextView commentBody = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (commentBody == null) {
                break missingId;
            }

            id = R.id.commentState;
            ImageView commentState = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (commentState == null) {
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

            id = R.id.likeState;
            ImageView likeState = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (likeState == null) {
                break missingId;
            }

            // No lookup is needed because the root is the view itself, so this entry can never be
            // missing. A root that is not a RelativeLayout fails here with ClassCastException,
            // after the first seven lookups have passed.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.textContainer;
            LinearLayout textContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (textContainer == null) {
                break missingId;
            }

            id = R.id.textInfo;
            TextView textInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textInfo == null) {
                break missingId;
            }

            // rootView and root are passed as separate arguments but are the same view, cast
            // twice.
            return new AvatarTripleLineCommentBinding((RelativeLayout) rootView, author, commentBody,
                    commentState, imageViewAvatar, imageViewAvatarIcon, imageViewIcon, likeState,
                    root, textContainer, textInfo);
        }
        // Example: with likeState absent, id holds R.id.likeState. getResourceName returns the
        // package:type/entry name, giving a message that ends in id/likeState.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
