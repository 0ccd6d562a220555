/*
 * Wraps the chat_room_list layout. inflate builds the view tree detached, adds it to the parent
 * only on request, then passes it to bind. bind finds container, fab and recyclerView by id and
 * keeps them in final fields, or throws a NullPointerException naming the first one it cannot
 * find. The root itself is the SwipeRefreshLayout, so getRoot and refreshLayout return the same
 * object.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ChatRoomListBinding {
  private final SwipeRefreshLayout rootView;

  public final ConstraintLayout container;

  public final FloatingActionButton fab;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  private ChatRoomListBinding(SwipeRefreshLayout rootView,
      ConstraintLayout container, FloatingActionButton fab,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.container = container;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static ChatRoomListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatRoomListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params. It also makes inflate return the
    // inflated root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.chat_room_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here. The one-argument overload passes
      // false, so it never gets this far.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatRoomListBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break skips the return and reaches the exception with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of another type throws ClassCastException instead
      // of the missing-view message.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new ChatRoomListBinding((SwipeRefreshLayout) rootView, container, fab, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
