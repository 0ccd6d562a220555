/*
 * Inflates the dialog_multi_photo_preview layout and exposes its single SafePhotoViewPager under a
 * LinearLayout root. Both inflate overloads end in bind. bind finds photoPager and builds the
 * binding, or throws NullPointerException naming photoPager when it is absent.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.utilities.views.SafePhotoViewPager;

import androidx.viewbinding.ViewBindings;

public final class DialogMultiPhotoPreviewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SafePhotoViewPager photoPager;

  private DialogMultiPhotoPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull SafePhotoViewPager photoPager) {
    this.rootView = rootView;
    this.photoPager = photoPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.dialog_multi_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiPhotoPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view to report it.
    int id;
    missingId: {
      id = R.id.photoPager;
      // A view with this id that is not a SafePhotoViewPager fails the assignment with
      // ClassCastException.
      SafePhotoViewPager photoPager = ViewBindings.findChildViewById(rootView, id);
      if (photoPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogMultiPhotoPreviewBinding((LinearLayout) rootView, photoPager);
    }
    // With a single lookup, id can only be R.id.photoPager here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
