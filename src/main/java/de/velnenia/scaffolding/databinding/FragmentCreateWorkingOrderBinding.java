/*
 * Binds the fragment_create_working_order layout, whose root is a ScrollView, to typed references
 * for thirty-four views found beneath that root. Either inflate overload inflates the layout and
 * hands the root to bind. bind looks up each view by id in a fixed order, stops at the first one
 * that is absent, and throws an error that names it. Only when every lookup succeeds does bind
 * build the binding through the private constructor, so a caller never receives a binding with a
 * null field. The root and all view references are fixed at construction and are read through the
 * public fields and getRoot.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances are created only through bind, because the constructor is private. Each instance stays
 * tied to the one hierarchy it was bound to, and binding again yields a new instance.
 */
public final class FragmentCreateWorkingOrderBinding {
  /**
   * Kept private and typed as ScrollView because bind casts the view it receives to that type; it
   * is exposed only through getRoot.
   */
  private final ScrollView root;

  /**
   * Each public field below is final and is set once from a lookup that bind has already checked
   * for null, so reading it never yields null while the binding exists.
   */
  public final Switch createHours;

  public final RelativeLayout createHoursLayout;

  public final TextView description;

  public final TextView editScaffoldLinkRowBody;

  public final TextView editScaffoldLinkRowSubject;

  public final LinearLayout longtext;

  public final RelativeLayout planDate;

  public final LinearLayout planDateTimes;

  public final LinearLayout planTravelTimeLayout;

  public final ImageView plus;

  public final TextView scaffoldLinkHeader;

  public final RelativeLayout scaffoldLinkLayout;

  public final TextView scaffoldLinkRowBody;

  /**
   * The only CheckBox in the set. bind assigns the lookup result to a CheckBox variable, so a view
   * of another class under this id raises ClassCastException inside bind.
   */
  public final CheckBox scaffoldLinkRowCheckBox;

  public final TextView scaffoldLinkRowSubject;

  public final LinearLayout shortText;

  public final LinearLayout state;

  public final TextView staticState;

  public final LinearLayout task;

  public final TextView textViewLongText;

  public final TextView textViewLongTextSummary;

  /**
   * The capital L in this name is kept as written, and the id constant
   * R.id.textViewPLanDateTimesSummary must exist with the same spelling for bind to compile.
   */
  public final TextView textViewPLanDateTimesSummary;

  public final TextView textViewPlanDate;

  public final TextView textViewPlanDateSummary;

  public final TextView textViewPlanDateTimes;

  public final TextView textViewPlanTravelTime;

  public final TextView textViewPlanTravelTimeSummary;

  public final TextView textViewShortText;

  public final TextView textViewShortTextSummary;

  public final TextView textViewState;

  public final TextView textViewStateSummary;

  public final TextView textViewTask;

  public final TextView textViewTaskSummary;

  public final TextView times;

  /**
   * Only stores the references it is given and makes no checks of its own. bind must pass non-null
   * views in the declared parameter order. Swapping two arguments of the same type, such as two
   * TextViews, would still compile but would wire the wrong view to a field.
   */
  private FragmentCreateWorkingOrderBinding(ScrollView root, Switch createHours,
      RelativeLayout createHoursLayout, TextView description, TextView editScaffoldLinkRowBody,
      TextView editScaffoldLinkRowSubject, LinearLayout longtext, RelativeLayout planDate,
      LinearLayout planDateTimes, LinearLayout planTravelTimeLayout, ImageView plus,
      TextView scaffoldLinkHeader, RelativeLayout scaffoldLinkLayout,
      TextView scaffoldLinkRowBody, CheckBox scaffoldLinkRowCheckBox,
      TextView scaffoldLinkRowSubject, LinearLayout shortText, LinearLayout state,
      TextView staticState, LinearLayout task, TextView textViewLongText,
      TextView textViewLongTextSummary, TextView textViewPLanDateTimesSummary,
      TextView textViewPlanDate, TextView textViewPlanDateSummary,
      TextView textViewPlanDateTimes, TextView textViewPlanTravelTime,
      TextView textViewPlanTravelTimeSummary, TextView textViewShortText,
      TextView textViewShortTextSummary, TextView textViewState, TextView textViewStateSummary,
      TextView textViewTask, TextView textViewTaskSummary, TextView times) {
    this.root = root;
    this.createHours = createHours;
    this.createHoursLayout = createHoursLayout;
    this.description = description;
    this.editScaffoldLinkRowBody = editScaffoldLinkRowBody;
    this.editScaffoldLinkRowSubject = editScaffoldLinkRowSubject;
    this.longtext = longtext;
    this.planDate = planDate;
    this.planDateTimes = planDateTimes;
    this.planTravelTimeLayout = planTravelTimeLayout;
    this.plus = plus;
    this.scaffoldLinkHeader = scaffoldLinkHeader;
    this.scaffoldLinkLayout = scaffoldLinkLayout;
    this.scaffoldLinkRowBody = scaffoldLinkRowBody;
    this.scaffoldLinkRowCheckBox = scaffoldLinkRowCheckBox;
    this.scaffoldLinkRowSubject = scaffoldLinkRowSubject;
    this.shortText = shortText;
    this.state = state;
    this.staticState = staticState;
    this.task = task;
    this.textViewLongText = textViewLongText;
    this.textViewLongTextSummary = textViewLongTextSummary;
    this.textViewPLanDateTimesSummary = textViewPLanDateTimesSummary;
    this.textViewPlanDate = textViewPlanDate;
    this.textViewPlanDateSummary = textViewPlanDateSummary;
    this.textViewPlanDateTimes = textViewPlanDateTimes;
    this.textViewPlanTravelTime = textViewPlanTravelTime;
    this.textViewPlanTravelTimeSummary = textViewPlanTravelTimeSummary;
    this.textViewShortText = textViewShortText;
    this.textViewShortTextSummary = textViewShortTextSummary;
    this.textViewState = textViewState;
    this.textViewStateSummary = textViewStateSummary;
    this.textViewTask = textViewTask;
    this.textViewTaskSummary = textViewTaskSummary;
    this.times = times;
  }

