/*
 * Binds the list_item_imageview layout: a RelativeLayout root with an image view, a file-type
 * text, a frame layout, a progress bar, a selection view and two text views. bind looks up all
 * seven children in a fixed order, stopping at the first missing one and throwing with its name.
 * Only when every lookup succeeds does it build the binding. The inflate overloads only create the
 * view tree and forward its root to bind, so views inflated here and views passed to bind directly
 * get the same checks.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemImageviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView baseImageView;

  @NonNull
  public final AppCompatTextView fileTypeIndicator;

  @NonNull
  public final FrameLayout imageViewLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as plain View, so the layout may use any view class under this ID without a cast
   * failing.
   */
  @NonNull
  public final View selection;

  @NonNull
  public final TextView uploadSelection;

  @NonNull
  public final TextView waitForWifi;

  /**
   * Takes all eight views in the same order as the fields; private so bind is the only way in.
   */
  private ListItemImageviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView baseImageView, @NonNull AppCompatTextView fileTypeIndicator,
      @NonNull FrameLayout imageViewLayout, @NonNull ProgressBar progressBar,
      @NonNull View selection, @NonNull TextView uploadSelection, @NonNull TextView waitForWifi) {
    this.rootView = rootView;
    this.baseImageView = baseImageView;
    this.fileTypeIndicator = fileTypeIndicator;
    this.imageViewLayout = imageViewLayout;
    this.progressBar = progressBar;
    this.selection = selection;
    this.uploadSelection = uploadSelection;
    this.waitForWifi = waitForWifi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemImageviewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the seven searches; breaking out of this block skips the
    // return and leaves id on the view that was not found.
    missingId: {
      id = R.id.baseImageView;
      ImageView baseImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (baseImageView == null) {
        break missingId;
      }

      id = R.id.fileTypeIndicator;
      // The cast fails with ClassCastException if the view under this ID is not an
      // AppCompatTextView, even though the lookup succeeded.
      AppCompatTextView fileTypeIndicator = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fileTypeIndicator == null) {
        break missingId;
      }

      id = R.id.imageViewLayout;
      FrameLayout imageViewLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageViewLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selection;
      // No cast here, matching the plain View field.
      View selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      id = R.id.uploadSelection;
      TextView uploadSelection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadSelection == null) {
        break missingId;
      }

      id = R.id.waitForWifi;
      TextView waitForWifi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (waitForWifi == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root must be a RelativeLayout
      // for the cast.
      return new ListItemImageviewBinding((RelativeLayout) rootView, baseImageView,
          fileTypeIndicator, imageViewLayout, progressBar, selection, uploadSelection, waitForWifi);
    }
    // Example: if the first five lookups succeed and uploadSelection is absent, id equals
    // R.id.uploadSelection and the exception names it; waitForWifi is never searched, so a second
    // missing view goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; the false flag makes inflate return the item root.
    View root = inflater.inflate(R.layout.list_item_imageview, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
