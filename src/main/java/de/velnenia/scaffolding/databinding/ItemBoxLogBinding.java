/*
 * Binds a log entry row rooted in a LinearLayout: action and timestamp texts, executed-state and
 * origin icons, a divider, a log container, a sub-container and an embedded sub-log row. bind
 * walks the ids in a fixed order and throws a NullPointerException with the resource name of the
 * first absent one. The sub-log view is not stored as a plain view. Instead it is handed to
 * ItemBoxSubLogBinding.bind, so the nested layout's own children are checked as part of binding
 * this row.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ItemBoxLogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView action;

  /**
   * Typed as a plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView executedState;

  @NonNull
  public final ConstraintLayout logContainer;

  @NonNull
  public final ImageView origin;

  @NonNull
  public final LinearLayout subContainer;

  /**
   * A nested binding rather than a view; its getRoot() is the view found under R.id.subLog.
   */
  @NonNull
  public final ItemBoxSubLogBinding subLog;

  @NonNull
  public final TextView timestamp;

  private ItemBoxLogBinding(@NonNull LinearLayout rootView, @NonNull TextView action,
      @NonNull View divider, @NonNull ImageView executedState,
      @NonNull ConstraintLayout logContainer, @NonNull ImageView origin,
      @NonNull LinearLayout subContainer, @NonNull ItemBoxSubLogBinding subLog,
      @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.action = action;
    this.divider = divider;
    this.executedState = executedState;
    this.logContainer = logContainer;
    this.origin = origin;
    this.subContainer = subContainer;
    this.subLog = subLog;
    this.timestamp = timestamp;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind gets the row root, and it is added to parent only
    // when attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.item_box_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxLogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The order of the lookups decides which id is reported when several views are absent. With
    // action and divider both gone, the message names action.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.executedState;
      ImageView executedState = ViewBindings.findChildViewById(rootView, id);
      if (executedState == null) {
        break missingId;
      }

      id = R.id.logContainer;
      ConstraintLayout logContainer = ViewBindings.findChildViewById(rootView, id);
      if (logContainer == null) {
        break missingId;
      }

      id = R.id.origin;
      ImageView origin = ViewBindings.findChildViewById(rootView, id);
      if (origin == null) {
        break missingId;
      }

      id = R.id.subContainer;
      LinearLayout subContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContainer == null) {
        break missingId;
      }

      id = R.id.subLog;
      // Looked up as a plain View. The nested bind casts it to a ConstraintLayout later.
      View subLog = ViewBindings.findChildViewById(rootView, id);
      if (subLog == null) {
        break missingId;
      }
      // This call can throw on its own, with a NullPointerException naming the sub-log's imageView
      // or textView, or with a ClassCastException if that view is not a ConstraintLayout. Because
      // it runs before the timestamp check, a row missing both a nested child and timestamp
      // reports the nested id.
      ItemBoxSubLogBinding binding_subLog = ItemBoxSubLogBinding.bind(subLog);

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemBoxLogBinding((LinearLayout) rootView, action, divider, executedState,
          logContainer, origin, subContainer, binding_subLog, timestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
