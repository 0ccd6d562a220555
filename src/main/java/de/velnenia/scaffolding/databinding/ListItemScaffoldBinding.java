/*
 * Binds list_item_scaffold, a LinearLayout root with a title and three subtitle text views.
 * inflate creates the tree and passes its root to bind. bind finds firstSubtitle, secondSubtitle,
 * thirdSubtitle and title in that order and throws naming the first one absent.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemScaffoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstSubtitle;

  @NonNull
  public final TextView secondSubtitle;

  @NonNull
  public final TextView thirdSubtitle;

  /**
   * All four text fields are final and non-null once bind returns; setting their text changes the
   * inflated views directly.
   */
  @NonNull
  public final TextView title;

  /**
   * Private, called only from bind after all lookups succeeded.
   */
  private ListItemScaffoldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstSubtitle, @NonNull TextView secondSubtitle,
      @NonNull TextView thirdSubtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.firstSubtitle = firstSubtitle;
    this.secondSubtitle = secondSubtitle;
    this.thirdSubtitle = thirdSubtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemScaffoldBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to its ID; the throw after the block uses
    // it.
    missingId: {
      id = R.id.firstSubtitle;
      TextView firstSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstSubtitle == null) {
        break missingId;
      }

      id = R.id.secondSubtitle;
      TextView secondSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondSubtitle == null) {
        break missingId;
      }

      id = R.id.thirdSubtitle;
      TextView thirdSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdSubtitle == null) {
        break missingId;
      }

      // title is searched last, so a missing title is reported only when all three subtitles are
      // present.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root requires a LinearLayout.
      return new ListItemScaffoldBinding((LinearLayout) rootView, firstSubtitle, secondSubtitle,
          thirdSubtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemScaffoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScaffoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the item root bind expects.
    View root = inflater.inflate(R.layout.list_item_scaffold, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
