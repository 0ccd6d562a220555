/*
 * Drives a two-page ViewPager for one security box: page 0 shows the box's details and its current
 * matching to a project or scaffold, and page 1 lists the box's state logs. instantiateItem loads
 * the project list, then fills two parallel candidate lists in the background while the page views
 * are built synchronously. On the detail page, the pencil icon opens a filterable selection
 * dialog, whose highlighted row picks a BoxMatch by index, then a confirmation dialog that sends
 * the matching; a long press offers unmatching instead. The fields match, selectedMatch and the
 * lateinit view references are shared between the view builders, the dialogs and the background
 * callbacks that update the UI.
 */
package de.velnenia.scaffolding.app.ui.securitybox

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.photopreview.startDetailActivity
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.SecurityBoxEntry
import de.velnenia.scaffolding.app.database.SecurityBoxStateEntry
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.getLogsForBox
import de.velnenia.scaffolding.app.network.sendMatching
import de.velnenia.scaffolding.app.network.sendUnmatching
import de.velnenia.scaffolding.app.network.syncLogsForBox
import de.velnenia.scaffolding.app.ui.adapters.list.FilterableNestedListAdapter
import de.velnenia.scaffolding.app.ui.adapters.list.NestedItem
import de.velnenia.scaffolding.app.ui.securitybox.BoxMatch.ProjectMatch
import de.velnenia.scaffolding.app.ui.securitybox.BoxMatch.ScaffoldMatch
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.getCreatorName
import de.velnenia.scaffolding.app.utilities.getDisplayText
import de.velnenia.scaffolding.app.utilities.getLightResource
import de.velnenia.scaffolding.app.utilities.getTrafficLightColor
import de.velnenia.scaffolding.app.utilities.humanReadableDate
import de.velnenia.scaffolding.app.utilities.extensions.addAllNotNull
import de.velnenia.scaffolding.app.utilities.extensions.exhaustive
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.isNetworkAvailable
import de.velnenia.scaffolding.app.utilities.extensions.onTextChanged
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.positiveButton
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.stringFor
import de.velnenia.scaffolding.app.utilities.extensions.boldFormat
import de.velnenia.scaffolding.app.utilities.view.Color
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.app.utilities.view.textSubheading
import de.velnenia.scaffolding.app.views.rowIconText
import de.velnenia.scaffolding.app.views.rowView

import io.realm.Realm

import kotlin.io.use

import kotlinx.coroutines.runBlocking

import org.jetbrains.anko.dip
import org.jetbrains.anko.find
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.layoutInflater
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.verticalLayout

