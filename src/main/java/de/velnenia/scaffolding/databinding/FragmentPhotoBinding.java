/*
 * Holds typed references to the eleven child views of the fragment_photo layout under a
 * RelativeLayout root: several RelativeLayouts, LinearLayouts and TextViews, a PhotoView, an
 * ImageView and a RecyclerView. The inflate overloads create the tree and pass its root to bind.
 * bind fetches each child by ID in a fixed order and builds the instance only if none is absent.
 * When one is missing, bind throws a NullPointerException naming that ID, and later lookups are
 * skipped. Callers therefore get either a binding with all eleven views or an exception.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentPhotoBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout choosePictureFromGallery;

  @NonNull
  public final RelativeLayout deleteSelectedPicture;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final PhotoView image;

  @NonNull
  public final TextView imagePlaceholder;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout measurement;

  @NonNull
  public final ImageView measurementIcon;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final RelativeLayout takePicture;

  /**
   * Takes the root plus eleven children in the same order bind looks them up. The constructor is
   * private, so bind is the only way to obtain an instance.
   */
  private FragmentPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout choosePictureFromGallery,
      @NonNull RelativeLayout deleteSelectedPicture, @NonNull TextView desc,
      @NonNull LinearLayout descLayout, @NonNull PhotoView image,
      @NonNull TextView imagePlaceholder, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout measurement, @NonNull ImageView measurementIcon,
      @NonNull RecyclerView photoList, @NonNull RelativeLayout takePicture) {
    this.rootView = rootView;
    this.choosePictureFromGallery = choosePictureFromGallery;
    this.deleteSelectedPicture = deleteSelectedPicture;
    this.desc = desc;
    this.descLayout = descLayout;
    this.image = image;
    this.imagePlaceholder = imagePlaceholder;
    this.linearLayout = linearLayout;
    this.measurement = measurement;
    this.measurementIcon = measurementIcon;
    this.photoList = photoList;
    this.takePicture = takePicture;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for layout params. The addView below performs the attach, so
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run choosePictureFromGallery, deleteSelectedPicture, desc, descLayout, image,
    // imagePlaceholder, linearLayout, measurement, measurementIcon, photoList, takePicture. Each
    // break leaves id at the ID being tried. For example, if image and photoList are both missing,
    // the loop stops at the fifth lookup with id equal to R.id.image, so only image is reported
    // and photoList is never searched.
    missingId: {
      id = R.id.choosePictureFromGallery;
      RelativeLayout choosePictureFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (choosePictureFromGallery == null) {
        break missingId;
      }

      id = R.id.deleteSelectedPicture;
      RelativeLayout deleteSelectedPicture = ViewBindings.findChildViewById(rootView, id);
      if (deleteSelectedPicture == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.descLayout;
      LinearLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.image;
      // image must resolve to a PhotoView, the type declared for this lookup.
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imagePlaceholder;
      TextView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.measurement;
      RelativeLayout measurement = ViewBindings.findChildViewById(rootView, id);
      if (measurement == null) {
        break missingId;
      }

      id = R.id.measurementIcon;
      ImageView measurementIcon = ViewBindings.findChildViewById(rootView, id);
      if (measurementIcon == null) {
        break missingId;
      }

      id = R.id.photoList;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.takePicture;
      RelativeLayout takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      // Runs only when all eleven lookups returned views. rootView must be a RelativeLayout, or
      // the cast throws ClassCastException.
      return new FragmentPhotoBinding((RelativeLayout) rootView, choosePictureFromGallery,
          deleteSelectedPicture, desc, descLayout, image, imagePlaceholder, linearLayout,
          measurement, measurementIcon, photoList, takePicture);
    }
    // Maps the recorded ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
