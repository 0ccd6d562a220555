/*
 * Binds the dialog_filter_recyclerview layout: a filter text field, its surrounding
 * TextInputLayout, a "nothing found" TextView and a RecyclerView, all under a RelativeLayout root.
 * It follows the same path as the other bindings: inflate, then bind, then the private
 * constructor. Every field is required, so an instance exists only when all four views were found.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

import de.velnenia.scaffolding.R;

public final class DialogFilterRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final MaterialEditText editTextFilter;

  @NonNull
  public final TextInputLayout editTextFilterLayout;

  @NonNull
  public final TextView nothingFound;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogFilterRecyclerviewBinding(@NonNull RelativeLayout root,
      @NonNull MaterialEditText editTextFilter, @NonNull TextInputLayout editTextFilterLayout,
      @NonNull TextView nothingFound, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.editTextFilter = editTextFilter;
    this.editTextFilterLayout = editTextFilterLayout;
    this.nothingFound = nothingFound;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogFilterRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent only after inflation; the returned binding always wraps the layout
   * root and never the parent.
   */
  @NonNull
  public static DialogFilterRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_filter_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order editText_filter, editText_filterLayout, nothingFound, recyclerView and
   * stop at the first miss. For example, a tree that has the first three views but no recyclerView
   * gets through three lookups and then fails with a message naming recyclerView.
   */
  @NonNull
  public static DialogFilterRecyclerviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.editText_filter;
      MaterialEditText editTextFilter = ViewBindings.findChildViewById(rootView, id);
      if (editTextFilter == null) {
        break missingId;
      }

      id = R.id.editText_filterLayout;
      TextInputLayout editTextFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextFilterLayout == null) {
        break missingId;
      }

      id = R.id.nothingFound;
      TextView nothingFound = ViewBindings.findChildViewById(rootView, id);
      if (nothingFound == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogFilterRecyclerviewBinding((RelativeLayout) rootView, editTextFilter,
          editTextFilterLayout, nothingFound, recyclerView);
    }
    // Only reached through a break, so id is always an ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
