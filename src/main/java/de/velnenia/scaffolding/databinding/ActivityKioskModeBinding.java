/*
 * Binds the activity_kiosk_mode layout, rooted in a ConstraintLayout, to six views. These are
 * header and footer texts, an image, a project id text, and an external reader text with a
 * matching state image. inflate creates the tree, optionally adds it to a parent and passes it to
 * bind. bind checks each id in turn and builds the instance only if all six are found. The first
 * absent id ends binding with a NullPointerException carrying its resource name.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityKioskModeBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView externalReader;

  public final AppCompatImageView externalReaderState;

  public final AppCompatTextView footer;

  public final AppCompatTextView header;

  public final AppCompatImageView image;

  public final AppCompatTextView projectId;

  /**
   * Private: instances come only from bind, after all six lookups have returned non-null views.
   */
  private ActivityKioskModeBinding(ConstraintLayout rootView, AppCompatTextView externalReader,
      AppCompatImageView externalReaderState, AppCompatTextView footer, AppCompatTextView header,
      AppCompatImageView image, AppCompatTextView projectId) {
    this.rootView = rootView;
    this.externalReader = externalReader;
    this.externalReaderState = externalReaderState;
    this.footer = footer;
    this.header = header;
    this.image = image;
    this.projectId = projectId;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityKioskModeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityKioskModeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. That way inflate returns
    // the layout root itself, which bind expects, rather than the parent; the addView below then
    // does the attaching.
    View root = inflater.inflate(R.layout.activity_kiosk_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityKioskModeBinding bind(View rootView) {
    int id;
    // Lookup order is externalReader, externalReaderState, footer, header, image, projectId. For
    // example, with header and image both absent, the break happens at header and image is never
    // looked up.
    missingId: {
      id = R.id.externalReader;
      AppCompatTextView externalReader = ViewBindings.findChildViewById(rootView, id);
      if (externalReader == null) {
        break missingId;
      }

      id = R.id.externalReaderState;
      AppCompatImageView externalReaderState = ViewBindings.findChildViewById(rootView, id);
      if (externalReaderState == null) {
        break missingId;
      }

      id = R.id.footer;
      AppCompatTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.projectId;
      AppCompatTextView projectId = ViewBindings.findChildViewById(rootView, id);
      if (projectId == null) {
        break missingId;
      }

      return new ActivityKioskModeBinding((ConstraintLayout) rootView, externalReader,
          externalReaderState, footer, header, image, projectId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
