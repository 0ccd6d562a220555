/*
 * Wraps the document-list layout, whose only view is its root FragmentContainerView. That root is
 * exposed both as the root and as the container field. No child lookup by id is made, so bind can
 * fail only on a null root or on a root of another type.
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
 * rootView and container always hold the same object.
 */
public final class ActivityDocumentListBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView container;

  private ActivityDocumentListBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public FragmentContainerView getRootView() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the FragmentContainerView root is what bind receives.
    View root = inflater.inflate(R.layout.activity_document_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentListBinding bind(@NonNull View rootView) {
    // Explicit null check: with no id lookup, the missing-view exception used by other bindings
    // never applies, so a null root is reported here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, not a child; a root of another type throws
    // ClassCastException here.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new ActivityDocumentListBinding((FragmentContainerView) rootView, container);
  }
}
