/*
 * Keeps final, typed references to the LinearLayout root of
 * R.layout.dialog_recyclerview_with_preload and to three of its children: a RecyclerView, a
 * RelativeLayout and a TextView. Both inflate overloads end in bind, which finds each child by id
 * and then either returns a new holder or throws. The constructor is private, so these static
 * methods are the only way to get an instance.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class DialogRecyclerviewWithPreloadBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView members;

  @NonNull
  public final RelativeLayout preload;

  @NonNull
  public final TextView preloadText;

  private DialogRecyclerviewWithPreloadBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView members, @NonNull RelativeLayout preload,
      @NonNull TextView preloadText) {
    this.rootView = rootView;
    this.members = members;
    this.preload = preload;
    this.preloadText = preloadText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecyclerviewWithPreloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not
    // attached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecyclerviewWithPreloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so parent only supplies layout
    // parameters here. Attaching is done by the addView call below, so parent must be non-null
    // whenever attachToParent is true, or that call throws.
    View root = inflater.inflate(R.layout.dialog_recyclerview_with_preload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecyclerviewWithPreloadBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, and the first null result breaks out of this block. For
    // example, if a layout lacks preloadText, control leaves with id equal to R.id.preloadText.
    missingId: {
      id = R.id.members;
      RecyclerView members = ViewBindings.findChildViewById(rootView, id);
      if (members == null) {
        break missingId;
      }

      id = R.id.preload;
      RelativeLayout preload = ViewBindings.findChildViewById(rootView, id);
      if (preload == null) {
        break missingId;
      }

      id = R.id.preloadText;
      TextView preloadText = ViewBindings.findChildViewById(rootView, id);
      if (preloadText == null) {
        break missingId;
      }

      return new DialogRecyclerviewWithPreloadBinding((LinearLayout) rootView, members, preload,
          preloadText);
    }
    // Reached only through a break, because a full match returns from inside the block;
    // getResourceName turns the failed numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
