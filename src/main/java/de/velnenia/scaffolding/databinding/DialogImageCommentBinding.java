/*
 * Binds the dialog_image_comment layout: a MaterialEditText, a PhotoView, a labels
 * TextInputEditText with its TextInputLayout container, and a SwitchCompat, all under a ScrollView
 * root. The path is inflate, then bind, then the private constructor. bind checks each of the five
 * views and throws on the first one missing, so a binding never holds a null field.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

import de.velnenia.scaffolding.R;

public final class DialogImageCommentBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final MaterialEditText edt;

  @NonNull
  public final PhotoView img;

  @NonNull
  public final TextInputEditText labels;

  /**
   * Held separately from labels, since the field and its container are two different views with
   * two IDs. Each must be present.
   */
  @NonNull
  public final TextInputLayout labelsContainer;

  @NonNull
  public final SwitchCompat uploadOnMobile;

  private DialogImageCommentBinding(@NonNull ScrollView root, @NonNull MaterialEditText edt,
      @NonNull PhotoView img, @NonNull TextInputEditText labels,
      @NonNull TextInputLayout labelsContainer, @NonNull SwitchCompat uploadOnMobile) {
    this.root = root;
    this.edt = edt;
    this.img = img;
    this.labels = labels;
    this.labelsContainer = labelsContainer;
    this.uploadOnMobile = uploadOnMobile;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static DialogImageCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Works for a null parent only while attachToParent is false, since the parent is used for
   * addView in the other case.
   */
  @NonNull
  public static DialogImageCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_image_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up edt, img, labels, labelsContainer and uploadOnMobile in that order. For example, if
   * only the switch is missing, four lookups succeed and the fifth ends the block with id equal to
   * R.id.uploadOnMobile.
   */
  @NonNull
  public static DialogImageCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.edt;
      MaterialEditText edt = ViewBindings.findChildViewById(rootView, id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.img;
      PhotoView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.labels;
      TextInputEditText labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.labelsContainer;
      TextInputLayout labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }

      id = R.id.uploadOnMobile;
      SwitchCompat uploadOnMobile = ViewBindings.findChildViewById(rootView, id);
      if (uploadOnMobile == null) {
        break missingId;
      }

      return new DialogImageCommentBinding((ScrollView) rootView, edt, img, labels, labelsContainer,
          uploadOnMobile);
    }
    // Looks up the ID's name through the resources of the view tree that was passed in, so the
    // name comes from the same package as the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
