/*
 * Binds the dialog_image_description_label_upload layout: description and label fields with their
 * TextInputLayout containers, two AppCompatTextViews, a ChipGroup, a RecyclerView and a
 * FrameLayout, under a ScrollView root. Either inflate overload passes the tree to bind, which
 * resolves all nine children by ID and builds the instance through the private constructor. Each
 * field is final and non-null, so code using a binding can read any of them without checks. The
 * binding adds no behaviour of its own; filling the chips, list or fields is up to the caller.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.velnenia.scaffolding.R;

public final class DialogImageDescriptionLabelUploadBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final TextInputLayout descriptionContainer;

  /**
   * AppCompatTextView, so the lookup for fileTypeIndicator expects that type at that ID.
   */
  @NonNull
  public final AppCompatTextView fileTypeIndicator;

  @NonNull
  public final TextInputEditText label;

  @NonNull
  public final TextInputLayout labelContainer;

  @NonNull
  public final AppCompatTextView permissionCaption;

  @NonNull
  public final ChipGroup permissionChipContainer;

  /**
   * photoRv and rvContainer are looked up independently, each by its own ID. bind does not check
   * how the two are arranged in the tree.
   */
  @NonNull
  public final RecyclerView photoRv;

  @NonNull
  public final FrameLayout rvContainer;

  private DialogImageDescriptionLabelUploadBinding(@NonNull ScrollView root,
      @NonNull TextInputEditText description, @NonNull TextInputLayout descriptionContainer,
      @NonNull AppCompatTextView fileTypeIndicator, @NonNull TextInputEditText label,
      @NonNull TextInputLayout labelContainer, @NonNull AppCompatTextView permissionCaption,
      @NonNull ChipGroup permissionChipContainer, @NonNull RecyclerView photoRv,
      @NonNull FrameLayout rvContainer) {
    this.root = root;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.fileTypeIndicator = fileTypeIndicator;
    this.label = label;
    this.labelContainer = labelContainer;
    this.permissionCaption = permissionCaption;
    this.permissionChipContainer = permissionChipContainer;
    this.photoRv = photoRv;
    this.rvContainer = rvContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Without a parent, the inflater builds the root with no container-specific layout parameters.
   */
  @NonNull
  public static DialogImageDescriptionLabelUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates into a new tree, attaches it only on request, and returns the binding for the layout
   * root, not for parent.
   */
  @NonNull
  public static DialogImageDescriptionLabelUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_image_description_label_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This is the longest chain here: nine lookups in field order, from description to rvContainer.
   * id is reassigned before every lookup, so the exception always reports the earliest missing
   * view. A layout that lacks both label and photoRv reports only label, since label is checked
   * first.
   */
  @NonNull
  public static DialogImageDescriptionLabelUploadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.description;
      TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionContainer;
      TextInputLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.fileTypeIndicator;
      AppCompatTextView fileTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeIndicator == null) {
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

      id = R.id.permissionCaption;
      AppCompatTextView permissionCaption = ViewBindings.findChildViewById(rootView, id);
      if (permissionCaption == null) {
        break missingId;
      }

      // A ChipGroup lookup. An ordinary ViewGroup under this ID would not satisfy the declared
      // type.
      id = R.id.permissionChipContainer;
      ChipGroup permissionChipContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionChipContainer == null) {
        break missingId;
      }

      id = R.id.photoRv;
      RecyclerView photoRv = ViewBindings.findChildViewById(rootView, id);
      if (photoRv == null) {
        break missingId;
      }

      id = R.id.rvContainer;
      FrameLayout rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      // Every local is non-null at this point, because each null case left the block earlier
      // through break.
      return new DialogImageDescriptionLabelUploadBinding((ScrollView) rootView, description,
          descriptionContainer, fileTypeIndicator, label, labelContainer, permissionCaption,
          permissionChipContainer, photoRv, rvContainer);
    }
    // A missing view surfaces as a NullPointerException carrying the resource name, not as a null
    // field later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
