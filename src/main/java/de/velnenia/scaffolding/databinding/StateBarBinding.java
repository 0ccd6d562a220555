/*
 * Collects typed references to the views of the state_bar layout, whose root is a RelativeLayout
 * holding a Button, a Chronometer, a ProgressBar, TextViews, ImageViews and nested layouts.
 * inflate creates the layout and delegates to bind, and bind can also wrap a view inflated
 * elsewhere. bind resolves eighteen child ids in a fixed order and also exposes the root a second
 * time as statebar. If any child is absent it throws a NullPointerException carrying that child's
 * resource name, and no binding is returned.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class StateBarBinding {
  /**
   * Kept private and exposed through getRoot; the statebar field refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonStartDay;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView ktrAanr;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView stateAndExpiredTime;

  @NonNull
  public final ImageView stateIcon;

  /**
   * Not looked up by id. bind assigns the root view here, so this field is always the same object
   * that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout statebar;

  @NonNull
  public final LinearLayout teamComposer;

  /**
   * Typed as the Material ShapeableImageView, so the layout must declare this id on that class or
   * a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView teamComposerCircle;

  @NonNull
  public final TextView teamComposerCount;

  @NonNull
  public final RelativeLayout teamComposerCountLayout;

  @NonNull
  public final ImageView teamComposerIcon;

  @NonNull
  public final RelativeLayout teamComposerIconLayout;

  @NonNull
  public final LinearLayout teamPreview;

  @NonNull
  public final TextView textViewDayTime;

  /**
   * The binding only holds this reference; it neither starts nor stops the chronometer.
   */
  @NonNull
  public final Chronometer timeChronometer;

  /**
   * Held as a plain View, so its class in the layout is not checked and any view with this id is
   * accepted.
   */
  @NonNull
  public final View uglyDivider;

  @NonNull
  public final LinearLayout workingOrderInfo;

  @NonNull
  public final TextView workingOrderName;

  private StateBarBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonStartDay,
      @NonNull RelativeLayout infoLayout, @NonNull TextView ktrAanr, @NonNull ProgressBar pb,
      @NonNull TextView stateAndExpiredTime, @NonNull ImageView stateIcon,
      @NonNull RelativeLayout statebar, @NonNull LinearLayout teamComposer,
      @NonNull ShapeableImageView teamComposerCircle, @NonNull TextView teamComposerCount,
      @NonNull RelativeLayout teamComposerCountLayout, @NonNull ImageView teamComposerIcon,
      @NonNull RelativeLayout teamComposerIconLayout, @NonNull LinearLayout teamPreview,
      @NonNull TextView textViewDayTime, @NonNull Chronometer timeChronometer,
      @NonNull View uglyDivider, @NonNull LinearLayout workingOrderInfo,
      @NonNull TextView workingOrderName) {
    this.rootView = rootView;
    this.buttonStartDay = buttonStartDay;
    this.infoLayout = infoLayout;
    this.ktrAanr = ktrAanr;
    this.pb = pb;
    this.stateAndExpiredTime = stateAndExpiredTime;
    this.stateIcon = stateIcon;
    this.statebar = statebar;
    this.teamComposer = teamComposer;
    this.teamComposerCircle = teamComposerCircle;
    this.teamComposerCount = teamComposerCount;
    this.teamComposerCountLayout = teamComposerCountLayout;
    this.teamComposerIcon = teamComposerIcon;
    this.teamComposerIconLayout = teamComposerIconLayout;
    this.teamPreview = teamPreview;
    this.textViewDayTime = textViewDayTime;
    this.timeChronometer = timeChronometer;
    this.uglyDivider = uglyDivider;
    this.workingOrderInfo = workingOrderInfo;
    this.workingOrderName = workingOrderName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take the root's layout parameters
    // from parent, while the adding is left to the check below.
    View root = inflater.inflate(R.layout.state_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateBarBinding bind(@NonNull View rootView) {
    // Every lookup stores its id here first. A break leaves the id of the failing lookup, which
    // the code after the block turns into a message.
    int id;
    missingId: {
      // The first absent child ends the search, so when button_startDay and pb are both missing
      // only button_startDay is reported.
      id = R.id.button_startDay;
      Button buttonStartDay = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonStartDay == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      RelativeLayout infoLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ktrAanr;
      TextView ktrAanr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ktrAanr == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.stateAndExpiredTime;
      TextView stateAndExpiredTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stateAndExpiredTime == null) {
        break missingId;
      }

      id = R.id.stateIcon;
      ImageView stateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so id is left untouched here.
      RelativeLayout statebar = (RelativeLayout) rootView;

      id = R.id.teamComposer;
      LinearLayout teamComposer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (teamComposer == null) {
        break missingId;
      }

      id = R.id.teamComposerCircle;
      ShapeableImageView teamComposerCircle = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (teamComposerCircle == null) {
        break missingId;
      }

      id = R.id.teamComposerCount;
      TextView teamComposerCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamComposerCount == null) {
        break missingId;
      }

      id = R.id.teamComposerCountLayout;
      RelativeLayout teamComposerCountLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (teamComposerCountLayout == null) {
        break missingId;
      }

      id = R.id.teamComposerIcon;
      ImageView teamComposerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (teamComposerIcon == null) {
        break missingId;
      }

      id = R.id.teamComposerIconLayout;
      RelativeLayout teamComposerIconLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (teamComposerIconLayout == null) {
        break missingId;
      }

      id = R.id.teamPreview;
      LinearLayout teamPreview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (teamPreview == null) {
        break missingId;
      }

      id = R.id.textView_dayTime;
      TextView textViewDayTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDayTime == null) {
        break missingId;
      }

      id = R.id.timeChronometer;
      Chronometer timeChronometer = (Chronometer) ViewBindings.findChildViewById(rootView, id);
      if (timeChronometer == null) {
        break missingId;
      }

      id = R.id.uglyDivider;
      View uglyDivider = ViewBindings.findChildViewById(rootView, id);
      if (uglyDivider == null) {
        break missingId;
      }

      id = R.id.workingOrderInfo;
      LinearLayout workingOrderInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (workingOrderInfo == null) {
        break missingId;
      }

      id = R.id.workingOrderName;
      TextView workingOrderName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (workingOrderName == null) {
        break missingId;
      }

      // rootView is cast again for the private field. Both casts target RelativeLayout, so a root
      // of another type already fails at the earlier statebar cast.
      return new StateBarBinding((RelativeLayout) rootView, buttonStartDay, infoLayout, ktrAanr, pb,
          stateAndExpiredTime, stateIcon, statebar, teamComposer, teamComposerCircle,
          teamComposerCount, teamComposerCountLayout, teamComposerIcon, teamComposerIconLayout,
          teamPreview, textViewDayTime, timeChronometer, uglyDivider, workingOrderInfo,
          workingOrderName);
    }
    // Reached only through a break. getResourceName resolves the stored id against the root's
    // resources to produce a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
