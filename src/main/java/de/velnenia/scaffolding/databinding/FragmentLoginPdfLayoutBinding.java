/*
 * Holds typed references to the fragment_login_pdf_layout views: a ConstraintLayout root and two
 * buttons. inflate builds the tree and calls bind. bind fetches dataPrivacy, then imprint, by ID
 * and throws a NullPointerException naming the first one that is absent.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentLoginPdfLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dataPrivacy;

  @NonNull
  public final Button imprint;

  private FragmentLoginPdfLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dataPrivacy, @NonNull Button imprint) {
    this.rootView = rootView;
    this.dataPrivacy = dataPrivacy;
    this.imprint = imprint;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPdfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPdfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below rather than by inflate, which needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_login_pdf_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPdfLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // dataPrivacy is looked up first. If both buttons are missing, the message names dataPrivacy,
    // because id is left at its value when break runs.
    missingId: {
      id = R.id.dataPrivacy;
      Button dataPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (dataPrivacy == null) {
        break missingId;
      }

      id = R.id.imprint;
      Button imprint = ViewBindings.findChildViewById(rootView, id);
      if (imprint == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentLoginPdfLayoutBinding((ConstraintLayout) rootView, dataPrivacy, imprint);
    }
    // Converts the failing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
