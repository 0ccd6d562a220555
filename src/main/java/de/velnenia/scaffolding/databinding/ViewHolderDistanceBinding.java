/*
 * Inflates or wraps the view_holder_distance layout, a RelativeLayout root holding a LinearLayout
 * and three TextViews for address, distance and working order name. The inflate overloads build
 * the tree and pass its root to bind. bind finds the four children by id in a fixed order and
 * throws at the first one that is absent, naming it by resource name. When bind succeeds, every
 * field is non-null.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ViewHolderDistanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id, so the view's class in the layout must match the cast in bind, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewDistance;

  @NonNull
  public final TextView textViewWorkingOrderName;

  private ViewHolderDistanceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout2, @NonNull TextView textViewAddress,
      @NonNull TextView textViewDistance, @NonNull TextView textViewWorkingOrderName) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.textViewAddress = textViewAddress;
    this.textViewDistance = textViewDistance;
    this.textViewWorkingOrderName = textViewWorkingOrderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params from parent but does not attach the view, so the return
    // value is the layout root. Attaching is done separately and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderDistanceBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    // Lookups run in the order linearLayout2, address, distance, workingOrderName. If both address
    // and distance were missing, only textView_address would be reported, because the block is
    // left at the first miss.
    missingId: {
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.textView_address;
      TextView textViewAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textView_distance;
      TextView textViewDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDistance == null) {
        break missingId;
      }

      id = R.id.textView_workingOrderName;
      TextView textViewWorkingOrderName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkingOrderName == null) {
        break missingId;
      }

      return new ViewHolderDistanceBinding((RelativeLayout) rootView, linearLayout2, textViewAddress,
          textViewDistance, textViewWorkingOrderName);
    }
    // getResourceName gives the package-qualified name. It throws Resources.NotFoundException if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
