/*
 * Holds typed references to the views of the activity_landing_page layout so callers can use them
 * without repeated lookups. Either inflate overload builds the layout and passes its root to bind.
 * bind can also be called directly on a view that was inflated elsewhere. It finds seven child
 * views by id in a fixed order and hands them, with the root, to the private constructor. The
 * fields are final and set once, so a binding always reflects the view tree it was built from. If
 * a required child is absent, bind throws rather than returning a partial binding.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityLandingPageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  /**
   * Not a separate child: bind fills this from the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView explanationText;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final Button invitationButton;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final Button registerButton;

  private ActivityLandingPageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull ConstraintLayout container, @NonNull Button continueButton,
      @NonNull TextView explanationText, @NonNull CircleIndicator indicator,
      @NonNull Button invitationButton, @NonNull ViewPager pager, @NonNull Button registerButton) {
    this.rootView = rootView;
    this.appName = appName;
    this.container = container;
    this.continueButton = continueButton;
    this.explanationText = explanationText;
    this.indicator = indicator;
    this.invitationButton = invitationButton;
    this.pager = pager;
    this.registerButton = registerButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the layout is inflated without parent
    // layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false and attachment happens by hand below. Passing true would
    // make inflate return the parent instead of the layout root, and bind would then search the
    // wrong view. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException. The cast runs
      // only after app_name has been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.explanation_text;
      TextView explanationText = ViewBindings.findChildViewById(rootView, id);
      if (explanationText == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.invitation_button;
      Button invitationButton = ViewBindings.findChildViewById(rootView, id);
      if (invitationButton == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      return new ActivityLandingPageBinding((ConstraintLayout) rootView, appName, container,
          continueButton, explanationText, indicator, invitationButton, pager, registerButton);
    }
    // Example: if continue_button is absent, id still holds R.id.continue_button when the block is
    // left, so the message names that resource, and the lookups after it are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
