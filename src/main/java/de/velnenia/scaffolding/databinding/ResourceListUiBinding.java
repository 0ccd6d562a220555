/*
 * Gives typed access to the five required child views of the resource_list_ui layout, whose root
 * is a ConstraintLayout. inflate builds the tree and delegates to bind. bind finds each child by
 * id and constructs the holder only when all five are present; otherwise it throws, naming the
 * first missing id in check order. The fields are final and set once in the private constructor,
 * so a binding keeps the same views for its whole life.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ResourceListUiBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView downloadingEmployees;

  /**
   * Typed as the com.getbase FloatingActionButton; the lookup result is cast to this type on
   * assignment, so a layout declaring a different class there throws ClassCastException in bind.
   */
  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final LinearLayout placeholder;

  @NonNull
  public final LinearLayout preload;

  @NonNull
  public final RecyclerView recyclerView;

  private ResourceListUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView downloadingEmployees,
      @NonNull FloatingActionButton floatingActionButton, @NonNull LinearLayout placeholder,
      @NonNull LinearLayout preload, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.downloadingEmployees = downloadingEmployees;
    this.floatingActionButton = floatingActionButton;
    this.placeholder = placeholder;
    this.preload = preload;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceListUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceListUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params here; the attach is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.resource_list_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceListUiBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Checks run in the order downloadingEmployees, floatingActionButton, placeholder, preload,
    // recyclerView; the first null breaks out with id still holding that view's id.
    missingId: {
      id = R.id.downloadingEmployees;
      TextView downloadingEmployees = ViewBindings.findChildViewById(rootView, id);
      if (downloadingEmployees == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.placeholder;
      LinearLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.preload;
      LinearLayout preload = ViewBindings.findChildViewById(rootView, id);
      if (preload == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root of the wrong type shows
      // up as ClassCastException only when the layout is otherwise complete.
      return new ResourceListUiBinding((ConstraintLayout) rootView, downloadingEmployees,
          floatingActionButton, placeholder, preload, recyclerView);
    }
    // Only reached through a break, with id naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
