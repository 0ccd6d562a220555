/*
 * Holds typed references to ten child views of the item_project_chat_file_received layout: seven
 * text views, an image view, a nested ConstraintLayout and a plain View. Each inflate overload
 * inflates the layout and forwards its root to bind. bind resolves the ten children in a fixed
 * order and then casts the root to ConstraintLayout. The constructor is private, so bind is the
 * only source of instances, and all eleven references are non-null in any binding it returns.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code R.layout.item_project_chat_file_received} layout file.
 */
public final class ItemProjectChatFileReceivedBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView body;

  /**
   * Found by id under the root, unlike root, which is the view passed to bind itself.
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
  public final TextView name;

  /**
   * Declared as a plain View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View selectedOverlay;

  @NonNull
  public final TextView timestamp;

  private ItemProjectChatFileReceivedBinding(@NonNull ConstraintLayout root,
                                             @NonNull TextView body,
                                             @NonNull ConstraintLayout container,
                                             @NonNull TextView dateHeader,
                                             @NonNull ImageView fileImageView,
                                             @NonNull TextView fileSize, @NonNull TextView fileType,
                                             @NonNull TextView metaDataSeperator,
                                             @NonNull TextView name, @NonNull View selectedOverlay,
                                             @NonNull TextView timestamp) {
    this.root = root;
    this.body = body;
    this.container = container;
    this.dateHeader = dateHeader;
    this.fileImageView = fileImageView;
    this.fileSize = fileSize;
    this.fileType = fileType;
    this.metaDataSeperator = metaDataSeperator;
    this.name = name;
    this.selectedOverlay = selectedOverlay;
    this.timestamp = timestamp;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemProjectChatFileReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectChatFileReceivedBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. Passing true would return
    // parent instead, which bind could not use as this layout's root. Attaching is therefore done
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_project_chat_file_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectChatFileReceivedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Ten lookups run in declaration order, from body to timestamp. For example, if fileType and
    // name are both missing, the break happens at fileType, the exception text carries fileType's
    // resource name, and name is never searched.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selectedOverlay;
      View selectedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectedOverlay == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast still throws ClassCastException
      // for a root that is not a ConstraintLayout.
      return new ItemProjectChatFileReceivedBinding((ConstraintLayout) rootView, body, container,
          dateHeader, fileImageView, fileSize, fileType, metaDataSeperator, name, selectedOverlay,
          timestamp);
    }
    // Reachable only through a break, because the labeled block otherwise ends in return.
    // getResourceName turns the stored int into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
