/*
 * Binds the dialog_horizontal_progress layout: a caption TextView, a Material
 * LinearProgressIndicator and two TextViews for a count and a percentage under a ConstraintLayout
 * root. inflate produces the tree, and bind resolves the four children and hands them to the
 * private constructor. The binding only holds references; setting progress or text on these views
 * is left to the caller.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import de.velnenia.scaffolding.R;

public final class DialogHorizontalProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView caption;

  /**
   * Typed as LinearProgressIndicator, not the framework ProgressBar, so bind's typed lookup
   * expects that class under progress_bar.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView progressCount;

  @NonNull
  public final TextView progressPercentage;

  private DialogHorizontalProgressBinding(@NonNull ConstraintLayout root,
      @NonNull TextView caption, @NonNull LinearProgressIndicator progressBar,
      @NonNull TextView progressCount, @NonNull TextView progressPercentage) {
    this.root = root;
    this.caption = caption;
    this.progressBar = progressBar;
    this.progressCount = progressCount;
    this.progressPercentage = progressPercentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogHorizontalProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, serves for layout parameters during inflation and is then the target
   * of addView only if attachToParent is true.
   */
  @NonNull
  public static DialogHorizontalProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_horizontal_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up caption, progress_bar, progress_count and progress_percentage in that order. The
   * first null result ends the labeled block with id still set to that view's ID.
   */
  @NonNull
  public static DialogHorizontalProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_count;
      TextView progressCount = ViewBindings.findChildViewById(rootView, id);
      if (progressCount == null) {
        break missingId;
      }

      id = R.id.progress_percentage;
      TextView progressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (progressPercentage == null) {
        break missingId;
      }

      return new DialogHorizontalProgressBinding((ConstraintLayout) rootView, caption, progressBar,
          progressCount, progressPercentage);
    }
    // The message joins the fixed prefix with the resource name, for example a missing caption
    // gives a name ending in id/caption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
