/*
 * Binds a header layout that holds a header text, a subheader text, a bubble count text, a
 * progress bar and an inner container, all under a ConstraintLayout root. Callers either inflate
 * the layout, optionally adding it to a parent, or pass an existing root to bind. bind resolves
 * the five children in the order bubbleCount, container, header, progress, subheader and stops at
 * the first one it cannot find, reporting that id's resource name in a NullPointerException. The
 * constructor is private, so every instance comes from bind with all fields filled.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class HeaderSubheaderTextViewWithBubbleBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bubbleCount;

  /**
   * This is a nested ConstraintLayout found by id below the root; it is a different view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView header;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView subheader;

  private HeaderSubheaderTextViewWithBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bubbleCount, @NonNull ConstraintLayout container, @NonNull TextView header,
      @NonNull ProgressBar progress, @NonNull TextView subheader) {
    this.rootView = rootView;
    this.bubbleCount = bubbleCount;
    this.container = container;
    this.header = header;
    this.progress = progress;
    this.subheader = subheader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSubheaderTextViewWithBubbleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSubheaderTextViewWithBubbleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when asked, so bind always receives the
    // inflated root. A null parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.header_subheader_text_view_with_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSubheaderTextViewWithBubbleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If only progress is absent, the first three lookups succeed and id is left at R.id.progress,
    // so the message ends in id/progress.
    missingId: {
      id = R.id.bubbleCount;
      TextView bubbleCount = ViewBindings.findChildViewById(rootView, id);
      if (bubbleCount == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subheader;
      TextView subheader = ViewBindings.findChildViewById(rootView, id);
      if (subheader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new HeaderSubheaderTextViewWithBubbleBinding((ConstraintLayout) rootView, bubbleCount,
          container, header, progress, subheader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
