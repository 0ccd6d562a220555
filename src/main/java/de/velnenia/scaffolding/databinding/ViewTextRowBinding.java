/*
 * Binds the view_text_row layout into an existing parent rather than giving it a root of its own.
 * inflate adds the layout's views directly to parent and then binds parent, so getRoot returns
 * that parent. bind finds six children by id in order and throws at the first one absent, naming
 * it. This class has a single inflate overload, and it always needs a parent.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ViewTextRowBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the views were inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView bodyLeft;

  @NonNull
  public final AppCompatTextView bodyRight;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView subjectLeft;

  @NonNull
  public final AppCompatTextView subjectRight;

  private ViewTextRowBinding(@NonNull View rootView, @NonNull AppCompatTextView bodyLeft,
      @NonNull AppCompatTextView bodyRight, @NonNull View divider,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView subjectLeft,
      @NonNull AppCompatTextView subjectRight) {
    this.rootView = rootView;
    this.bodyLeft = bodyLeft;
    this.bodyRight = bodyRight;
    this.divider = divider;
    this.image = image;
    this.subjectLeft = subjectLeft;
    this.subjectRight = subjectRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The views are inflated into parent and looked up under it, so with a null parent there would
    // be nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the views end up inside parent, and
    // bind is then given parent directly. If parent already holds views with these ids, the
    // lookups may return those views instead of the new ones.
    inflater.inflate(R.layout.view_text_row, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTextRowBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    // Order is bodyLeft, bodyRight, divider, image, subjectLeft, subjectRight. A missing image,
    // for example, leaves id at R.id.image and skips the last two lookups.
    missingId: {
      id = R.id.bodyLeft;
      AppCompatTextView bodyLeft = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyLeft == null) {
        break missingId;
      }

      id = R.id.bodyRight;
      AppCompatTextView bodyRight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyRight == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subjectLeft;
      AppCompatTextView subjectLeft = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subjectLeft == null) {
        break missingId;
      }

      id = R.id.subjectRight;
      AppCompatTextView subjectRight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subjectRight == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View can serve as the root. Only the children
      // are type-checked by their casts.
      return new ViewTextRowBinding(rootView, bodyLeft, bodyRight, divider, image, subjectLeft,
          subjectRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
