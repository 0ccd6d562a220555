/*
 * Holds typed references into the item_project_chat_file_sent layout. These are six text views,
 * two image views, a nested ConstraintLayout and a plain View, plus the root, stored both as root
 * and as constraintLayout2. Both inflate paths end in bind, which finds the children in a fixed
 * order and stops at the first missing one. The constructor is private, so bind is the only way to
 * build an instance, and every field is non-null afterwards.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code R.layout.item_project_chat_file_sent} layout file.
 */
public final class ItemProjectChatFileSentBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as AppCompatTextView. The generic lookup in bind is checked against this type on
   * assignment, so a different view class under this id throws ClassCastException there.
   */
  @NonNull
  public final AppCompatTextView body;

  /**
   * Not found by id: bind assigns the root itself, so this and getRoot() are the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * A separate ConstraintLayout located by id below the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView dateHeader;

  @NonNull
  public final ImageView fileImageView;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView fileType;

  @NonNull
  public final TextView metaDataSeperator;

  @NonNull
  public final View selectedOverlay;

  @NonNull
  public final AppCompatImageView state;

  @NonNull
  public final TextView timestamp;

  private ItemProjectChatFileSentBinding(@NonNull ConstraintLayout root,
                                         @NonNull AppCompatTextView body,
                                         @NonNull ConstraintLayout constraintLayout2,
                                         @NonNull ConstraintLayout container,
                                         @NonNull TextView dateHeader,
                                         @NonNull ImageView fileImageView,
                                         @NonNull TextView fileSize, @NonNull TextView fileType,
                                         @NonNull TextView metaDataSeperator,
                                         @NonNull View selectedOverlay,
                                         @NonNull AppCompatImageView state,
                                         @NonNull TextView timestamp) {
    this.root = root;
    this.body = body;
    this.constraintLayout2 = constraintLayout2;
    this.container = container;
    this.dateHeader = dateHeader;
    this.fileImageView = fileImageView;
    this.fileSize = fileSize;
    this.fileType = fileType;
    this.metaDataSeperator = metaDataSeperator;
    this.selectedOverlay = selectedOverlay;
    this.state = state;
    this.timestamp = timestamp;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemProjectChatFileSentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created unattached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectChatFileSentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
    // Passing parent with false yields the layout's own root and parent-based layout params.
    // addView then attaches it on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_project_chat_file_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectChatFileSentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookup order is body, container, dateHeader, fileImageView, fileSize, fileType,
    // metaDataSeperator, selectedOverlay, state, timestamp. For example, if only state and
    // timestamp are absent, eight lookups pass, the ninth breaks with id set to R.id.state, and
    // timestamp is never checked.
    missingId: {
      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // The root cast runs between lookups without changing id. If the root is not a
      // ConstraintLayout, it throws ClassCastException before container is searched, instead of
      // taking the NullPointerException path.
      ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dateHeader;
      TextView dateHeader = ViewBindings.findChildViewById(rootView, id);
      if (dateHeader == null) {
        break missingId;
      }

      id = R.id.fileImageView;
      ImageView fileImageView = ViewBindings.findChildViewById(rootView, id);
      if (fileImageView == null) {
        break missingId;
      }

      id = R.id.fileSize;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.fileType;
      TextView fileType = ViewBindings.findChildViewById(rootView, id);
      if (fileType == null) {
        break missingId;
      }

      id = R.id.metaDataSeperator;
      TextView metaDataSeperator = ViewBindings.findChildViewById(rootView, id);
      if (metaDataSeperator == null) {
        break missingId;
      }

      id = R.id.selectedOverlay;
      View selectedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectedOverlay == null) {
        break missingId;
      }

      id = R.id.state;
      AppCompatImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // All ten children were found. rootView is cast again and passed as both root and
      // constraintLayout2.
      return new ItemProjectChatFileSentBinding((ConstraintLayout) rootView, body, constraintLayout2,
          container, dateHeader, fileImageView, fileSize, fileType, metaDataSeperator,
          selectedOverlay, state, timestamp);
    }
    // Only a break reaches here. id still holds the failed lookup's value, which is turned into a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
