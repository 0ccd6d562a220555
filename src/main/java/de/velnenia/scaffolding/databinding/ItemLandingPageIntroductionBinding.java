/*
 * Binds item_landing_page_introduction: a ConstraintLayout root containing a TextView found as
 * introduction and a ScrollView found as scroll_view. bind requires both children and throws
 * naming the first missing one. inflate produces the tree and then binds it.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ItemLandingPageIntroductionBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final ScrollView scrollView;

  private ItemLandingPageIntroductionBinding(@NonNull ConstraintLayout root,
      @NonNull TextView introduction, @NonNull ScrollView scrollView) {
    this.root = root;
    this.introduction = introduction;
    this.scrollView = scrollView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLandingPageIntroductionBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for reporting: introduction is checked first, so a root lacking both
    // children yields a message for id/introduction.
    missingId: {
      id = R.id.introduction;
      TextView introduction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ItemLandingPageIntroductionBinding((ConstraintLayout) rootView, introduction,
          scrollView);
    }
    // Only reached through a break, when id still holds the failed lookup. The
    // NullPointerException message appends its package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLandingPageIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout_ attributes on the root are not applied until the view is
    // attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLandingPageIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes bind receive the layout root. Attaching is done by addView
    // afterwards, so a true flag requires a parent.
    View root = inflater.inflate(R.layout.item_landing_page_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
