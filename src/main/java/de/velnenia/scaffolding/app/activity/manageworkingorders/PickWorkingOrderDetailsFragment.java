/*
 * Shows and collects the details of a working order: short and long text, state, task, plan dates,
 * start and end times, travel time, a create-hours switch and an optional scaffold link.
 * onCreateView inflates the layout and builds the inner Views holder, which looks up the widgets
 * and wires the fixed click listeners. It then fills the values from a full argument set, from a
 * single plan date, or from defaults. The click-listener classes open dialogs whose callbacks
 * write back into the fragment's fields and refresh the summaries through Views. The text and
 * switch getters read widgets, so they need onCreateView to have run first.
 */
package de.velnenia.scaffolding.app.activity.manageworkingorders;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.activity.createworkingorder.adapter.TextAdapter;
import de.velnenia.scaffolding.app.activity.createworkingorder.dialog.EditTimesDialog;
import de.velnenia.scaffolding.app.activity.createworkingorder.interfaces.DetailsCommunicator;
import de.velnenia.scaffolding.app.activity.createworkingorder.interfaces.LoadingWorkingOrders;
import de.velnenia.scaffolding.app.activity.editworkingorders.EditWorkingOrdersActivity;
import de.velnenia.scaffolding.app.activity.editworkingorders.interfaces.WorkingOrderDetails;
import de.velnenia.scaffolding.app.controller.manageworkingorder.ManageWorkingOrderControlKt;
import de.velnenia.scaffolding.app.database.WorkingOrderEntry;
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState;
import de.velnenia.scaffolding.app.network.Permission;
import de.velnenia.scaffolding.app.network.PermissionsKt;
import de.velnenia.scaffolding.app.ui.createworkingorder.ModifyWorkingOrderKt;
import de.velnenia.scaffolding.app.ui.manageworkingorder.PickWorkingOrderDetailsFragmentKt;
import de.velnenia.scaffolding.app.utilities.DateKt;
import de.velnenia.scaffolding.app.utilities.DisplayOption;
import de.velnenia.scaffolding.app.libraries.FixedDividerItemDecoration;
import de.velnenia.scaffolding.databinding.FragmentCreateWorkingOrderBinding;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

@SuppressWarnings("WeakerAccess")
public class PickWorkingOrderDetailsFragment extends Fragment implements LoadingWorkingOrders, WorkingOrderDetails, TimePickerDialog.OnTimeSetListener, EditTimesDialog.ChangedTimes {

    /**
     * Argument bundle keys. PLAN_DATE is read as a server-day String when every required key is
     * present, but as a Serializable DateTime when it is the only usable key.
     */
    public static final String API_STATE = "state";
    public static final String FRAME_CONTRACT = "frameContract";
    public static final String LONG_TEXT = "longText";
    public static final String SHORT_TEXT = "shortText";
    public static final String PLAN_DATE = "planDate";
    public static final String WO_NUMBER = "workOrderNumber";
    public static final String PLAN_START_TIME = "startTime";
    public static final String PLAN_END_TIME = "endTime";
    public static final String PLAN_TRAVEL_TIME = "travelTime";
    public static final String TASK = "task";
    public static final String PROJECT_NO = "projectNumber";
    /**
     * Starts empty and is replaced from the TASK argument; updateTask ignores null.
     */
    public String taskName = "";

    /**
     * restoreFromArguments and setupFromPlanDate append to this list rather than replacing it.
     */
    private List<DateTime> planDates = new ArrayList<>();
    private DateTime planStartTime;
    private DateTime planEndTime;
    /**
     * Null means no travel time; the travel summary is only written when this is non-null.
     */
    public Double planTravelTime;

    /**
     * The ordinal indexes R.array.workingOrderStates and PickedState maps a list position back
     * through values(), so the array order must match the enum order.
     */
    private WorkingOrderEntryApiState state = WorkingOrderEntryApiState.planned;
    /**
     * Set true when the arguments supply non-empty text; reset to false when a text is picked from
     * the old-text list.
     */
    public boolean isShortTextManuallyEntered = false;
    public boolean isLongTextManuallyEntered = false;

    public FragmentCreateWorkingOrderBinding binding;
    public Views views;
    public Activity activity;

    private DetailsCommunicator communicator;
    private EditTimesDialog editTimesDialog;

