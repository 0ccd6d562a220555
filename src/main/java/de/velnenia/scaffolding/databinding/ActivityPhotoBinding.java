/*
 * Binds the activity_photo layout, whose RelativeLayout root is exposed both through getRoot and
 * as the fragment field. The inflate overloads build the tree, attach it to parent only when
 * asked, and end in bind, which checks for null and looks up no children.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

public final class ActivityPhotoBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragment;

  private ActivityPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragment) {
    this.rootView = rootView;
    this.fragment = fragment;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the root, not the parent, reaches bind. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fragment and rootView are the same RelativeLayout. A root of any other type throws
    // ClassCastException.
    RelativeLayout fragment = (RelativeLayout) rootView;

    return new ActivityPhotoBinding((RelativeLayout) rootView, fragment);
  }
}
