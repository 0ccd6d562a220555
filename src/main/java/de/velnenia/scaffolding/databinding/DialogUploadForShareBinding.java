/*
 * Binds dialog_upload_for_share to typed fields. Its ScrollView root holds a MaterialEditText for
 * a description and a PhotoView for an image. inflate builds the tree and calls bind, which
 * requires both children and fails with a NullPointerException naming the first missing id.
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
import com.rengwuxian.materialedittext.MaterialEditText;

import de.velnenia.scaffolding.R;

public final class DialogUploadForShareBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialEditText description;

  @NonNull
  public final PhotoView image;

  private DialogUploadForShareBinding(@NonNull ScrollView rootView,
      @NonNull MaterialEditText description, @NonNull PhotoView image) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadForShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; root is attached by addView, so bind
   * receives root, not parent.
   */
  @NonNull
  public static DialogUploadForShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upload_for_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadForShareBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.description;
      // description is checked before image, so a layout missing both reports description.
      MaterialEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The ScrollView cast runs only after both children were found.
      return new DialogUploadForShareBinding((ScrollView) rootView, description, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
