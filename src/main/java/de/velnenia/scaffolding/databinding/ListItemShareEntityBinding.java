package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.views.DashedView;

public final class ListItemShareEntityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DashedView colorIndicator;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView subHeadline;

  @NonNull
  public final TextView subheadline2;

  private ListItemShareEntityBinding(@NonNull ConstraintLayout rootView, @NonNull DashedView colorIndicator, @NonNull TextView headline, @NonNull TextView subHeadline, @NonNull TextView subheadline2) {
    this.rootView = rootView;
    this.colorIndicator = colorIndicator;
    this.headline = headline;
    this.subHeadline = subHeadline;
    this.subheadline2 = subheadline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemShareEntityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShareEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_share_entity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShareEntityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.colorIndicator;
      DashedView colorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (colorIndicator == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.subHeadline;
      TextView subHeadline = ViewBindings.findChildViewById(rootView, id);
      if (subHeadline == null) {
        break missingId;
      }

      id = R.id.subheadline2;
      TextView subheadline2 = ViewBindings.findChildViewById(rootView, id);
      if (subheadline2 == null) {
        break missingId;
      }

      return new ListItemShareEntityBinding((ConstraintLayout) rootView, colorIndicator, headline, subHeadline, subheadline2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
