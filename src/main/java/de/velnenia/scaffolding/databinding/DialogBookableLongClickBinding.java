/*
 * Wraps dialog_bookable_long_click: a ScrollView root holding eleven LinearLayout entries and one
 * TextView. inflate creates the tree detached, optionally adds it to the parent and passes it to
 * bind. bind finds the twelve children by id in the same order the fields are declared, then hands
 * them to the private constructor. Lookup stops at the first absent child and throws a
 * NullPointerException naming it, so the order decides which id is reported.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class DialogBookableLongClickBinding {
  /**
   * Read only through getRoot, which returns it typed as ScrollView.
   */
  private final ScrollView rootView;

  /**
   * Each entry is typed as LinearLayout. If the view carrying that id is some other class, the
   * cast in bind throws ClassCastException at that lookup, not the missing-view exception.
   */
  public final LinearLayout copyBookableAction;

  public final LinearLayout createDocumentationBookableAction;

  public final LinearLayout createProjectBookableAction;

  public final LinearLayout createWoBookableAction;

  public final LinearLayout deleteBookableAction;

  public final LinearLayout editBookableAction;

  public final LinearLayout editHours;

  public final LinearLayout enableMultiSelectionBookableAction;

  public final LinearLayout finishBookableAction;

  public final LinearLayout linkToScaffoldBookableAction;

  public final LinearLayout toPerformanceRecords;

  public final TextView topTextView;

  private DialogBookableLongClickBinding(ScrollView rootView,
      LinearLayout copyBookableAction,
      LinearLayout createDocumentationBookableAction,
      LinearLayout createProjectBookableAction,
      LinearLayout createWoBookableAction, LinearLayout deleteBookableAction,
      LinearLayout editBookableAction, LinearLayout editHours,
      LinearLayout enableMultiSelectionBookableAction,
      LinearLayout finishBookableAction,
      LinearLayout linkToScaffoldBookableAction,
      LinearLayout toPerformanceRecords, TextView topTextView) {
    this.rootView = rootView;
    this.copyBookableAction = copyBookableAction;
    this.createDocumentationBookableAction = createDocumentationBookableAction;
    this.createProjectBookableAction = createProjectBookableAction;
    this.createWoBookableAction = createWoBookableAction;
    this.deleteBookableAction = deleteBookableAction;
    this.editBookableAction = editBookableAction;
    this.editHours = editHours;
    this.enableMultiSelectionBookableAction = enableMultiSelectionBookableAction;
    this.finishBookableAction = finishBookableAction;
    this.linkToScaffoldBookableAction = linkToScaffoldBookableAction;
    this.toPerformanceRecords = toPerformanceRecords;
    this.topTextView = topTextView;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static DialogBookableLongClickBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBookableLongClickBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the ScrollView itself even when a
    // parent is given.
    View root = inflater.inflate(R.layout.dialog_bookable_long_click, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null. The one-argument
      // overload never does that.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBookableLongClickBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every failed check breaks out of this block, skipping the return. id keeps the value of the
    // lookup that failed.
    missingId: {
      id = R.id.copyBookableAction;
      // findChildViewById returns null when no view with this id exists under the root, which
      // triggers the break.
      LinearLayout copyBookableAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (copyBookableAction == null) {
        break missingId;
      }

      id = R.id.createDocumentationBookableAction;
      LinearLayout createDocumentationBookableAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (createDocumentationBookableAction == null) {
        break missingId;
      }

      id = R.id.createProjectBookableAction;
      LinearLayout createProjectBookableAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (createProjectBookableAction == null) {
        break missingId;
      }

      id = R.id.createWoBookableAction;
      LinearLayout createWoBookableAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (createWoBookableAction == null) {
        break missingId;
      }

      id = R.id.deleteBookableAction;
      LinearLayout deleteBookableAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (deleteBookableAction == null) {
        break missingId;
      }

      id = R.id.editBookableAction;
      LinearLayout editBookableAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (editBookableAction == null) {
        break missingId;
      }

      id = R.id.editHours;
      LinearLayout editHours = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (editHours == null) {
        break missingId;
      }

      id = R.id.enableMultiSelectionBookableAction;
      LinearLayout enableMultiSelectionBookableAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (enableMultiSelectionBookableAction == null) {
        break missingId;
      }

      id = R.id.finishBookableAction;
      LinearLayout finishBookableAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (finishBookableAction == null) {
        break missingId;
      }

      id = R.id.linkToScaffoldBookableAction;
      LinearLayout linkToScaffoldBookableAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linkToScaffoldBookableAction == null) {
        break missingId;
      }

      id = R.id.toPerformanceRecords;
      LinearLayout toPerformanceRecords = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toPerformanceRecords == null) {
        break missingId;
      }

      // The last check. Passing it means all twelve fields are non-null.
      id = R.id.topTextView;
      TextView topTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topTextView == null) {
        break missingId;
      }

      // The ScrollView cast is the only check on the root's type. A different root class fails
      // here with ClassCastException.
      return new DialogBookableLongClickBinding((ScrollView) rootView, copyBookableAction,
          createDocumentationBookableAction, createProjectBookableAction, createWoBookableAction,
          deleteBookableAction, editBookableAction, editHours, enableMultiSelectionBookableAction,
          finishBookableAction, linkToScaffoldBookableAction, toPerformanceRecords, topTextView);
    }
    // Reached only through a break. For example, if editHours is absent, the message names
    // editHours and the five later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