class BoxViewPagerAdapter(val act: AppCompatActivity, val box: SecurityBoxEntry,
                          private val projectRepo: ProjectRepository) : PagerAdapter() {

    /**
     * Current matching of the box, loaded in instantiateItem and replaced after a successful match
     * or unmatch; a tap on the matching row follows it.
     */
    private var match: BoxMatch? = null
    /**
     * Candidate highlighted in the selection dialog; the positive button is enabled only while
     * this is non-null.
     */
    private var selectedMatch: BoxMatch? = null

    /**
     * Both are assigned by createLogView and read by showLogs and showNoLogs once the logs have
     * loaded.
     */
    lateinit var progressBar: ProgressBar
    lateinit var recyclerView: RecyclerView
    /**
     * Body text of the matching row, assigned when page 0 is built, so background callbacks can
     * rewrite the label.
     */
    private lateinit var matchingView: TextView

    private lateinit var noLogsText: TextView
    /**
     * Recreated by setupViews each time the selection dialog opens.
     */
    private lateinit var dialogAdapter: FilterableNestedListAdapter

    /**
     * One log adapter per pager, refilled by showLogs.
     */
    private val logAdapter = BoxLogAdapter()

    /**
     * instantiateItem returns the page View itself as the key object, so identity of the two is
     * the whole test.
     */
    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view == o
    }

    /**
     * Builds the details page. projectMatchItems and displayMatchItems are parallel, so index i of
     * the dialog rows maps to index i of the matches; a frame-contract project with two scaffolds
     * takes indices 0 (project), 1 and 2 (scaffolds) in both lists.
     */
    private fun createDetailView(container: ViewGroup, adapter: BoxViewPagerAdapter,
                                 projectMatchItems: List<BoxMatch>, displayMatchItems: List<NestedItem>
    ) = with(container) {
        scrollView {
            layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
            verticalLayout {
                layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
                linearLayout {
                    // The status icon is derived from the box's traffic-light colour.
                    val imageDrawable: Int = getLightResource(getTrafficLightColor(adapter.box))
                    imageView {
                        id = R.id.statusIcon
                        imageResource = imageDrawable
                        scaleType = ImageView.ScaleType.FIT_XY
                    }.lparams (dip(56), dip(56)) {
                        topMargin = dip(8)
                        leftMargin = dip(8)
                    }
                    rowView("", adapter.box.name, R.string.name, 0, false)
                }
                rowView("", adapter.box.description, R.string.description)
                // Tapping the row body follows the current matching: a project match opens the
                // project, a scaffold match opens the scaffold, and no match does nothing.
                rowIconText(intArrayOf(R.drawable.pencil), "", "", R.string.boxMatching,
                        imagesTintList = listOf(R.color.greyIcon)) {
                    when (val m = adapter.match) {
                        is ProjectMatch -> adapter.openProject(m)
                        is ScaffoldMatch -> adapter.openScaffold(m)
                        null -> {}
                    }.exhaustive
                }.apply {
                    // Only the pencil icon opens the selection dialog, while a long press anywhere
                    // on the row opens the unmatch dialog.
                    imageContainer.getChildAt(0).makeClickableWithRipple {
                        displaySelectionDialog(adapter, displayMatchItems, projectMatchItems)
                    }
                    layout.setOnLongClickListener {
                        displayUnmatchDialog(adapter); true
                    }
                    adapter.matchingView = body
                }

                rowView("", getDisplayText(adapter.box), R.string.boxDisplay)
                rowView("", humanReadableDate(adapter.box, adapter.act), R.string.boxCreationDate)
                rowView("", adapter.box.getCreatorName(), R.string.boxCreator)
            }
        }
    }

    /**
     * Builds the logs page with the list hidden and a centred progress bar. loadLogs starts before
     * progressBar and noLogsText are assigned below, but its UI work is posted from a background
     * task and cannot run until this synchronous layout code has returned on the main thread.
     */
    private fun createLogView(container: ViewGroup, adapter: BoxViewPagerAdapter) = with(container) {
        relativeLayout {
            layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
            val rv: RecyclerView = context.layoutInflater.inflate(
                    R.layout.recyclerview_with_scrollbars, this, false) as RecyclerView
            rv.apply {
                adapter.recyclerView = this
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(adapter.act)
                // The list stays hidden until showLogs has data for it.
                hide()
                adapter.loadLogs(this.context)
            }

            addView(rv)
            progressBar {
                adapter.progressBar = this
            }.lparams {
                // Change layout of progress view
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }

            textSubheading(Color.Secondary) {
                adapter.noLogsText = this
                text = R.string.boxNoLogs.stringFor(adapter.act)
                // The empty-state text stays hidden until showNoLogs reveals it.
                hide()
            }.lparams {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
        }
    }

    /**
     * autoDismiss(false) keeps this dialog open when Select is pressed, so the confirmation dialog
     * can appear on top of it; cancel therefore has to dismiss it explicitly.
     */
    private fun displaySelectionDialog(
            adapter: BoxViewPagerAdapter,
            nestedItems: List<NestedItem>,
            projectMatchItems: List<BoxMatch>
    ) = MaterialDialog.Builder(adapter.act)
            .title(R.string.chooseProjectOrScaffold)
            .customView(R.layout.dialog_filter_recyclerview, false)
            .negativeText(android.R.string.cancel)
            .onNegative_ { me ->
                me.dismiss()
            }
            .onPositive_(R.string.select) { me ->
                displayConfirmationDialog(adapter, me)
            }
            .autoDismiss(false)
            .build()
            .apply {
                setupViews(this, adapter, projectMatchItems, nestedItems)
            }

    private fun displayConfirmationDialog(adapter: BoxViewPagerAdapter, me: MaterialDialog) {
        // Falls back to an empty name if nothing is selected.
        val name = adapter.selectedMatch?.let {m ->
            m.name
        } ?: ""
        // Box label for the message, e.g. id 12 with description "Gate" gives "12-Gate".
        val boxText = "${adapter.box.id}-${adapter.box.description}"

        MaterialDialog.Builder(adapter.act)
                .title(R.string.chooseProject)
                .content(R.string.securityBoxMatchConfirmation
                        .boldFormat(boxText, name))
                .negativeText(android.R.string.cancel)
                .onNegative_ { it.dismiss() }
                .onPositive_(R.string.confirm) {
                    // Both dialogs are dismissed here, right after the request starts,
                    // because autoDismiss(false) keeps them open otherwise.
                    sendBoxMatching(adapter); me.dismiss(); it.dismiss() }
                .autoDismiss(false).build().apply {
                    show()
                }
    }

    /**
     * Shows a progress dialog, sends the matching on a background thread and then returns to the
     * UI thread either to store the new match and update the label, or to show an API error.
     */
    private fun sendBoxMatching(adapter: BoxViewPagerAdapter) {
        val progressDialog = createProgressDialog(R.string.boxMatchingProgress.string(), adapter.act)
        adapter.asyn {
            // The confirm button is only reachable after a selection has set selectedMatch, so it
            // is expected to be non-null here.
            val chosen = adapter.selectedMatch!!
            // A null result is treated as failure by the branch below.
            val result = sendMatching(adapter.box.id, chosen)

            // When the result is null, the progress dialog closes, an error is shown and the label
            // keeps its old text.
            if (result != null) {
                uiThread {
                    // The match is stored only after the server has answered, so the row tap opens
                    // the new target from then on.
                    adapter.match = chosen
                    adapter.matchingView.text = chosen.name
                    progressDialog.dismiss()
                    Toast.makeText(adapter.act, R.string.securityBoxMatchingSuccess, Toast.LENGTH_SHORT).show()
                }
            } else {
                uiThread { progressDialog.dismiss(); Toast.makeText(adapter.act, R.string.apiError, Toast.LENGTH_SHORT).show() }
            }
        }
    }

    /**
     * Wires the dialog's list and filter field. The selection is cleared and the button disabled
     * before showing, so a choice made in an earlier opening of the dialog does not carry over.
     */
    private fun setupViews(
            dialog: MaterialDialog,
            adapter: BoxViewPagerAdapter,
            projectMatchItems: List<BoxMatch>,
            nestedItems: List<NestedItem>
    ) {
        val recyclerView = dialog.view.find<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(adapter.act)
        // A click toggles the highlight. If the clicked row ends up highlighted, its index picks
        // the BoxMatch at the same position. Clicking the same row again clears the selection,
        // which disables the positive button.
        adapter.dialogAdapter = FilterableNestedListAdapter(nestedItems, recyclerView.context) { _, i ->
            adapter.dialogAdapter.toggleHighlighted(i)
            // highlightedId is read after the toggle, so it equals i only if this click left row i
            // highlighted.
            val isSelected = i == adapter.dialogAdapter.highlightedId
            // getOrNull yields null for an index outside projectMatchItems, which leaves the
            // button disabled.
            adapter.selectedMatch = if (isSelected) projectMatchItems.getOrNull(i) else null
            updatePositiveButton(dialog, adapter)
        }
        recyclerView.adapter = adapter.dialogAdapter

        val filterField = dialog.view.find<EditText>(R.id.editText_filter)
        // Each edit of the filter text is passed to the list adapter as its query.
        filterField.onTextChanged { query ->
            (recyclerView.adapter as FilterableNestedListAdapter).setQuery(query)
        }
        adapter.selectedMatch = null
        updatePositiveButton(dialog, adapter)
        dialog.show()
    }

    private fun updatePositiveButton(dialog: MaterialDialog, adapter: BoxViewPagerAdapter) {
        // Confirming is only possible with a candidate chosen.
        val isPositiveButtonEnabled = adapter.selectedMatch != null
        dialog.positiveButton.isEnabled = isPositiveButtonEnabled
    }

    /**
     * Asks for confirmation before unmatching; the box label uses the same "id-description" form
     * as the matching confirmation.
     */
    private fun displayUnmatchDialog(adapter: BoxViewPagerAdapter) {
        val boxText = "${adapter.box.id}-${adapter.box.description}"
        MaterialDialog.Builder(adapter.act)
                .title(R.string.confirmDecision)
                .content(R.string.securityBoxUnmatchConfirmation.boldFormat(boxText))
                .negativeText(android.R.string.cancel)
                .onNegative_ { it.dismiss() }
                .onPositive_(R.string.confirmDecision) { sendBoxUnmatch(adapter); it.dismiss() }
                .autoDismiss(false)
                .autoDismiss(false)
                .build().apply {
                    show()
                }
    }

    /**
     * Sends the unmatch request in the background; on success the match is cleared and the label
     * reset, so a later tap on the row does nothing.
     */
    private fun sendBoxUnmatch(adapter: BoxViewPagerAdapter) {
        val progressDialog = createProgressDialog(R.string.boxUnmatchingProgress.string(), adapter.act)
        adapter.asyn {
            val result = sendUnmatching(adapter.box.id)

            // As with matching, a null result closes the progress dialog, shows an error and leaves
            // the label unchanged.
            if (result != null) {
                uiThread {
                    adapter.match = null
                    adapter.matchingView.text = R.string.boxNoMatch.string()
                    progressDialog.dismiss()
                    Toast.makeText(adapter.act, R.string.securityBoxUnmatchingSuccess, Toast.LENGTH_SHORT).show()
                }
            } else {
                uiThread { progressDialog.dismiss(); Toast.makeText(adapter.act, R.string.apiError, Toast.LENGTH_SHORT).show() }
            }
        }
    }

    /**
     * Fetch logs from the server, then fetch employee data for all logs and finally display everything
     */
    private fun loadLogs(context: Context) {
        // Runs both the fetch and the employee lookup off the main thread, then switches to the UI
        // thread to show either the list or the empty text.
        asyn {
            val logs = fetchLogs(context, this@BoxViewPagerAdapter)

            // Fetch employees and their names
            val employees = mapEmployees(logs)

            uiThread {
                if (logs.isNotEmpty()) {
                    showLogs(this@BoxViewPagerAdapter, logs, employees)
                } else {
                    showNoLogs(this@BoxViewPagerAdapter)
                }
            }
        }
    }

    /**
     * Fetch logs from server, or do so in repository
     */
    private fun fetchLogs(context: Context, adapter: BoxViewPagerAdapter): List<SecurityBoxStateEntry> {
        // With a network connection the logs for the box are synced through syncLogsForBox;
        // without one they come from getLogsForBox.
        return if (context.isNetworkAvailable()) {
            syncLogsForBox(adapter.box.id)
        } else {
            getLogsForBox(adapter.box.id)
        }
    }

    /**
     * Helper function for loadLogs
     */
    private fun mapEmployees(logs: List<SecurityBoxStateEntry>): Map<Int, EmployeeEntry?> {
        // The map is keyed by log id, not by employee, so showLogs can pair each log with its
        // employee; the value is whatever fetchByPnr returns for the log's PNR.
        val employeeNames: MutableMap<Int, EmployeeEntry?> = mutableMapOf()
        // A Realm instance of its own is opened for this background thread, and use closes it once
        // every log has been looked up.
        Realm.getDefaultInstance().use { realm ->
            logs.forEach { log ->
                employeeNames[log.id] =
                        EmployeeEntry.fetchByPnr(log.employeePnr.toLong(), realm)
            }
        }

        return employeeNames
    }

    /**
     * Update layout when there is less than 1 log
     */
    private fun showNoLogs(adapter: BoxViewPagerAdapter) {
        // Replaces the spinner with the "no logs" text.
        adapter.progressBar.hide()
        adapter.noLogsText.show()
    }

    /**
     * Update ui to display logs
     */
    private fun showLogs(adapter: BoxViewPagerAdapter, logs: List<SecurityBoxStateEntry>,
                         employees: Map<Int, EmployeeEntry?>
    ) {
        // Wraps each log in a BoxLogItem with its employee from the map, then attaches the log
        // adapter with a vertical divider and shows the list.
        adapter.progressBar.hide()
        adapter.recyclerView.run {
            val logAdapter = adapter.logAdapter.apply {
                updateItems(logs.map { log ->
                    BoxLogItem(log, employees[log.id])
                })
            }
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            this.adapter = logAdapter
            show()
        }
    }

    private fun openProject(match: ProjectMatch) {
        // Without a project id nothing is opened.
        match.project?.id?.let {
            act.startDetailActivity(it, 0)
        }
    }

    private fun openScaffold(match: ScaffoldMatch) {
        // A scaffold is opened only when both the scaffold and its ktr are present.
        match.scaffold?.let { scaffold ->
            scaffold.ktr?.let { ktr ->
                act.startAs(ActivityState.ViewScaffoldDetailState(
                        ActivityState.ScaffoldDetailParams(
                                ktr, scaffold.id)))
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    /**
     * After each pager update, resumes the activity's enter transition if one was postponed, now
     * that the pages are in the container.
     */
    override fun finishUpdate(container: ViewGroup) {
        super.finishUpdate(container)
        act.supportStartPostponedEnterTransition()
    }

    /**
     * Fixed two pages, matching the positions handled in getPageTitle and instantiateItem.
     */
    override fun getCount(): Int {
        return 2
    }

    /**
     * Position 0 is the detail tab and 1 the logs tab; any other position throws.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> R.string.boxDetail.stringFor(act)
            1 -> R.string.boxLogs.stringFor(act)
            else -> throw IllegalArgumentException("$position not handled")
        }
    }

    @Suppress("RemoveExplicitTypeArguments")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val projectMatchItems = mutableListOf<BoxMatch>()
        val displayMatchItems = mutableListOf<NestedItem>()

        // runBlocking holds the calling thread until the external projects have been fetched.
        val projects = runBlocking { projectRepo.fetchAllExternalBlocking() }
        // The candidate lists are filled here in the background after the views below already hold
        // references to them, so the dialog shows whatever has been added by the time it opens.
        asyn {
            val boxMatch = box.let {
                BoxControl.toEntities(listOf(it))
            }[box.id]
            match = boxMatch

            uiThread {
                // Shows the match name, or the "no match" text when the box is unmatched.
                matchingView.text = match?.name ?: R.string.boxNoMatch.string()
            }

            projects.forEach { project ->
                projectMatchItems.add(ProjectMatch(project.ktr, project))
                val nestedProjectItem = NestedItem(0, listOf(), project.name)
                // A frame-contract project is followed by its scaffold rows at level 1, and its
                // children are their indices. For example, with 3 rows already present, the
                // project goes to index 3, childsStart is 4, and two scaffolds at 4 and 5 give
                // children [4, 5]; an empty scaffold list gives no children.
                if (project.isFrameContract) {
                    displayMatchItems.add(nestedProjectItem)
                    val childsStart = displayMatchItems.lastIndex + 1

                    val scaffolds = ScaffoldEntry.fetchAllForProject(project.id)
                    val scaffoldMatchItems = scaffolds.map { ScaffoldMatch(it.id, it) }
                    // Scaffold matches are appended in the same order as their rows, so the two
                    // lists stay parallel.
                    projectMatchItems.addAllNotNull(scaffoldMatchItems)
                    val nestedChildItems = scaffoldMatchItems.map { NestedItem(1, listOf(), it.name) }
                    displayMatchItems.addAllNotNull(nestedChildItems)

                    nestedProjectItem.children =
                            if (scaffoldMatchItems.isEmpty()) listOf()
                            else (childsStart..displayMatchItems.lastIndex).toList()
                } else {
                    // Other projects get a single top-level row without children.
                    displayMatchItems.add(NestedItem(0, listOf(), project.name))
                }
            }

        }

        // Position 0 builds the detail page and 1 the logs page; any other position throws.
        return when (position) {
            // Details screen
            0 -> {
                createDetailView(container, this, projectMatchItems, displayMatchItems)
            }
            // Logs screen
            1 -> {
                createLogView(container, this)
            }
            else -> throw IllegalStateException("$position not handled")
        }
    }
}
