/*
 * Holds typed references to the fragment_image_share_with_label_description layout: a
 * ConstraintLayout root, a PhotoView, two TextInputEditText fields and a TextInputLayout. The
 * inflate overloads create the view tree and delegate to bind. bind finds the four children by ID
 * in a fixed order and builds the instance only when all of them exist. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first child not found.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentImageShareWithLabelDescriptionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView img;

  @NonNull
  public final TextInputEditText label;

  @NonNull
  public final TextInputLayout labelContainer;

  @NonNull
  public final TextInputEditText uploadImageDialogEditTextDescription;

  private FragmentImageShareWithLabelDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView img, @NonNull TextInputEditText label,
      @NonNull TextInputLayout labelContainer,
      @NonNull TextInputEditText uploadImageDialogEditTextDescription) {
    this.rootView = rootView;
    this.img = img;
    this.label = label;
    this.labelContainer = labelContainer;
    this.uploadImageDialogEditTextDescription = uploadImageDialogEditTextDescription;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageShareWithLabelDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, by delegating with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageShareWithLabelDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params, never attached here. The following addView
    // attaches it, so a null parent with attachToParent true cannot be used.
    View root = inflater.inflate(R.layout.fragment_image_share_with_label_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageShareWithLabelDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups go img, label, labelContainer, uploadImageDialogEditTextDescription, and each break
    // leaves id set to the ID that failed. If label and labelContainer are both missing, id stays
    // at R.id.label and only label is reported.
    missingId: {
      id = R.id.img;
      PhotoView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.label;
      TextInputEditText label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.labelContainer;
      TextInputLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.uploadImageDialogEditTextDescription;
      TextInputEditText uploadImageDialogEditTextDescription =
          ViewBindings.findChildViewById(rootView, id);
      if (uploadImageDialogEditTextDescription == null) {
        break missingId;
      }

      // Only reached when all four children were found. rootView must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragmentImageShareWithLabelDescriptionBinding((ConstraintLayout) rootView, img,
          label, labelContainer, uploadImageDialogEditTextDescription);
    }
    // The ID is turned into its full package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
