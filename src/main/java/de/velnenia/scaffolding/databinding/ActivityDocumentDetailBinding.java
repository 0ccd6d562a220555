/*
 * Inflates or wraps the document-detail layout, a FrameLayout root with a ProgressBar field pb and
 * a RecyclerView field rv. inflate builds the tree and passes its root to bind. bind looks up pb
 * and then rv by id and returns the holder only if both exist. Otherwise it throws a
 * NullPointerException with the missing resource name.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the FrameLayout root and its two children; nothing here changes after construction.
 */
public final class ActivityDocumentDetailBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rv;

  private ActivityDocumentDetailBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pb,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.pb = pb;
    this.rv = rv;
  }

  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Result has no parent; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the FrameLayout root itself rather than parent.
    View root = inflater.inflate(R.layout.activity_document_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentDetailBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // On a null lookup, the block exits with id set to the failed view's id, which the message
    // below resolves to a name.
    missingId: {
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other root throws ClassCastException.
      return new ActivityDocumentDetailBinding((FrameLayout) rootView, pb, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