  /**
   * Builds a binding from a root view inflated elsewhere, and is also the final step of both
   * inflate overloads. Views are searched beneath rootView with ViewBindings.findChildViewById,
   * which returns null rather than throwing when an id is not found.
   */
  public static FragmentCreateWorkingOrderBinding bind(View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump with break past the return to the error at the
    // end. Control can only leave the block through such a break, so the code after the block runs
    // only when a view is missing.
    missingId: {
      // Lookups run in declaration order. If createHours is present but description is missing, id
      // holds R.id.description when the break happens, so the error names that id and later views
      // are never searched.
      id = R.id.createHours;
      Switch createHours = ViewBindings.findChildViewById(rootView, id);
      if (createHours == null) {
        break missingId;
      }

      id = R.id.createHoursLayout;
      RelativeLayout createHoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (createHoursLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.editScaffoldLinkRowBody;
      TextView editScaffoldLinkRowBody = ViewBindings.findChildViewById(rootView, id);
      if (editScaffoldLinkRowBody == null) {
        break missingId;
      }

      id = R.id.editScaffoldLinkRowSubject;
      TextView editScaffoldLinkRowSubject = ViewBindings.findChildViewById(rootView, id);
      if (editScaffoldLinkRowSubject == null) {
        break missingId;
      }

      id = R.id.longtext;
      LinearLayout longtext = ViewBindings.findChildViewById(rootView, id);
      if (longtext == null) {
        break missingId;
      }

      id = R.id.planDate;
      RelativeLayout planDate = ViewBindings.findChildViewById(rootView, id);
      if (planDate == null) {
        break missingId;
      }

      id = R.id.planDateTimes;
      LinearLayout planDateTimes = ViewBindings.findChildViewById(rootView, id);
      if (planDateTimes == null) {
        break missingId;
      }

      id = R.id.planTravelTimeLayout;
      LinearLayout planTravelTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (planTravelTimeLayout == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.scaffoldLinkHeader;
      TextView scaffoldLinkHeader = ViewBindings.findChildViewById(rootView, id);
      if (scaffoldLinkHeader == null) {
        break missingId;
      }

      id = R.id.scaffoldLinkLayout;
      RelativeLayout scaffoldLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaffoldLinkLayout == null) {
        break missingId;
      }

      id = R.id.scaffoldLinkRowBody;
      TextView scaffoldLinkRowBody = ViewBindings.findChildViewById(rootView, id);
      if (scaffoldLinkRowBody == null) {
        break missingId;
      }

      id = R.id.scaffoldLinkRowCheckBox;
      CheckBox scaffoldLinkRowCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (scaffoldLinkRowCheckBox == null) {
        break missingId;
      }

      id = R.id.scaffoldLinkRowSubject;
      TextView scaffoldLinkRowSubject = ViewBindings.findChildViewById(rootView, id);
      if (scaffoldLinkRowSubject == null) {
        break missingId;
      }

      id = R.id.shortText;
      LinearLayout shortText = ViewBindings.findChildViewById(rootView, id);
      if (shortText == null) {
        break missingId;
      }

      id = R.id.state;
      LinearLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.staticState;
      TextView staticState = ViewBindings.findChildViewById(rootView, id);
      if (staticState == null) {
        break missingId;
      }

      id = R.id.task;
      LinearLayout task = ViewBindings.findChildViewById(rootView, id);
      if (task == null) {
        break missingId;
      }

      id = R.id.textViewLongText;
      TextView textViewLongText = ViewBindings.findChildViewById(rootView, id);
      if (textViewLongText == null) {
        break missingId;
      }

      id = R.id.textViewLongTextSummary;
      TextView textViewLongTextSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewLongTextSummary == null) {
        break missingId;
      }

      id = R.id.textViewPLanDateTimesSummary;
      TextView textViewPLanDateTimesSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewPLanDateTimesSummary == null) {
        break missingId;
      }

      id = R.id.textViewPlanDate;
      TextView textViewPlanDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlanDate == null) {
        break missingId;
      }

