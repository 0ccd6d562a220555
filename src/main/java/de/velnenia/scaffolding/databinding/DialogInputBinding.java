/*
 * Inflates the dialog_input layout and holds typed references to its image button, constraint
 * layout, edit text, and evaluation-result row and text. It also holds a nested binding for the
 * scanner block. Both inflate overloads end in bind, which can also be called on a view already
 * inflated from this layout, and bind is the only caller of the private constructor. Every field
 * is required, so a built instance never holds a null view.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class DialogInputBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageButton;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final LinearLayout evaluationResultLayout;

  @NonNull
  public final TextView evaluationResultTv;

  @NonNull
  public final DialogScanBinding scanner;

  private DialogInputBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appCompatImageButton,
      @NonNull ConstraintLayout constraintLayout3, @NonNull AppCompatEditText editText,
      @NonNull LinearLayout evaluationResultLayout, @NonNull TextView evaluationResultTv,
      @NonNull DialogScanBinding scanner) {
    this.rootView = rootView;
    this.appCompatImageButton = appCompatImageButton;
    this.constraintLayout3 = constraintLayout3;
    this.editText = editText;
    this.evaluationResultLayout = evaluationResultLayout;
    this.evaluationResultTv = evaluationResultTv;
    this.scanner = scanner;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the layout's own root for bind. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // Lookups run in a fixed order, so if both editText and evaluationResultTv are absent, the
    // message names only editText.
    missingId: {
      id = R.id.appCompatImageButton;
      AppCompatImageView appCompatImageButton = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.evaluationResultLayout;
      LinearLayout evaluationResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluationResultLayout == null) {
        break missingId;
      }

      id = R.id.evaluationResultTv;
      TextView evaluationResultTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluationResultTv == null) {
        break missingId;
      }

      id = R.id.scanner;
      View scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }
      // The scanner view is wrapped by DialogScanBinding.bind, so callers reach the scanner's
      // children through that binding rather than through a raw View.
      DialogScanBinding binding_scanner = DialogScanBinding.bind(scanner);

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new DialogInputBinding((LinearLayout) rootView, appCompatImageButton,
          constraintLayout3, editText, evaluationResultLayout, evaluationResultTv,
          binding_scanner);
    }
    // id still holds the missing view's id here, and getResourceName turns it into a name like
    // package:id/editText for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
