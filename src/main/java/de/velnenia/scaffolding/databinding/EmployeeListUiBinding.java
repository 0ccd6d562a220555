/*
 * Binds employee_list_ui, a ConstraintLayout root, to typed fields. Its children are a
 * RecyclerView, a placeholder TextView, a preload LinearLayout, a ProgressBar and a floating
 * action menu with two buttons. The inflate overloads build the tree and pass the root to bind,
 * which looks up all seven children by id in declaration order. If one is missing, bind stops
 * there and throws a NullPointerException carrying its resource name, so a returned binding has no
 * null fields.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import de.velnenia.scaffolding.R;

public final class EmployeeListUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * fab1 and fab2 are bound apart from floatingActionMenu; bind finds each by its own id anywhere
   * below the root, so nesting inside the menu does not matter.
   */
  @NonNull
  public final FloatingActionButton fab1;

  @NonNull
  public final FloatingActionButton fab2;

  @NonNull
  public final FloatingActionsMenu floatingActionMenu;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final LinearLayout preload;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private EmployeeListUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab1, @NonNull FloatingActionButton fab2,
      @NonNull FloatingActionsMenu floatingActionMenu, @NonNull TextView placeholder,
      @NonNull LinearLayout preload, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.fab1 = fab1;
    this.fab2 = fab2;
    this.floatingActionMenu = floatingActionMenu;
    this.placeholder = placeholder;
    this.preload = preload;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeListUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static EmployeeListUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.employee_list_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeListUiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    // The order of checks matches the fields, so with fab2 and recyclerView both absent the error
    // names fab2.
    missingId: {
      id = R.id.fab1;
      FloatingActionButton fab1 = ViewBindings.findChildViewById(rootView, id);
      if (fab1 == null) {
        break missingId;
      }

      id = R.id.fab2;
      FloatingActionButton fab2 = ViewBindings.findChildViewById(rootView, id);
      if (fab2 == null) {
        break missingId;
      }

      id = R.id.floatingActionMenu;
      // The view under each of these ids must be that class or a subclass, or the assignment
      // throws ClassCastException.
      FloatingActionsMenu floatingActionMenu = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionMenu == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.preload;
      // preload is typed as LinearLayout, so changing that view to another ViewGroup class in the
      // layout breaks this assignment.
      LinearLayout preload = ViewBindings.findChildViewById(rootView, id);
      if (preload == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after every child was found.
      return new EmployeeListUiBinding((ConstraintLayout) rootView, fab1, fab2, floatingActionMenu,
          placeholder, preload, progressBar, recyclerView);
    }
    // Turns the id held at the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
