/*
 * Binds the dialog_image_category_upload layout, whose root is a ScrollView holding a category
 * MaterialSpinner, a PhotoView and a description TextInputEditText. inflate hands the new tree to
 * bind, which finds the three views and builds the instance. No other state is kept.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.textfield.TextInputEditText;

import de.velnenia.scaffolding.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public final class DialogImageCategoryUploadBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final MaterialSpinner category;

  @NonNull
  public final PhotoView img;

  /**
   * The field name mirrors the view's ID, uploadImageDialogEditTextDescription, which is the ID
   * bind uses to find it.
   */
  @NonNull
  public final TextInputEditText uploadImageDialogEditTextDescription;

  private DialogImageCategoryUploadBinding(@NonNull ScrollView root,
      @NonNull MaterialSpinner category, @NonNull PhotoView img,
      @NonNull TextInputEditText uploadImageDialogEditTextDescription) {
    this.root = root;
    this.category = category;
    this.img = img;
    this.uploadImageDialogEditTextDescription = uploadImageDialogEditTextDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static DialogImageCategoryUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself, so the root's parent is set only by the addView call when
   * attachToParent is true.
   */
  @NonNull
  public static DialogImageCategoryUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_image_category_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Three lookups in field order: category, img, uploadImageDialogEditTextDescription. A miss at
   * any step skips the rest and goes to the exception below.
   */
  @NonNull
  public static DialogImageCategoryUploadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.category;
      MaterialSpinner category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.img;
      PhotoView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.uploadImageDialogEditTextDescription;
      TextInputEditText uploadImageDialogEditTextDescription =
          ViewBindings.findChildViewById(rootView, id);
      if (uploadImageDialogEditTextDescription == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The cast requires the root to be a
      // ScrollView.
      return new DialogImageCategoryUploadBinding((ScrollView) rootView, category, img,
          uploadImageDialogEditTextDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