    /**
     * Requires the host context to be an Activity, because of the cast. communicator is only set
     * when the host implements DetailsCommunicator, and it is read by setupPickOldListeners.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        if (context instanceof DetailsCommunicator) {
            communicator = (DetailsCommunicator) context;
        }
    }

    /**
     * When the scaffold list number equals -1453, the body shows the default row text; any other
     * value is shown as a number.
     */
    private void showScaffoldListNo(@NotNull WorkingOrderEntry workingOrderEntry) {
        if (workingOrderEntry.getScaffoldListNo() == -1453L) {
            views.getScaffoldLinkBody().setText(R.string.editWorkingOrderDetailsLinkToScaffoldRowBody);
        } else {
            views.getScaffoldLinkBody().setText(String.valueOf(workingOrderEntry.getScaffoldListNo()));
        }
    }

    /**
     * The link row is made visible only when all of these hold: the frame-contract flag is true,
     * the work-order and project numbers are present, and the user has the adm_scaff_create
     * permission.
     */
    private void setupScaffoldLink(Bundle arguments) {
        if (arguments.containsKey(FRAME_CONTRACT) && arguments.containsKey(WO_NUMBER) && arguments.containsKey(PROJECT_NO) && arguments.getBoolean(FRAME_CONTRACT) &&
                PermissionsKt.can(Permission.adm_scaff_create)) {
            views.getScaffoldLinkLayout().setVisibility(View.VISIBLE);
            views.getScaffoldLinkSubject().setVisibility(View.VISIBLE);
            views.getScaffoldLinkBody().setVisibility(View.VISIBLE);
            views.getScaffoldLinkHeader().setVisibility(View.VISIBLE);

            // The id is "project-workorder", for example project 12 and work order 7 give "12-7".
            String workingOrderId = arguments.getInt(PROJECT_NO) + "-" + arguments.getInt(WO_NUMBER);
            WorkingOrderEntry workingOrderEntry = WorkingOrderEntry.Companion.fetchById(workingOrderId);

            showScaffoldListNo(workingOrderEntry);

            PickWorkingOrderDetailsFragmentKt.setUpLinkToScaffoldLayoutClickListener(
                    this,
                    views.getScaffoldLinkLayout(),
                    views.getScaffoldLinkBody(),
                    workingOrderEntry
            );
        }
    }

    /**
     * All seven keys are needed for a full restore; travel time and the scaffold keys are
     * optional.
     */
    private static boolean hasRequiredArguments(Bundle arguments) {
        return arguments.containsKey(SHORT_TEXT) && arguments.containsKey(LONG_TEXT) &&
                arguments.containsKey(API_STATE) && arguments.containsKey(TASK) &&
                arguments.containsKey(PLAN_DATE) && arguments.containsKey(PLAN_START_TIME) &&
                arguments.containsKey(PLAN_END_TIME);
    }

    /**
     * EditTimesDialog callback. It stores both times before refreshing, so the summary shows the
     * new pair.
     */
    @Override
    public void changedTimes(DateTime planStartTime, DateTime planEndTime) {
        this.planStartTime = planStartTime;
        this.planEndTime = planEndTime;
        views.updatePlanTimes();
    }

    /**
     * LoadingWorkingOrders callback. It re-initializes the views, which resets the times to
     * 07:00–16:00 and clears the travel time.
     */
    @Override
    public void done() {
        views.initialize();
    }

    @Override
    public boolean getCreateHours() {
        return views.getCreateHoursSwitch().isChecked();
    }

    @Override
    public Boolean getLinkToScaffoldAfterCreation() {
        return views.getScaffoldLinkCheckBox().isChecked();
    }

    @Override
    public String getLongText() {
        return views.getLongText();
    }

    /**
     * Returns the fragment's own list, so changes made by a caller show up here.
     */
    @Override
    public List<DateTime> getPlanDates() {
        return planDates;
    }

    @Override
    public DateTime getPlanEndTime() {
        return planEndTime;
    }

    @Override
    public DateTime getPlanStartTime() {
        return planStartTime;
    }

    @Override
    public Double getPlanTravelTime() {
        return planTravelTime;
    }

    @Override
    public String getShortText() {
        return views.getShortText();
    }

    @Override
    public WorkingOrderEntryApiState getState() {
        return state;
    }