      id = R.id.textViewPlanDateSummary;
      TextView textViewPlanDateSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlanDateSummary == null) {
        break missingId;
      }

      id = R.id.textViewPlanDateTimes;
      TextView textViewPlanDateTimes = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlanDateTimes == null) {
        break missingId;
      }

      id = R.id.textViewPlanTravelTime;
      TextView textViewPlanTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlanTravelTime == null) {
        break missingId;
      }

      id = R.id.textViewPlanTravelTimeSummary;
      TextView textViewPlanTravelTimeSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlanTravelTimeSummary == null) {
        break missingId;
      }

      id = R.id.textViewShortText;
      TextView textViewShortText = ViewBindings.findChildViewById(rootView, id);
      if (textViewShortText == null) {
        break missingId;
      }

      id = R.id.textViewShortTextSummary;
      TextView textViewShortTextSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewShortTextSummary == null) {
        break missingId;
      }

      id = R.id.textViewState;
      TextView textViewState = ViewBindings.findChildViewById(rootView, id);
      if (textViewState == null) {
        break missingId;
      }

      id = R.id.textViewStateSummary;
      TextView textViewStateSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewStateSummary == null) {
        break missingId;
      }

      id = R.id.textViewTask;
      TextView textViewTask = ViewBindings.findChildViewById(rootView, id);
      if (textViewTask == null) {
        break missingId;
      }

      id = R.id.textViewTaskSummary;
      TextView textViewTaskSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewTaskSummary == null) {
        break missingId;
      }

      // The last check; reaching the return below means all thirty-four lookups returned non-null
      // views.
      id = R.id.times;
      TextView times = ViewBindings.findChildViewById(rootView, id);
      if (times == null) {
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException if the layout's root is some other view
      // type, even after every child lookup has succeeded.
      return new FragmentCreateWorkingOrderBinding((ScrollView) rootView, createHours,
          createHoursLayout, description, editScaffoldLinkRowBody, editScaffoldLinkRowSubject,
          longtext, planDate, planDateTimes, planTravelTimeLayout, plus, scaffoldLinkHeader,
          scaffoldLinkLayout, scaffoldLinkRowBody, scaffoldLinkRowCheckBox, scaffoldLinkRowSubject,
          shortText, state, staticState, task, textViewLongText, textViewLongTextSummary,
          textViewPLanDateTimesSummary, textViewPlanDate, textViewPlanDateSummary,
          textViewPlanDateTimes, textViewPlanTravelTime, textViewPlanTravelTimeSummary,
          textViewShortText, textViewShortTextSummary, textViewState, textViewStateSummary,
          textViewTask, textViewTaskSummary, times);
    }
    // Reached only through a break, so id is the first id whose lookup returned null;
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so a caller gets either a fully
    // populated binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes a null parent and false, so the root is inflated with no container to derive layout
   * params from and is not attached anywhere.
   */
  public static FragmentCreateWorkingOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is then added with
   * parent.addView. With false, parent may be null and only serves the inflation.
   */
  public static FragmentCreateWorkingOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because inflating with true would
    // return the parent instead of the layout's root, and bind needs the root. A given parent
    // still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.fragment_create_working_order, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned view as the layout's own root; addView
      // appends it as the last child of parent.
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view still throws even though the root may
    // already sit in parent.
    return bind(root);
  }

  /**
   * Returns the ScrollView that bind received, the same object that inflate added to parent when
   * attaching was requested.
   */
  public ScrollView getRoot() {
    return root;
  }
}
