/*
 * Builds a fullscreen filter form for the live ticker, with a start date, a customer, a project, a
 * set of employees and a set of event types, and hands the choices back as LiveTickerFilterData.
 * createView reads the stored filter from Prefs and lays out one row per criterion, with a reset
 * button pinned to the bottom. It then starts updateUI, which loads employees, customers and
 * projects from Realm on a background thread and restores the saved selections. The customer,
 * project and employee rows stay unclickable until that load finishes, because their dialogs read
 * the loaded lists. The toolbar action copies the selections into the filter data, stores them in
 * Prefs and closes the activity with that data as the result.
 */
package de.velnenia.scaffolding.app.ui.liveticker

import android.view.View
import android.widget.RelativeLayout
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.LiveTickerEventType
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.fetchAllCustomers
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.dialogs.SearchableItem
import de.velnenia.scaffolding.app.ui.dialogs.SearchableMultiSelectDialog
import de.velnenia.scaffolding.app.ui.dialogs.SearchableTextDialog
import de.velnenia.scaffolding.app.ui.dialogs.SearchableTwoLineItem
import de.velnenia.scaffolding.app.ui.dialogs.SearchableTwoLineTextDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.ui.fullscreendialogs.UI
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.extensions.formattedWithCount
import de.velnenia.scaffolding.app.utilities.toHumanReadable
import de.velnenia.scaffolding.app.utilities.view.RowIconText
import de.velnenia.scaffolding.app.utilities.view.createDateRow
import de.velnenia.scaffolding.app.utilities.view.displayDateDialog
import de.velnenia.scaffolding.app.utilities.view.primaryColorButton
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.singleLineEndEllipsize
import de.velnenia.scaffolding.app.views.DateRow
import de.velnenia.scaffolding.app.views.RowView
import de.velnenia.scaffolding.app.views.rowIconText
import io.realm.Realm
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class LiveTickerFilterUI : UI() {

    private lateinit var fullAct: FullscreenDialogActivity
    private lateinit var filterData: LiveTickerFilterData
    private lateinit var startDateRow: RowView
    /**
     * These lists are filled only by updateUI; reading them earlier throws, which is why the rows
     * that read them start with clicks disabled.
     */
    private lateinit var customers: List<CustomerEntry>
    private lateinit var projects: List<ProjectWithCustomer>
    private lateinit var employees: List<EmployeeEntry>
    lateinit var customerRow: RowIconText
    lateinit var projectRow: RowIconText
    lateinit var employeesRow: RowIconText
    lateinit var eventTypeRow: RowIconText
    /**
     * The current, not yet applied choices; they reach filterData and Prefs only when the filter
     * toolbar action runs, so leaving the screen any other way discards them.
     */
    var selectedCustomer: CustomerEntry? = null
    var selectedProject: ProjectEntry? = null
    var selectedEmployees: List<EmployeeEntry> = listOf()
    var selectedEventTypes: List<LiveTickerEventType> = listOf()

    companion object {
        const val MaxRetries = 30
        const val TimeRangeInDays = 2
    }

    override fun createMenu(act: FullscreenDialogActivity): List<ToolbarItem> {
        return listOf(
            createFilterToolbarItem()
        )
    }

    /**
     * fullAct and filterData must be set before the rows are built, because the date row reads
     * filterData.startDate while it is created.
     */
    override fun createView(ui: AnkoContext<FullscreenDialogActivity>): View {

        fullAct = ui.owner
        filterData = LiveTickerFilterData.fromPrefs()

        return ui.relativeLayout {
            ui.setToolbarTitle(R.string.liveTicker)
            backgroundResource = R.color.white
            layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent)
            verticalLayout {
                createStartDateRow(this)
                createCustomerRow(this)
                createProjectRow(this)
                createEmployeesRow(this)
                createEventTypeRow(this)
            }
            createResetButton(this)
        }
            .also {
                // Runs after the layout exists, so the uiThread block in updateUI can safely write
                // into the rows.
                updateUI()
            }
    }

    private fun createResetButton(ui: _RelativeLayout) {
        with(ui) {
            primaryColorButton(R.string.reset) {
                setOnClickListener { reset() }
            }.lparams(matchParent, wrapContent) { alignParentBottom() }
        }
    }

    /**
     * The order matters: savePreferences reads filterData, so applyFilterSelections must fill it
     * first, and done then returns the same object.
     */
    private fun createFilterToolbarItem(): RegularToolbarItem {
        return RegularToolbarItem(
            R.string.doFilter,
            click = {
                applyFilterSelections()
                savePreferences()
                fullAct.done(filterData)
            }
        )
    }

    private fun createStartDateRow(ui: _LinearLayout) {
        startDateRow = ui.createDateRow(R.string.contactEventStartDate) { row ->
            displayDateDialog(row, fullAct.supportFragmentManager, fullAct.baseContext)
        }.also {
            // The tag keeps the date in server-day form while the text shows the readable form;
            // applyFilterSelections later reads the date back from this row.
            val tag = filterData.startDate.convert(DisplayOption.ServerDay)
            it.body.tag = tag
            it.body.text = filterData.startDate.toHumanReadable()
        }
    }

    private fun createCustomerRow(ui: _LinearLayout) {
        customerRow = ui.rowIconText(
            intArrayOf(), subjectResId = R.string.customer,
            bodyResId = R.string.all
        ) {
            // The dialog opens with the current customer preselected; picking one replaces
            // selectedCustomer, which later narrows the project list.
            SearchableTextDialog(
                fullAct,
                R.string.customer,
                items = customers.map { SearchableItem(it, it.searchName) },
                initialItem = selectedCustomer
            ) { selection ->
                it.setTextIfNotBlank(selection.searchName)
                selectedCustomer = selection
            }
        }.also {
            // Re-enabled by updateUI once customers has been loaded.
            it.disableClick()
        }
    }

    private fun createEmployeesRow(ui: _LinearLayout) {
        employeesRow = ui.rowIconText(
            intArrayOf(), subjectResId = R.string.employees,
            bodyResId = R.string.all
        ) {
            SearchableMultiSelectDialog(
                fullAct,
                R.string.employees,
                items = employees.mapToSearchableItems(),
                preselectedItems = selectedEmployees
            ) {
                setEmployeesText(it)
                selectedEmployees = it
            }
        }.also {
            it.disableClick()
        }
    }

    /**
     * Shows the chosen employees' last names in a single ellipsized line, using formattedWithCount
     * to join them.
     */
    fun setEmployeesText(employees: List<EmployeeEntry>) {
        employeesRow.body.singleLineEndEllipsize()
        employeesRow.setText(employees.map { it.lastName }.formattedWithCount())
    }

    private fun createProjectRow(ui: _LinearLayout) {
        projectRow = ui.rowIconText(
            intArrayOf(), subjectResId = R.string.project,
            bodyResId = R.string.all
        ) {
            // The project list is narrowed when the dialog opens, so choosing a customer first
            // limits which projects can be picked.
            SearchableTwoLineTextDialog(
                fullAct,
                fullAct.getString(R.string.project),
                items = projects
                    .filterByCustomer()
                    .mapToSearchableItems(),
                initial = selectedProject
            ) { result ->
                projectRow.setTextIfNotBlank(result.selection?.name ?: "")
                selectedProject = result.selection
            }
        }.also {
            // Re-enabled by updateUI once projects has been loaded.
            it.disableClick()
        }
    }

    private fun createEventTypeRow(ui: _LinearLayout) {
        eventTypeRow = ui.rowIconText(
            intArrayOf(), subjectResId = R.string.liveTickerFilterEventType,
            bodyResId = R.string.all
        ) {
            // Event types come from the enum itself rather than from Realm, so this dialog does
            // not depend on the background load.
            SearchableMultiSelectDialog(
                fullAct,
                R.string.liveTickerFilterEventType,
                items = LiveTickerEventType.values()
                    .toList()
                    .mapToSearchableItems(),
                preselectedItems = selectedEventTypes
            ) {
                setEventTypesText(it)
                selectedEventTypes = it
            }
        }
    }

    fun setEventTypesText(eventTypes: List<LiveTickerEventType>) {
        eventTypeRow.body.singleLineEndEllipsize()
        eventTypeRow.setText(eventTypes.map { it.formattedString }.formattedWithCount())
    }

    /**
     * With no customer selected, every project is kept; otherwise only projects whose customer has
     * the same knr remain. For example, with customer knr 7 selected, projects of customers 3 and
     * 7 shrink to those of 7. Projects without a matched customer are then excluded.
     */
    private fun List<ProjectWithCustomer>.filterByCustomer(): List<ProjectWithCustomer> {
        val localCustomer = selectedCustomer
        return when (localCustomer) {
            null -> this
            else -> this
                .filter { it.customer?.knr == localCustomer.knr }
        }
    }

    /**
     * The first line shows the project name and the second its customer's search name, or an empty
     * line when no customer matched.
     */
    private fun List<ProjectWithCustomer>.mapToSearchableItems(): List<SearchableTwoLineItem<ProjectEntry>> {
        return this
            .map {
                SearchableTwoLineItem(
                    item = it.project,
                    firstLine = it.project.name,
                    secondLine = it.customer?.searchName ?: ""
                )
            }
    }

    /**
     * All three mapToSearchableItems extensions take a List, so type erasure gives them the same
     * JVM signature; distinct JVM names let them coexist.
     */
    @JvmName("mapEmployeesToSearchableItems")
    private fun List<EmployeeEntry>.mapToSearchableItems(): List<SearchableItem<EmployeeEntry>> {
        return this
            .map {
                SearchableItem(it, it.name)
            }
    }

    @JvmName("mapEventTypesToSearchableItems")
    private fun List<LiveTickerEventType>.mapToSearchableItems(): List<SearchableItem<LiveTickerEventType>> {
        return this
            .map {
                SearchableItem(it, it.formattedString)
            }
    }

    /**
     * Clears the form and the selections but does not write Prefs; the stored filter changes only
     * when the filter action is tapped.
     */
    fun reset() {
        filterData.reset()
        // Rewrites the date row from the freshly reset filterData so that the row and the data
        // agree.
        updateStartDateRow()

        selectedCustomer = null
        selectedProject = null
        selectedEmployees = listOf()
        selectedEventTypes = listOf()

        customerRow.setText(R.string.all)
        projectRow.setText(R.string.all)
        employeesRow.setText(R.string.all)
        eventTypeRow.setText(R.string.all)
    }

    private fun updateStartDateRow() {
        startDateRow.body.let {
            val tag = filterData.startDate.convert(DisplayOption.ServerDay)
            it.tag = tag
            it.text = filterData.startDate.toHumanReadable()
        }
    }

    /**
     * Customer, project and employees are stored by their keys (knr, id, pnr), while event types
     * are stored as enum values. The cast relies on createDateRow having returned a DateRow.
     */
    private fun applyFilterSelections() {
        filterData.startDate = (startDateRow as DateRow).extractDate()
        filterData.customer = selectedCustomer?.knr
        filterData.project = selectedProject?.id
        filterData.employees = selectedEmployees.map { it.pnr }
        filterData.eventTypes = selectedEventTypes
    }

    private fun savePreferences() {
        Prefs.liveTickerStartDate = filterData.startDate
        Prefs.liveTickerCustomer = filterData.customer
        Prefs.liveTickerProject = filterData.project
        Prefs.liveTickerEmployees = filterData.employees
        Prefs.liveTickerEventTypes = filterData.eventTypes
    }

    /**
     * Runs on a background thread. The Realm instance is closed when the use block ends, so the
     * projects are copied out of Realm, which keeps them readable afterwards and on the UI thread.
     */
    private fun updateUI() = asyn {
        Realm.getDefaultInstance().use {
            employees = EmployeeEntry.fetchActiveEmployees(it)
            customers = fetchAllCustomers(it)
            // Each project is paired with the first customer whose knr equals the project's knr,
            // or with null when none matches.
            projects = it
                .copyFromRealm(it.where(ProjectEntry::class.java).findAll())
                .map { p -> ProjectWithCustomer(p, customers.firstOrNull { c -> c.knr == p.knr }) }

            // Saved keys are resolved against the freshly loaded lists; a saved customer, project
            // or employee that no longer exists yields no selection.
            selectedCustomer = Prefs
                .liveTickerCustomer
                ?.let { knr -> customers.firstOrNull { it.knr == knr } }

            selectedProject = Prefs
                .liveTickerProject
                ?.let { id -> projects.firstOrNull { it.project.id == id }?.project }

            // Employees are looked up among active employees only, so saved pnrs of inactive
            // employees drop out of the selection.
            val liveTickerEmployees = Prefs.liveTickerEmployees
            selectedEmployees = employees
                .filter { liveTickerEmployees.contains(it.pnr) }
        }

        // Event types need no lookup in Realm, so they are read outside the Realm block.
        selectedEventTypes = Prefs.liveTickerEventTypes

        // View changes must happen on the main thread. Enabling clicks last ensures that no dialog
        // opens before the lists and selections are set.
        uiThread {
            // With nothing saved, the blank text is passed, leaving the row on its initial text.
            customerRow.setTextIfNotBlank(selectedCustomer?.searchName ?: "")
            projectRow.setTextIfNotBlank(selectedProject?.name ?: "")
            setEmployeesText(selectedEmployees)
            setEventTypesText(Prefs.liveTickerEventTypes)

            customerRow.enableClick()
            projectRow.enableClick()
            employeesRow.enableClick()
            eventTypeRow.enableClick()
        }
    }
}
