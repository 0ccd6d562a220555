/*
 * Wraps the documentation-photo layout, whose root is a single FragmentContainerView. That root is
 * exposed as both rootView and fragmentContainer. bind performs no id lookup: it only rejects a
 * null root and casts. inflate creates the view, optionally attaches it, and delegates to bind.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import de.velnenia.scaffolding.R;

/**
 * fragmentContainer and rootView refer to one and the same view.
 */
public final class ActivityDocumentationPhotoBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ActivityDocumentationPhotoBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public FragmentContainerView getRootView() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentationPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentationPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned View as the layout root itself.
    View root = inflater.inflate(R.layout.activity_documentation_photo, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentationPhotoBinding bind(@NonNull View rootView) {
    // Without any child lookup, this explicit check is the only null reporting bind does.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FragmentContainerView throws ClassCastException here.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new ActivityDocumentationPhotoBinding((FragmentContainerView) rootView,
        fragmentContainer);
  }
}
