/*
 * Binds the activity_member_check_in layout, whose RelativeLayout root is exposed both through
 * getRoot and as the fragment field. The inflate overloads build the tree, attach it to parent
 * only when asked, and end in bind, which checks the root for null and looks up no children.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

public final class ActivityMemberCheckInBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragment;

  private ActivityMemberCheckInBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragment) {
    this.rootView = rootView;
    this.fragment = fragment;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, reaches bind. parent is
    // dereferenced only when attachToParent is true, so it must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_member_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCheckInBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fragment is the same object as the root, not a looked-up child. A root that is not a
    // RelativeLayout throws ClassCastException.
    RelativeLayout fragment = (RelativeLayout) rootView;

    return new ActivityMemberCheckInBinding((RelativeLayout) rootView, fragment);
  }
}
