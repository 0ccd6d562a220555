/*
 * Binds the dialog_gallery_filter layout: six IconRowView rows, a reset AppCompatButton and the
 * ConstraintLayout root. Inflation leads into bind, which finds the seven children by ID and
 * builds the instance. The root is stored twice, as the private root returned by getRoot and as
 * the public rootLayout field. Both refer to the same view object.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.views.IconRowView;

public final class DialogGalleryFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final IconRowView employees;

  @NonNull
  public final IconRowView endDate;

  @NonNull
  public final IconRowView fileType;

  @NonNull
  public final IconRowView labels;

  @NonNull
  public final AppCompatButton reset;

  /**
   * Unlike the other public fields, this one is not looked up by ID. It is the root view itself,
   * cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final IconRowView startDate;

  @NonNull
  public final IconRowView workingOrders;

  private DialogGalleryFilterBinding(@NonNull ConstraintLayout root,
      @NonNull IconRowView employees, @NonNull IconRowView endDate, @NonNull IconRowView fileType,
      @NonNull IconRowView labels, @NonNull AppCompatButton reset,
      @NonNull ConstraintLayout rootLayout, @NonNull IconRowView startDate,
      @NonNull IconRowView workingOrders) {
    this.root = root;
    this.employees = employees;
    this.endDate = endDate;
    this.fileType = fileType;
    this.labels = labels;
    this.reset = reset;
    this.rootLayout = rootLayout;
    this.startDate = startDate;
    this.workingOrders = workingOrders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogGalleryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A binding made here wraps a fresh tree; each call inflates a new set of views, and these are
   * independent of any earlier binding.
   */
  @NonNull
  public static DialogGalleryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gallery_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven ID lookups run in field order. The root needs no lookup, so a missing view can only be
   * one of the seven children.
   */
  @NonNull
  public static DialogGalleryFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.employees;
      IconRowView employees = ViewBindings.findChildViewById(rootView, id);
      if (employees == null) {
        break missingId;
      }

      id = R.id.endDate;
      IconRowView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.fileType;
      IconRowView fileType = ViewBindings.findChildViewById(rootView, id);
      if (fileType == null) {
        break missingId;
      }

      id = R.id.labels;
      IconRowView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.reset;
      AppCompatButton reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      // Cast here, between the reset and startDate lookups, so it sits in field order. A
      // non-ConstraintLayout root fails at this line with ClassCastException before startDate is
      // checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.startDate;
      IconRowView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // Last lookup. If only workingOrders is absent, the six lookups before it succeed and the
      // exception names workingOrders.
      id = R.id.workingOrders;
      IconRowView workingOrders = ViewBindings.findChildViewById(rootView, id);
      if (workingOrders == null) {
        break missingId;
      }

      // rootView is cast again for root, so root and rootLayout both point to the same object.
      return new DialogGalleryFilterBinding((ConstraintLayout) rootView, employees, endDate,
          fileType, labels, reset, rootLayout, startDate, workingOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
