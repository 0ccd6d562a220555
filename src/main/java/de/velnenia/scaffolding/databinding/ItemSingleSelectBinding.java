/*
 * Binds the item_single_select layout into a caption text view and a ChipGroup, both held in final
 * fields under a ConstraintLayout root. Both inflate methods funnel into bind, which resolves the
 * children and stops with an exception naming the first one not found.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSingleSelectBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final ChipGroup chipGroup;

  private ItemSingleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView caption, @NonNull ChipGroup chipGroup) {
    this.rootView = rootView;
    this.caption = caption;
    this.chipGroup = chipGroup;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleSelectBinding bind(@NonNull View rootView) {
    int id;
    // caption is searched before chipGroup; each step stores its id first so that the break leaves
    // the failing id for the message below.
    missingId: {
      id = R.id.caption;
      // Cast to AppCompatTextView, so a plain TextView under R.id.caption would throw a
      // ClassCastException instead of the missing-view error.
      AppCompatTextView caption = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.caption);
      if (caption == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, R.id.chipGroup);
      if (chipGroup == null) {
        break missingId;
      }

      return new ItemSingleSelectBinding((ConstraintLayout) rootView, caption, chipGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument gives the root the parent's layout parameters without attaching it;
    // attaching happens only through addView when requested.
    View root = inflater.inflate(R.layout.item_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
