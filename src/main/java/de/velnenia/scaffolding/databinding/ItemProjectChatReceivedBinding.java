/*
 * Binds the item_project_chat_received layout. It holds four text views, a nested
 * ConstraintLayout, a plain View, and a nested binding built from the replyLayout child. Each
 * inflate overload forwards the inflated root to bind. bind looks up seven children in order,
 * stops at the first absent one, and casts the root to ConstraintLayout. Only bind calls the
 * private constructor.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code R.layout.item_project_chat_received} layout file.
 */
public final class ItemProjectChatReceivedBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView body;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView dateHeader;

  @NonNull
  public final TextView name;

  /**
   * Holds the result of ProjectChatReplyBinding.bind on the view found under R.id.replyLayout, not
   * the view itself.
   */
  @NonNull
  public final ProjectChatReplyBinding replyLayout;

  @NonNull
  public final View selectedOverlay;

  @NonNull
  public final TextView timestamp;

  private ItemProjectChatReceivedBinding(@NonNull ConstraintLayout root, @NonNull TextView body,
                                         @NonNull ConstraintLayout container,
                                         @NonNull TextView dateHeader, @NonNull TextView name,
                                         @NonNull ProjectChatReplyBinding replyLayout,
                                         @NonNull View selectedOverlay,
                                         @NonNull TextView timestamp) {
    this.root = root;
    this.body = body;
    this.container = container;
    this.dateHeader = dateHeader;
    this.name = name;
    this.replyLayout = replyLayout;
    this.selectedOverlay = selectedOverlay;
    this.timestamp = timestamp;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemProjectChatReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a standalone, unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectChatReceivedBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
    // The inflater never attaches the root here; addView does so on request, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_project_chat_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectChatReceivedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Seven lookups run in the order body, container, dateHeader, name, replyLayout,
    // selectedOverlay, timestamp. If name and timestamp are both missing, the exception names
    // name, because the break at name skips everything after it.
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.replyLayout;
      // Fetched as a plain View and passed to the nested bind below.
      View replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }
      // This runs only after replyLayout was found to be non-null. Any exception thrown inside
      // this nested bind leaves this method directly, bypassing the missingId path, so it is not
      // reported under R.id.replyLayout's name here.
      ProjectChatReplyBinding binding_replyLayout = ProjectChatReplyBinding.bind(replyLayout);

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

      // The root cast throws ClassCastException if rootView is not a ConstraintLayout. The
      // replyLayout field receives binding_replyLayout, not the raw view.
      return new ItemProjectChatReceivedBinding((ConstraintLayout) rootView, body, container,
          dateHeader, name, binding_replyLayout, selectedOverlay, timestamp);
    }
    // id names the lookup that broke out, and getResourceName supplies its text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
