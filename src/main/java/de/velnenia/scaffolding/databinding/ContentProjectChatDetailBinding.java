/*
 * Wraps content_project_chat_detail: a chat list, an input field and its frame, a photo image, a
 * progress bar, a send button and a reply section. bind finds each child by id in field order. The
 * reply section is found as a plain View and handed to ProjectChatReplyBinding.bind, which checks
 * that section's own children. The first lookup in this class that comes back null raises a
 * NullPointerException naming its id.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ContentProjectChatDetailBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView chatList;

  public final EditText input;

  public final FrameLayout inputLayout;

  public final ImageView photo;

  public final ProgressBar progressChat;

  /**
   * A nested binding rather than a view. The reply section's root and children are reached through
   * it.
   */
  public final ProjectChatReplyBinding replyLayout;

  public final ImageButton send;

  private ContentProjectChatDetailBinding(ConstraintLayout rootView,
      RecyclerView chatList, EditText input, FrameLayout inputLayout,
      ImageView photo, ProgressBar progressChat,
      ProjectChatReplyBinding replyLayout, ImageButton send) {
    this.rootView = rootView;
    this.chatList = chatList;
    this.input = input;
    this.inputLayout = inputLayout;
    this.photo = photo;
    this.progressChat = progressChat;
    this.replyLayout = replyLayout;
    this.send = send;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContentProjectChatDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentProjectChatDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_project_chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentProjectChatDetailBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.chatList;
      RecyclerView chatList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      FrameLayout inputLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.progressChat;
      ProgressBar progressChat = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressChat == null) {
        break missingId;
      }

      id = R.id.replyLayout;
      // Typed as a plain View because it only serves as the root handed to the nested binding
      // below.
      View replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }
      // Runs before send is checked. If both are broken, the error comes from the nested bind, and
      // any exception it throws passes through unchanged.
      ProjectChatReplyBinding binding_replyLayout = ProjectChatReplyBinding.bind(replyLayout);

      // id is reassigned after the nested bind, so a missing send reports its own id.
      id = R.id.send;
      ImageButton send = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      return new ContentProjectChatDetailBinding((ConstraintLayout) rootView, chatList, input,
          inputLayout, photo, progressChat, binding_replyLayout, send);
    }
    // If progressChat is absent, for example, the message names progressChat, and replyLayout and
    // send are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