    @Override
    public String getTask() {
        return taskName;
    }

    /**
     * There are three paths. A full argument set restores every value. PLAN_DATE alone seeds one
     * date plus defaults. No arguments installs plain pick-old listeners and defaults. With
     * arguments that match neither set, only the scaffold link setup runs. setupTask runs on every
     * path after the values are loaded.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = FragmentCreateWorkingOrderBinding.inflate(inflater, parent, false);
        views = new Views(binding.getRoot());

        Bundle arguments = getArguments();
        if (arguments != null) {
            if (hasRequiredArguments(arguments)) {
                views.restoreFromArguments(arguments);
            } else if (arguments.containsKey(PLAN_DATE)) {
                views.setupFromPlanDate((DateTime) arguments.getSerializable(PLAN_DATE));
            }

            setupScaffoldLink(arguments);
        } else {
            setupOnClickListeners();
            views.setupDefaults();
        }
        PickWorkingOrderDetailsFragmentKt.setupTask(this);

        return binding.getRoot();
    }

    /**
     * Releases the binding when the view is destroyed; the next onCreateView inflates a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * The picker's tag must hold an integer (Integer.valueOf would throw otherwise), and
     * editTimesDialog must already exist from a ClickedPlanDateTimes click.
     */
    @Override
    public void onTimeSet(TimePickerDialog timePickerDialog, int hours, int minutes, int seconds) {
        editTimesDialog.onDialogTimeSet(Integer.valueOf(timePickerDialog.getTag()), hours, minutes);
    }

    /**
     * Views must exist, so calling this before onCreateView throws.
     */
    public void setupOnClickListeners() {
        if (views == null) {
            throw new RuntimeException("Attempted to setup OnClickListeners before creating views");
        }

        views.setupPickOldClickListeners();
    }

    /**
     * Tells ClickedOld which manual-entry flag to clear.
     */
    private enum TextType {
        ShortText,
        LongText
    }

    /**
     * Click listener for a text row. It carries the summary view, the dialog title and prompt
     * resources, and the old texts, which are null when built with the four-argument constructor.
     * This data goes to the dialog builder in ManageWorkingOrderControlKt.
     */
    public class ClickedPickOld implements View.OnClickListener {

        public final int resIdDialogTitle;
        public final int resIdOld;
        public final TextView textViewSummary;
        public final TextType type;
        public final List<String> oldTexts;

        ClickedPickOld(TextView textViewSummary, int resIdDialogTitle, int resIdOld, TextType type) {
            this(textViewSummary, null, resIdDialogTitle, resIdOld, type);
        }

        ClickedPickOld(TextView textViewSummary, List<String> oldTexts, int resIdDialogTitle, int resIdOld, TextType type) {
            this.oldTexts = oldTexts;
            this.resIdDialogTitle = resIdDialogTitle;
            this.resIdOld = resIdOld;
            this.textViewSummary = textViewSummary;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            ManageWorkingOrderControlKt.createPickOldNewDialog(this, PickWorkingOrderDetailsFragment.this);
        }

        /**
         * Pre-fills the editor with the current summary text and selects it all on focus, so
         * typing replaces it.
         */
        public void setupNewTextView(View dialogView, TextView summary) {
            EditText newText = dialogView.findViewById(R.id.editText);
            newText.setText(summary.getText());
            newText.setSelectAllOnFocus(true);
        }

        /**
         * Lists oldTexts. Tapping a row goes to ClickedOld, which writes that text into the
         * summary and closes the dialog.
         */
        public void setupRecyclerView(View dialogView, TextView summary, MaterialDialog dialog) {
            final RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView_old);
            final ClickedOld clickListener = new ClickedOld(summary, recyclerView, oldTexts, dialog, type);

            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.addItemDecoration(new FixedDividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(new TextAdapter(oldTexts, R.layout.list_item_dynamic_lines, clickListener));
        }
    }

