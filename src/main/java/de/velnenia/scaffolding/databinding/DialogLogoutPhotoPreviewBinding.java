/*
 * Inflates the dialog_logout_photo_preview layout and exposes its description text and photo
 * RecyclerView under a RelativeLayout root. Callers use inflate or bind. bind looks up desc, then
 * photoList, and builds the instance only if both exist, so neither field is ever null.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class DialogLogoutPhotoPreviewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RecyclerView photoList;

  private DialogLogoutPhotoPreviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull RecyclerView photoList) {
    this.rootView = rootView;
    this.desc = desc;
    this.photoList = photoList;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, since the root is added to it by addView
    // after inflation.
    View root = inflater.inflate(R.layout.dialog_logout_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutPhotoPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // If desc is missing, photoList is never looked up and the message names desc.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.photoList;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new DialogLogoutPhotoPreviewBinding((RelativeLayout) rootView, desc, photoList);
    }
    // id holds the failed lookup's id, which is turned into a name like package:id/photoList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
