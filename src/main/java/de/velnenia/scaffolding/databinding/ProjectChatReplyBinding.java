/*
 * Binds the project_chat_reply layout, a ConstraintLayout with six child views, to typed fields.
 * Those views are a close icon, a divider, name and body texts, a content LinearLayout and an
 * image. Both inflate methods end in bind, which requires all six and throws on the first absent
 * ID. The resulting object only holds these references for callers to fill in.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.velnenia.scaffolding.R;

public final class ProjectChatReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Typed as a plain View, so only View methods are available without a cast, and bind accepts any
   * view type under this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView replyBody;

  @NonNull
  public final LinearLayout replyContent;

  @NonNull
  public final ImageView replyImage;

  @NonNull
  public final TextView replyName;

  private ProjectChatReplyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull View divider, @NonNull TextView replyBody, @NonNull LinearLayout replyContent,
      @NonNull ImageView replyImage, @NonNull TextView replyName) {
    this.rootView = rootView;
    this.close = close;
    this.divider = divider;
    this.replyBody = replyBody;
    this.replyContent = replyContent;
    this.replyImage = replyImage;
    this.replyName = replyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectChatReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectChatReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params from it while leaving the attaching to
    // the check below. With attachToParent set to true, parent must not be null.
    View root = inflater.inflate(R.layout.project_chat_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectChatReplyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the exception below.
    int id;
    missingId: {
      // The checks run in the order close, divider, replyBody, replyContent, replyImage,
      // replyName. For example, if only replyImage is absent, id holds R.id.replyImage when the
      // block breaks, and replyName is never looked up.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.replyBody;
      TextView replyBody = ViewBindings.findChildViewById(rootView, id);
      if (replyBody == null) {
        break missingId;
      }

      id = R.id.replyContent;
      LinearLayout replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.replyImage;
      ImageView replyImage = ViewBindings.findChildViewById(rootView, id);
      if (replyImage == null) {
        break missingId;
      }

      id = R.id.replyName;
      TextView replyName = ViewBindings.findChildViewById(rootView, id);
      if (replyName == null) {
        break missingId;
      }

      // Reached only when all six views have been found. The cast here fails with
      // ClassCastException for a root that is not a ConstraintLayout.
      return new ProjectChatReplyBinding((ConstraintLayout) rootView, close, divider, replyBody,
          replyContent, replyImage, replyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
