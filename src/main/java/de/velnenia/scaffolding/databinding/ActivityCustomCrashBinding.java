/*
 * Inflates or wraps the crash-screen layout, whose root must be a ScrollView, and holds typed
 * references to its six required child views: two Buttons, two TextViews and two LinearLayouts.
 * Both inflate overloads end in bind. bind looks up each view by id in a fixed order and builds
 * the holder only when every view is present. The first missing id stops the lookup with a
 * NullPointerException naming that resource.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the private constructor, so the holder cannot be rebuilt
 * with other views; a new layout needs a new bind call.
 */
public final class ActivityCustomCrashBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button reportCrash;

  @NonNull
  public final TextView reportedCrash;

  @NonNull
  public final LinearLayout restartApp;

  @NonNull
  public final LinearLayout softRestartApp;

  @NonNull
  public final TextView stackTrace;

  @NonNull
  public final Button stackTraceButton;

  private ActivityCustomCrashBinding(@NonNull ScrollView rootView, @NonNull Button reportCrash,
      @NonNull TextView reportedCrash, @NonNull LinearLayout restartApp,
      @NonNull LinearLayout softRestartApp, @NonNull TextView stackTrace,
      @NonNull Button stackTraceButton) {
    this.rootView = rootView;
    this.reportCrash = reportCrash;
    this.reportedCrash = reportedCrash;
    this.restartApp = restartApp;
    this.softRestartApp = softRestartApp;
    this.stackTrace = stackTrace;
    this.stackTraceButton = stackTraceButton;
  }

  /**
   * Returns the same object as getRootView, typed as a plain View.
   */
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ScrollView getRootView() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomCrashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root has no parent until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false, so it returns the layout root rather than
    // parent; parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_custom_crash, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null; a null parent throws
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomCrashBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that view's id, and
    // only a full set reaches the return. Example: if reportCrash and reportedCrash are found but
    // restartApp is not, the block exits with id equal to R.id.restartApp.
    missingId: {
      id = R.id.reportCrash;
      Button reportCrash = ViewBindings.findChildViewById(rootView, id);
      if (reportCrash == null) {
        break missingId;
      }

      id = R.id.reportedCrash;
      TextView reportedCrash = ViewBindings.findChildViewById(rootView, id);
      if (reportedCrash == null) {
        break missingId;
      }

      id = R.id.restartApp;
      LinearLayout restartApp = ViewBindings.findChildViewById(rootView, id);
      if (restartApp == null) {
        break missingId;
      }

      id = R.id.softRestartApp;
      LinearLayout softRestartApp = ViewBindings.findChildViewById(rootView, id);
      if (softRestartApp == null) {
        break missingId;
      }

      id = R.id.stackTrace;
      TextView stackTrace = ViewBindings.findChildViewById(rootView, id);
      if (stackTrace == null) {
        break missingId;
      }

      id = R.id.stackTraceButton;
      Button stackTraceButton = ViewBindings.findChildViewById(rootView, id);
      if (stackTraceButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new ActivityCustomCrashBinding((ScrollView) rootView, reportCrash, reportedCrash,
          restartApp, softRestartApp, stackTrace, stackTraceButton);
    }
    // Turns the numeric id into its full resource name for the message. An id unknown to these
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
