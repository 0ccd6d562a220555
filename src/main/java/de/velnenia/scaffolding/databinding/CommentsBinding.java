/*
 * Wraps the comments layout: a ConstraintLayout root holding an input field, a list and a send
 * image. inflate creates the view, attaches it if asked and hands it to bind. bind looks up input,
 * list and send in that order and stops at the first one that is absent.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class CommentsBinding {
  private final ConstraintLayout rootView;

  public final EditText input;

  public final RecyclerView list;

  public final ImageView send;

  private CommentsBinding(ConstraintLayout rootView, EditText input,
      RecyclerView list, ImageView send) {
    this.rootView = rootView;
    this.input = input;
    this.list = list;
    this.send = send;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommentsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommentsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so parent only contributes layout params. Attaching is a separate
    // step below.
    View root = inflater.inflate(R.layout.comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommentsBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.input;
      EditText input = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. If the layout root is not a ConstraintLayout,
      // the cast throws ClassCastException rather than the missing-view message.
      return new CommentsBinding((ConstraintLayout) rootView, input, list, send);
    }
    // The id here is the failed lookup. For example, if list is absent, the message names list and
    // send is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
