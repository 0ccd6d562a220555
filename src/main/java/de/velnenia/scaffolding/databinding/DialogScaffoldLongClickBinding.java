/*
 * Gives typed access to the views of R.layout.dialog_scaffold_long_click: a ConstraintLayout root,
 * two LinearLayout containers named createFromScaffoldAction and editScaffoldAction, two
 * AppCompatImageView children and two TextView children. inflate builds the tree and hands the
 * root to bind, which finds the six children in declaration order and returns a holder whose
 * fields are final. A missing child stops binding with a NullPointerException that carries the
 * resource name of the first absent id, so a partly bound holder is never returned.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class DialogScaffoldLongClickBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout createFromScaffoldAction;

  @NonNull
  public final LinearLayout editScaffoldAction;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final TextView textView143;

  @NonNull
  public final TextView textView453;

  private DialogScaffoldLongClickBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout createFromScaffoldAction, @NonNull LinearLayout editScaffoldAction,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
      @NonNull TextView textView143, @NonNull TextView textView453) {
    this.rootView = rootView;
    this.createFromScaffoldAction = createFromScaffoldAction;
    this.editScaffoldAction = editScaffoldAction;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.textView143 = textView143;
    this.textView453 = textView453;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScaffoldLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root takes no layout parameters from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScaffoldLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is fixed to false, so inflation never attaches. The addView call below
    // attaches only when asked, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_scaffold_long_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScaffoldLongClickBinding bind(@NonNull View rootView) {
    int id;
    // Each of the six lookups sets id first, and the block is left on the first null. For example,
    // when textView143 is missing, id equals R.id.textView143 and the later textView453 lookup is
    // skipped.
    missingId: {
      id = R.id.createFromScaffoldAction;
      LinearLayout createFromScaffoldAction = ViewBindings.findChildViewById(rootView, id);
      if (createFromScaffoldAction == null) {
        break missingId;
      }

      id = R.id.editScaffoldAction;
      LinearLayout editScaffoldAction = ViewBindings.findChildViewById(rootView, id);
      if (editScaffoldAction == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView143;
      TextView textView143 = ViewBindings.findChildViewById(rootView, id);
      if (textView143 == null) {
        break missingId;
      }

      id = R.id.textView453;
      TextView textView453 = ViewBindings.findChildViewById(rootView, id);
      if (textView453 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast requires a ConstraintLayout root;
      // otherwise a ClassCastException is thrown here.
      return new DialogScaffoldLongClickBinding((ConstraintLayout) rootView,
          createFromScaffoldAction, editScaffoldAction, imageView2, imageView3, textView143,
          textView453);
    }
    // Turns the failed id into its resource name, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
