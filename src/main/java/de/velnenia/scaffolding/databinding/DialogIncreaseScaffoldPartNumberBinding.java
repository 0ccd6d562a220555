/*
 * Binds the dialog_increase_scaffold_part_number layout: a LinearLayout root with one
 * MaterialSpinner child. inflate passes the tree to bind, which finds the spinner and builds the
 * binding.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.velnenia.scaffolding.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public final class DialogIncreaseScaffoldPartNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialSpinner selectScaffoldTypSpinner;

  private DialogIncreaseScaffoldPartNumberBinding(@NonNull LinearLayout root,
      @NonNull MaterialSpinner selectScaffoldTypSpinner) {
    this.root = root;
    this.selectScaffoldTypSpinner = selectScaffoldTypSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogIncreaseScaffoldPartNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncreaseScaffoldPartNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_increase_scaffold_part_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncreaseScaffoldPartNumberBinding bind(@NonNull View rootView) {
    // Still kept outside the block, so the exception path after it can read the ID of the failed
    // lookup.
    int id;
    // The labeled block works like those in the other bindings, even with one lookup. A null
    // spinner breaks out and ends in the exception.
    MissingId: {
      id = R.id.selectScaffoldTypSpinner;
      MaterialSpinner selectScaffoldTypSpinner = ViewBindings.findChildViewById(rootView, id);
      if (selectScaffoldTypSpinner == null) {
        break MissingId;
      }
      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogIncreaseScaffoldPartNumberBinding((LinearLayout) rootView,
          selectScaffoldTypSpinner);
    }
    // With a single lookup, this path is reached only when selectScaffoldTypSpinner was not found,
    // so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