    /**
     * Shows the state names from the resource array; the choice is handled by PickedState.
     */
    private final class ClickedState implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            new MaterialDialog.Builder(activity)
                    .title(R.string.workingOrderIs)
                    .items(R.array.workingOrderStates)
                    .itemsCallback(new PickedState())
                    .show();
        }
    }

    /**
     * Inside EditWorkingOrdersActivity a date picker is shown; in any other host a preplanning
     * list is shown.
     */
    private final class ClickedPlanDate implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (activity instanceof EditWorkingOrdersActivity) {
                PickWorkingOrderDetailsFragmentKt.displayDatePicker(PickWorkingOrderDetailsFragment.this);
            } else {
                PickWorkingOrderDetailsFragmentKt.displayDatePreplanningList(PickWorkingOrderDetailsFragment.this);
            }
        }
    }

    /**
     * Builds a new dialog on every click, seeded with the current times. It is kept in a field so
     * onTimeSet can forward picker results; the final pair comes back through changedTimes.
     */
    private final class ClickedPlanDateTimes implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            editTimesDialog = new EditTimesDialog(PickWorkingOrderDetailsFragment.this, activity, planStartTime, planEndTime);
            editTimesDialog.start();
        }
    }

    private final class ClickedOld implements View.OnClickListener {

        private final TextView textView;
        private final RecyclerView recyclerView;
        private final List<String> texts;
        private final DialogInterface dialog;
        private final TextType type;

        ClickedOld(TextView textView, RecyclerView recyclerView, List<String> texts, DialogInterface dialog, TextType type) {
            this.textView = textView;
            this.recyclerView = recyclerView;
            this.texts = texts;
            this.dialog = dialog;
            this.type = type;
        }

        /**
         * The clicked row's adapter position indexes texts. A null type leaves both manual-entry
         * flags unchanged.
         */
        @Override
        public void onClick(View v) {
            int positionOfClicked = recyclerView.getChildAdapterPosition(v);
            String newText = texts.get(positionOfClicked);
            if (type != null) {
                if (type == TextType.ShortText) {
                    isShortTextManuallyEntered = false;
                } else {
                    isLongTextManuallyEntered = false;
                }
            }
            textView.setText(newText);
            dialog.dismiss();
        }
    }

    private final class PickedState implements MaterialDialog.ListCallback {
        @Override
        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
            // A list position maps directly to the enum constant, for example position 0 gives the
            // first constant.
            state = WorkingOrderEntryApiState.values()[position];
            views.updateStateSummary();
        }
    }

    /**
     * Holds widget references that are looked up once per inflated view. It also owns the summary
     * refresh methods that the fragment and its listeners call after changing state.
     */
    @SuppressWarnings("unused")
	public final class Views {

        public final LinearLayout taskLayout;
        private final TextView shortTextSummary;
        private final TextView longTextSummary;
        private final TextView stateSummary;
        private final TextView taskSummary;
        private final TextView planDateSummary;
        private final TextView planDateTimesSummary;
        private final TextView planTravelTimeSummary;
        private final LinearLayout shortTextLayout;
        private final LinearLayout longTextLayout;
        private final LinearLayout stateLayout;
        private final RelativeLayout planDateLayout;
        private final LinearLayout planDateTimesLayout;
        private final LinearLayout planTravelTimeLayout;
        private final Switch createHoursSwitch;
        private final RelativeLayout scaffoldLinkLayout;
        private final CheckBox scaffoldLinkCheckBox;
        private final TextView scaffoldLinkSubject;
        private final TextView scaffoldLinkBody;
        private final TextView scaffoldLinkHeader;
        private final RelativeLayout createHoursLayout;


        /**
         * Wires only the listeners that do not depend on arguments; the short- and long-text
         * listeners are installed later by the setup paths.
         */
        private Views(View view) {

            shortTextSummary = view.findViewById(R.id.textViewShortTextSummary);
            longTextSummary = view.findViewById(R.id.textViewLongTextSummary);
            stateSummary = view.findViewById(R.id.textViewStateSummary);
            taskSummary = view.findViewById(R.id.textViewTaskSummary);
            planDateSummary = view.findViewById(R.id.textViewPlanDateSummary);
            planDateTimesSummary = view.findViewById(R.id.textViewPLanDateTimesSummary);
            planTravelTimeSummary = view.findViewById(R.id.textViewPlanTravelTimeSummary);

            createHoursSwitch = view.findViewById(R.id.createHours);


            scaffoldLinkCheckBox = view.findViewById(R.id.scaffoldLinkRowCheckBox);
            scaffoldLinkSubject = view.findViewById(R.id.editScaffoldLinkRowSubject);
            scaffoldLinkBody = view.findViewById(R.id.editScaffoldLinkRowBody);
            scaffoldLinkHeader = view.findViewById(R.id.scaffoldLinkHeader);

            taskLayout = view.findViewById(R.id.task);
            shortTextLayout = view.findViewById(R.id.shortText);
            stateLayout = view.findViewById(R.id.state);
            scaffoldLinkLayout = view.findViewById(R.id.scaffoldLinkLayout);
            longTextLayout = view.findViewById(R.id.longtext);
            planDateLayout = view.findViewById(R.id.planDate);
            planDateTimesLayout = view.findViewById(R.id.planDateTimes);
            planTravelTimeLayout = view.findViewById(R.id.planTravelTimeLayout);
            createHoursLayout = view.findViewById(R.id.createHoursLayout);

            stateLayout.setOnClickListener(new ClickedState());
            planDateLayout.setOnClickListener(new ClickedPlanDate());
            planDateTimesLayout.setOnClickListener(new ClickedPlanDateTimes());

            // Delegates the scaffold-link row and checkbox behavior to the Kotlin helper.
            PickWorkingOrderDetailsFragmentKt.setUpLinkToScaffoldLayoutClickListener(
                    PickWorkingOrderDetailsFragment.this,
                    scaffoldLinkLayout,
                    scaffoldLinkCheckBox
            );
            // Delegates travel-time editing to the Kotlin helper, which is given the summary view
            // to update.
            PickWorkingOrderDetailsFragmentKt.setupClickListeners(
                PickWorkingOrderDetailsFragment.this,
                planTravelTimeLayout,
                planTravelTimeSummary
            );
            PickWorkingOrderDetailsFragmentKt.setupCreateHoursSwitch(PickWorkingOrderDetailsFragment.this, createHoursLayout, createHoursSwitch);
        }

        private String[] getWorkingOrderStates() {
            return activity.getResources().getStringArray(R.array.workingOrderStates);
        }

        /**
         * Reads both old-text lists from communicator and replaces any listeners installed by
         * setupPickOldClickListeners.
         */
        private void setupPickOldListeners() {
            List<String> oldShortTexts = communicator.oldShortTexts();
            shortTextLayout.setOnClickListener(new ClickedPickOld(shortTextSummary, oldShortTexts, R.string.shortText, R.string.selectOldShortText, TextType.ShortText));
            List<String> oldLongTexts = communicator.oldLongTexts();
            longTextLayout.setOnClickListener(new ClickedPickOld(longTextSummary, oldLongTexts, R.string.longText, R.string.selectOldLongText, TextType.LongText));
        }


        private DateTime parseServerDay(String serverDay) {
            return DateKt.toDate(serverDay, DisplayOption.ServerDay);
        }

        private DateTime parseServerTime(String serverTime) {
            return DateKt.toDate(serverTime, DisplayOption.ServerTime);
        }

        public String getLongText() {
            return longTextSummary.getText().toString();
        }

        public String getShortText() {
            return shortTextSummary.getText().toString();
        }

        /**
         * A flag is marked only for non-empty text. The date and times are parsed from
         * server-format strings, and travel time is only set when its key is present.
         */
        void restoreFromArguments(Bundle arguments) {
            setupPickOldClickListeners();

            String shortText = arguments.getString(SHORT_TEXT);
            if (shortText != null && !shortText.isEmpty()) {
                isShortTextManuallyEntered = true;
            }
            shortTextSummary.setText(shortText);
            String longText = arguments.getString(LONG_TEXT);
            if (longText != null && !longText.isEmpty()) {
                isLongTextManuallyEntered = true;
            }
            longTextSummary.setText(longText);
            state = (WorkingOrderEntryApiState) arguments.getSerializable(API_STATE);
            updateStateSummary();

            taskName = arguments.getString(TASK);
            updateTask();

            String planDateTime = arguments.getString(PLAN_DATE);
            planDates.add(parseServerDay(planDateTime));
            updatePlanDate();

            String planStartTimeString = arguments.getString(PLAN_START_TIME);
            planStartTime = parseServerTime(planStartTimeString);
            String planEndTimeString = arguments.getString(PLAN_END_TIME);
            planEndTime = parseServerTime(planEndTimeString);
            if (arguments.containsKey(PLAN_TRAVEL_TIME)) {
                planTravelTime = arguments.getDouble(PLAN_TRAVEL_TIME);
            }
            updatePlanTimes();
        }


        /**
         * The defaults keep today's seconds and milliseconds from now(); for example, at 10:23:45
         * the start becomes 07:00:45 and the end 16:00:45. Clearing the travel time does not clear
         * its previous summary text, because updatePlanTimes skips null.
         */
        void setupDefaults() {
            updateStateSummary();
            if (!planDates.isEmpty()) {
                updatePlanDate();
            }
            planStartTime = DateTime.now();
            planStartTime = planStartTime.withHourOfDay(7);
            planStartTime = planStartTime.withMinuteOfHour(0);
            planEndTime = planStartTime.withHourOfDay(16);
            planTravelTime = null;
            updatePlanTimes();
            updateTask();
        }

        /**
         * setupDefaultTask runs before setupDefaults, so the task chosen there is shown by
         * updateTask.
         */
        public void initialize() {
            setupPickOldListeners();
            ModifyWorkingOrderKt.setupDefaultTask(PickWorkingOrderDetailsFragment.this);
            setupDefaults();
        }


        /**
         * Appends the date first, so setupDefaults finds a non-empty list and shows it.
         */
        void setupFromPlanDate(DateTime planDate) {
            setupPickOldClickListeners();
            planDates.add(planDate);
            setupDefaults();
        }

        /**
         * These listeners have no old-text list.
         */
        void setupPickOldClickListeners() {
            shortTextLayout.setOnClickListener(new ClickedPickOld(shortTextSummary, R.string.shortText, R.string.selectOldShortText, TextType.ShortText));
            longTextLayout.setOnClickListener(new ClickedPickOld(longTextSummary, R.string.longText, R.string.selectOldLongText, TextType.LongText));
        }

        /**
         * Formats the state name at the enum ordinal into the placeholder string.
         */
        void updateStateSummary() {
            String[] stateStrings = getWorkingOrderStates();
            int stateIndex = state.ordinal();
            String stateString = activity.getString(R.string.workingOrderIsPlaceholder, stateStrings[stateIndex]);
            stateSummary.setText(stateString);
        }

        /**
         * A travel time of 7.5 shows as "7.5" followed by the hour abbreviation.
         */
        @SuppressLint("SetTextI18n")
        void updatePlanTimes() {
            String start = DateKt.getHourMinutes(planStartTime);
            String end = DateKt.getHourMinutes(planEndTime);
            String text = activity.getString(R.string.plannedFromTo, start, end);
            planDateTimesSummary.setText(text);
            if (planTravelTime != null) {
                String planTravelTimeString = String.valueOf(planTravelTime) + activity.getString(R.string.hourAbbreviation);
                planTravelTimeSummary.setText(planTravelTimeString);
            }
        }

        public void setLongText(CharSequence longText) {
            longTextSummary.setText(longText);
        }

        public void setShortText(CharSequence shortText) {
            shortTextSummary.setText(shortText);
        }

        /**
         * A single date shows as "1 - " plus the readable date; any other count shows only the
         * number, for example "0" or "3".
         */
        public void updatePlanDate() {
            int planDateCount = planDates.size();
            if (planDateCount == 1) {
                DateTime planDate = planDates.get(0);
                String humanReadablePlanDate = DateKt.toHumanReadable(planDate, true, false);
                planDateSummary.setText(planDateCount + " - " + humanReadablePlanDate);
            } else {
                planDateSummary.setText("" + planDateCount);
            }
        }

        /**
         * A null task leaves the previous summary text in place.
         */
        public void updateTask() {
            if (taskName != null) {
                taskSummary.setText(taskName);
            }
        }

        public Switch getCreateHoursSwitch() {
            return createHoursSwitch;
        }

        public RelativeLayout getScaffoldLinkLayout() {
            return scaffoldLinkLayout;
        }

        public TextView getScaffoldLinkBody() {
            return scaffoldLinkBody;
        }

        public TextView getScaffoldLinkHeader() {
            return scaffoldLinkHeader;
        }

        public TextView getScaffoldLinkSubject() {
            return scaffoldLinkSubject;
        }

        public CheckBox getScaffoldLinkCheckBox() {
            return scaffoldLinkCheckBox;
        }
    }
}
