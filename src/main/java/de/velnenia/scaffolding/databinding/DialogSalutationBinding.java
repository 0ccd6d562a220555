/*
 * Binds the R.layout.dialog_salutation tree: a RelativeLayout root holding a MaterialEditText and
 * a RecyclerView. inflate creates the views and hands off to bind, which finds both children by
 * id. The result exposes the children as final fields and the root through getRoot.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.rengwuxian.materialedittext.MaterialEditText;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSalutationBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialEditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogSalutationBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialEditText editText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.editText = editText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSalutationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add getRoot() wherever the view is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSalutationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters to the inflater; if attachToParent is true, parent
    // must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.dialog_salutation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSalutationBinding bind(@NonNull View rootView) {
    int id;
    // editText is checked before recyclerView. If both are absent, the exception names editText,
    // because the first null breaks out while id is still R.id.editText.
    missingId: {
      id = R.id.editText;
      MaterialEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, not checked, so bind expects a RelativeLayout root; any other type
      // throws ClassCastException.
      return new DialogSalutationBinding((RelativeLayout) rootView, editText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
