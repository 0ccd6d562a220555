/*
 * Holds final, typed references to the views of the item_project_chats_sent layout, plus a nested
 * ProjectChatReplyBinding for its reply area. Both inflate methods end in bind, which finds each
 * required child under the root and passes them to the private constructor. Callers that already
 * have an inflated root can call bind directly. The fields are set once, so an instance stays tied
 * to the single view tree it was bound from.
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

public final class ItemProjectChatsSentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView dateHeader;

  @NonNull
  public final ProjectChatReplyBinding replyLayout;

  @NonNull
  public final View selectedOverlay;

  @NonNull
  public final ImageView state;

  @NonNull
  public final TextView timestamp;

  private ItemProjectChatsSentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull ConstraintLayout container, @NonNull TextView dateHeader,
      @NonNull ProjectChatReplyBinding replyLayout, @NonNull View selectedOverlay,
      @NonNull ImageView state, @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.body = body;
    this.container = container;
    this.dateHeader = dateHeader;
    this.replyLayout = replyLayout;
    this.selectedOverlay = selectedOverlay;
    this.state = state;
    this.timestamp = timestamp;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectChatsSentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id name, and each stores its id before the search, so a
    // break out of this labeled block leaves the failing id behind. Only the first missing view is
    // reported: if body and container exist but dateHeader does not, id holds R.id.dateHeader and
    // the later views are never searched.
    missingId: {
      id = R.id.body;
      TextView body = (TextView) ViewBindings.findChildViewById(rootView, R.id.body);
      if (body == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.dateHeader;
      TextView dateHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.dateHeader);
      if (dateHeader == null) {
        break missingId;
      }

      id = R.id.replyLayout;
      View replyLayout = ViewBindings.findChildViewById(rootView, R.id.replyLayout);
      if (replyLayout == null) {
        break missingId;
      }
      // The reply view is bound before the remaining lookups, and nothing here catches an
      // exception from that nested bind.
      ProjectChatReplyBinding binding_replyLayout = ProjectChatReplyBinding.bind(replyLayout);

      id = R.id.selectedOverlay;
      View selectedOverlay = ViewBindings.findChildViewById(rootView, R.id.selectedOverlay);
      if (selectedOverlay == null) {
        break missingId;
      }

      id = R.id.state;
      ImageView state = (ImageView) ViewBindings.findChildViewById(rootView, R.id.state);
      if (state == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = (TextView) ViewBindings.findChildViewById(rootView, R.id.timestamp);
      if (timestamp == null) {
        break missingId;
      }

      return new ItemProjectChatsSentBinding((ConstraintLayout) rootView, body, container,
          dateHeader, binding_replyLayout, selectedOverlay, state, timestamp);
    }
    // Reached only through a break; getResourceName turns the int id into a package:id/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemProjectChatsSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectChatsSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without adding the root. The root is
    // added only when attachToParent is true, so that case needs a non-null parent or addView
    // fails.
    View root = inflater.inflate(R.layout.item_project_chats_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
