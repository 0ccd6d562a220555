/*
 * Wraps the inflated dialog_customer_names layout and holds its five child views as final fields,
 * so callers don't have to look them up again. Either inflate overload builds the view tree and
 * passes its root to bind. bind resolves every child by ID and creates the instance through the
 * private constructor. bind can also be called directly on a tree inflated elsewhere. The object
 * holds nothing but these view references, and getRoot returns the RelativeLayout that is placed
 * into the dialog.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import de.velnenia.scaffolding.R;

public final class DialogCustomerNamesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final MaterialEditText editText;

  @NonNull
  public final Button googleSearchButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewPlaces;

  @NonNull
  public final TextView textViewError;

  private DialogCustomerNamesBinding(@NonNull RelativeLayout root,
      @NonNull MaterialEditText editText, @NonNull Button googleSearchButton,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewPlaces,
      @NonNull TextView textViewError) {
    this.root = root;
    this.editText = editText;
    this.googleSearchButton = googleSearchButton;
    this.progressBar = progressBar;
    this.recyclerViewPlaces = recyclerViewPlaces;
    this.textViewError = textViewError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogCustomerNamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false because with true LayoutInflater returns the parent instead
    // of the layout root, and bind needs the root; attaching happens by hand below. Passing the
    // parent still lets the inflater create fitting layout parameters.
    View root = inflater.inflate(R.layout.dialog_customer_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in field order and writes id before each lookup. When a lookup yields null
   * and control leaves the labeled block, id still names the first missing view.
   */
  @NonNull
  public static DialogCustomerNamesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.editText;
      MaterialEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.googleSearchButton;
      Button googleSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (googleSearchButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView_places;
      RecyclerView recyclerViewPlaces = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlaces == null) {
        break missingId;
      }

      id = R.id.textView_error;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed in is not a RelativeLayout.
      return new DialogCustomerNamesBinding((RelativeLayout) rootView, editText,
          googleSearchButton, progressBar, recyclerViewPlaces, textViewError);
    }
    // getResourceName converts the numeric ID into its package:type/entry form, so the exception
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
