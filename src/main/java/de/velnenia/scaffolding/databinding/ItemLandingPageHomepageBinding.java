/*
 * Binds the item_landing_page_homepage layout, which has a ConstraintLayout root and one required
 * child, further_info, exposed as furtherInfo. bind looks the child up and throws if it is absent;
 * inflate creates the layout and delegates to bind.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ItemLandingPageHomepageBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView furtherInfo;

  private ItemLandingPageHomepageBinding(@NonNull ConstraintLayout root,
      @NonNull TextView furtherInfo) {
    this.root = root;
    this.furtherInfo = furtherInfo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLandingPageHomepageBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break can only carry R.id.further_info, so any failure message
    // names that view.
    missingId: {
      id = R.id.further_info;
      TextView furtherInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (furtherInfo == null) {
        break missingId;
      }

      return new ItemLandingPageHomepageBinding((ConstraintLayout) rootView, furtherInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLandingPageHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLandingPageHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the layout root as the returned view. addView attaches it
    // afterwards when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_landing_page_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
