/*
 * Inflates the dialog_recyclerview layout, whose root is a ViableNestedScrollView, and exposes its
 * members RecyclerView. Both inflate overloads go through bind, which builds the binding only when
 * members is found.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.views.ViableNestedScrollView;

import androidx.viewbinding.ViewBindings;

public final class DialogRecyclerviewBinding {
  @NonNull
  private final ViableNestedScrollView rootView;

  @NonNull
  public final RecyclerView members;

  private DialogRecyclerviewBinding(@NonNull ViableNestedScrollView rootView,
      @NonNull RecyclerView members) {
    this.rootView = rootView;
    this.members = members;
  }

  @NonNull
  public ViableNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, as addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.dialog_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecyclerviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view to report it.
    int id;
    missingId: {
      id = R.id.members;
      // A view with this id that is not a RecyclerView fails the assignment with
      // ClassCastException.
      RecyclerView members = ViewBindings.findChildViewById(rootView, id);
      if (members == null) {
        break missingId;
      }

      // The root must be a ViableNestedScrollView, or this cast throws ClassCastException.
      return new DialogRecyclerviewBinding((ViableNestedScrollView) rootView, members);
    }
    // id can only be R.id.members here, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
