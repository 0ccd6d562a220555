/*
 * Binds the permission_debug_ui layout, a ConstraintLayout holding three buttons, a RecyclerView
 * and a TextInputLayout, to typed fields. Either inflate method ends in bind. bind looks the five
 * views up in a fixed order and throws an exception naming the first missing ID, so a returned
 * binding always has every field set.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import de.velnenia.scaffolding.R;

public final class PermissionDebugUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fromServer;

  @NonNull
  public final Button grantAll;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button rejectAll;

  /**
   * Holds the TextInputLayout container rather than an EditText. The text field inside is reached
   * through getEditText, which may return null.
   */
  @NonNull
  public final TextInputLayout search;

  private PermissionDebugUiBinding(@NonNull ConstraintLayout rootView, @NonNull Button fromServer,
      @NonNull Button grantAll, @NonNull RecyclerView list, @NonNull Button rejectAll,
      @NonNull TextInputLayout search) {
    this.rootView = rootView;
    this.fromServer = fromServer;
    this.grantAll = grantAll;
    this.list = list;
    this.rejectAll = rejectAll;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDebugUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDebugUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only and the inflater never attaches the view, so the returned
    // view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.permission_debug_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDebugUiBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the exception below.
    int id;
    missingId: {
      // Lookups run in field order. For example, a layout lacking both grantAll and search reports
      // grantAll, because the block stops at the first break.
      id = R.id.fromServer;
      Button fromServer = ViewBindings.findChildViewById(rootView, id);
      if (fromServer == null) {
        break missingId;
      }

      id = R.id.grantAll;
      Button grantAll = ViewBindings.findChildViewById(rootView, id);
      if (grantAll == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rejectAll;
      Button rejectAll = ViewBindings.findChildViewById(rootView, id);
      if (rejectAll == null) {
        break missingId;
      }

      id = R.id.search;
      TextInputLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The root cast happens last, after all five checks, and any root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new PermissionDebugUiBinding((ConstraintLayout) rootView, fromServer, grantAll, list,
          rejectAll, search);
    }
    // Names the absent view by its resource entry instead of the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
