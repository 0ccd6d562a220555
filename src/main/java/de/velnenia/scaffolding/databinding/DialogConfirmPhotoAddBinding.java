/*
 * Wraps dialog_confirm_photo_add: a LinearLayout root with a photo RecyclerView and a
 * SwitchCompat. The layout field is the root itself, so getRoot and layout return the same object.
 * Only photoList and uploadOnMobile are looked up by id, and a missing one is reported by name in
 * a NullPointerException.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class DialogConfirmPhotoAddBinding {
  private final LinearLayout rootView;

  public final LinearLayout layout;

  public final RecyclerView photoList;

  public final SwitchCompat uploadOnMobile;

  private DialogConfirmPhotoAddBinding(LinearLayout rootView,
      LinearLayout layout, RecyclerView photoList,
      SwitchCompat uploadOnMobile) {
    this.rootView = rootView;
    this.layout = layout;
    this.photoList = photoList;
    this.uploadOnMobile = uploadOnMobile;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogConfirmPhotoAddBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogConfirmPhotoAddBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_photo_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogConfirmPhotoAddBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // A cast, not a lookup, done before id is first assigned. No break happens until id is set
      // below, so the exception path always has a valid id.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.photoList;
      RecyclerView photoList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.uploadOnMobile;
      SwitchCompat uploadOnMobile = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (uploadOnMobile == null) {
        break missingId;
      }

      return new DialogConfirmPhotoAddBinding((LinearLayout) rootView, layout, photoList,
          uploadOnMobile);
    }
    // Reached only when photoList or uploadOnMobile is absent, and it names whichever was checked
    // first and failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
