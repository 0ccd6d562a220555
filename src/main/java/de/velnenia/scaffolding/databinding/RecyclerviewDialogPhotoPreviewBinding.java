/*
 * Binds the recyclerview_dialog_photo_preview layout, a RelativeLayout with a single
 * AspectRatioImageView child, to typed fields. Both inflate methods end in bind, which throws an
 * exception naming R.id.image if that view is missing.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.utilities.views.AspectRatioImageView;

public final class RecyclerviewDialogPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's AspectRatioImageView. A view of another class under R.id.image therefore
   * fails with ClassCastException when the generic lookup result is assigned, rather than coming
   * back as null.
   */
  @NonNull
  public final AspectRatioImageView image;

  private RecyclerviewDialogPhotoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AspectRatioImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewDialogPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewDialogPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and addView below does the attaching, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.recyclerview_dialog_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewDialogPhotoPreviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.image;
      AspectRatioImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast after the image check, so a root that is not a RelativeLayout throws
      // ClassCastException only when the image exists.
      return new RecyclerviewDialogPhotoPreviewBinding((RelativeLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
