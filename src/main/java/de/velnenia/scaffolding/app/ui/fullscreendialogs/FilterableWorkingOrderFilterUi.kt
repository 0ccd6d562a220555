/*
 * Builds a fullscreen form for filtering working orders by project, task, customer and a from/to
 * date range. When the view is created, a preload view stays visible while orders are fetched
 * through the repository. The orders' customer ids and ktr values then select matching customers
 * and projects from Realm, and their distinct short descriptions become the task choices. Each
 * choice replaces the immutable filterData with a changed copy. Nothing is written to Prefs until
 * the toolbar filter action saves filterData and passes it to the activity's done.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.dialogs.SelectFilterDialog
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.view.RowIconText
import de.velnenia.scaffolding.app.utilities.view.createDateRow
import de.velnenia.scaffolding.app.utilities.view.createPreload
import de.velnenia.scaffolding.app.utilities.view.displayDateDialog
import de.velnenia.scaffolding.app.utilities.view.primaryColorButton
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.views.RowView
import de.velnenia.scaffolding.app.views.rowIconText
import io.realm.Realm
import io.realm.kotlin.oneOf
import io.realm.kotlin.where
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textResource
import org.jetbrains.anko.toast
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.verticalLayout
import org.joda.time.DateTime
import org.koin.core.component.inject

/**
 * Only resetProjectFilter is read from the dialog state; all other starting values come from
 * Prefs.
 */
class FilterableWorkingOrderFilterUi(state: DialogState.FilterableWorkingOrderFilter) : UI() {

    /**
     * Decides whether resetFilters clears the chosen project or keeps it.
     */
    private val resetProjectFilter = state.resetProjectFilter
    private val repository: WorkingOrderRepository by inject()
    /**
     * Starts from the stored preferences, so the form reopens with the last saved filter; it is
     * later replaced as a whole copy, never changed in place.
     */
    private var filterData =
        FilterableWorkingOrderFilterData.fromPrefs()

    /**
     * The view fields are assigned while createRootLayout runs. The three lists are assigned only
     * in the load coroutine in createView.
     */
    private lateinit var preload: View
    private lateinit var project: RowIconText
    private lateinit var customer: RowIconText
    private lateinit var task: RowIconText
    private lateinit var fromDate: RowView
    private lateinit var toDate: RowView
    /**
     * Reading any of these lists before the load completes throws
     * UninitializedPropertyAccessException; the rows that use them stay hidden until then.
     */
    private lateinit var customers: List<CustomerEntry>
    private lateinit var tasks: List<String>
    private lateinit var projects: List<ProjectEntry>

    /**
     * Called only from the toolbar filter action, so edits made in the form are not persisted
     * before that.
     */
    private fun saveFilterPrefs() {
        Prefs.workingOrderProjectFilter = filterData.project
        Prefs.workingOrderTaskFilter = filterData.task
        Prefs.workingOrderCustomerNumberFilter = filterData.customerNumber
        Prefs.workingOrderFromDateFilter = filterData.fromDate
        Prefs.workingOrderToDateFilter = filterData.toDate
    }

    /**
     * Installed once loading is done, because the row was created with an empty click action and
     * customers does not exist earlier.
     */
    private fun AnkoContext<FullscreenDialogActivity>.setupCustomerClick() {
        customer.layout.setOnClickListener {
            val entries = customers.map { it.name }
            // A null pos means "all" was picked. Otherwise pos indexes customers directly, which
            // works because entries was mapped from the same list in the same order.
            SelectFilterDialog(entries, R.string.customerName, ctx) { _, pos ->
                if (pos == null) {
                    filterData = filterData.copy(customerNumber = null)
                    customer.body.textResource = R.string.hours_filterAll
                } else {
                    val item = customers[pos]
                    // Stores the customer's knr, not its name, while the label shows the name.
                    filterData = filterData.copy(customerNumber = item.knr)
                    customer.body.text = item.name
                }
            }
        }
    }

    private fun AnkoContext<FullscreenDialogActivity>.createRootLayout() =
        relativeLayout {
            backgroundResource = R.color.white
            preload = createPreload(R.string.preparing)
            layoutParams = RelativeLayout.LayoutParams(matchParent, ViewGroup.LayoutParams.WRAP_CONTENT)

            // The order of these calls is the on-screen order of the filter rows.
            verticalLayout {
                createProjectFilter(this@createRootLayout)
                createTaskFilter(this@createRootLayout)
                createCustomerFilter()
                createDateFromFilter(this@verticalLayout)
                createDateToFilter(this@verticalLayout)
            }

            // Reset only changes the form and filterData; Prefs are untouched until the filter
            // action runs.
            primaryColorButton(R.string.reset) {
                setOnClickListener { resetFilters() }
            }.lparams(matchParent, ViewGroup.LayoutParams.WRAP_CONTENT) {
                alignParentBottom()
            }
        }

    private fun _LinearLayout.createCustomerFilter() {
        customer = rowIconText(
            titleText = R.string.customerName,
            onClickAction = {}
        )

        customer.hide()
    }

    private fun AnkoContext<FullscreenDialogActivity>.createDateFromFilter(layout: _LinearLayout) {
        // Preselects the stored start date, or the default one when none is stored.
        fromDate = layout.createDateRow(
            titleText = R.string.projectStartDate,
            selected = if (filterData.fromDate.isBlank()) {
                FilterableWorkingOrderFilterData.DEFAULT_FROM_DATE.fromServerDateTimeRobust()
            } else {
                DateTime.parse(filterData.fromDate)
            }
        ) { rowView ->
            displayDateDialog(rowView, owner.supportFragmentManager, ctx) {
                val newDate = DateTime.parse("${it.year}-${it.month}-${it.day}")

                // Rejects a start later than the current end, using the default end when none is
                // stored. isAfter is strict, so a start on the same day as the end is accepted. On
                // rejection filterData keeps its old start.
                if (newDate.isAfter(DateTime.parse(filterData.toDate.ifBlank { FilterableWorkingOrderFilterData.DEFAULT_TO_DATE }))) {
                    toast(R.string.startDateAfterEndDate)
                } else {
                    filterData =
                        filterData.copy(fromDate = newDate.convert(DisplayOption.ServerDay))
                }
            }
        }

        // The label repeats the same stored-or-default choice and formats it through formatDate.
        val old = filterData.fromDate
        val from = (if (old.isBlank()) FilterableWorkingOrderFilterData.DEFAULT_FROM_DATE else old)
            .fromServerDateTimeRobust()
        fromDate.body.text = from.formatDate()
        // Hidden until loading finishes; createView shows it together with the end row.
        fromDate.hide()
    }

    /**
     * Mirrors createDateFromFilter for the end of the range; showDivider is false here.
     */
    private fun AnkoContext<FullscreenDialogActivity>.createDateToFilter(layout: _LinearLayout) {
        toDate = layout.createDateRow(
            titleText = R.string.contactEventEndDate,
            selected = if (filterData.toDate.isBlank()) {
                FilterableWorkingOrderFilterData.DEFAULT_TO_DATE.fromServerDateTimeRobust()
            } else {
                DateTime.parse(filterData.toDate)
            },
            showDivider = false
        ) { rowView ->
            displayDateDialog(rowView, owner.supportFragmentManager, ctx) {
                val newDate = DateTime.parse("${it.year}-${it.month}-${it.day}")

                // Rejects an end earlier than the current start, falling back to the default
                // start. isBefore is strict, so equal start and end dates pass.
                if (newDate.isBefore(DateTime.parse(filterData.fromDate.ifBlank { FilterableWorkingOrderFilterData.DEFAULT_FROM_DATE }))) {
                    toast(R.string.endDateBeforeStartDate)
                } else {
                    filterData =
                        filterData.copy(toDate = newDate.convert(DisplayOption.ServerDay))
                }
            }
        }

        val old = filterData.toDate
        val to = (if (old.isBlank()) FilterableWorkingOrderFilterData.DEFAULT_TO_DATE else old)
            .fromServerDateTimeRobust()
        toDate.body.text = to.formatDate()
        toDate.hide()
    }

    private fun _LinearLayout.createProjectFilter(context: AnkoContext<FullscreenDialogActivity>) {
        project = rowIconText(
            titleText = R.string.project,
            onClickAction = {
                asyn {
                    val entries = projects.map { it.name }
                    uiThread {
                        SelectFilterDialog(entries, R.string.project, context.ctx) { str, pos ->
                            if (pos == null) {
                                filterData = filterData.copy(project = null)
                                project.body.textResource = R.string.hours_filterAll
                            } else {
                                // pos indexes projects in the same order as entries. The project
                                // id is stored while the chosen name str is shown.
                                filterData = filterData.copy(project = projects[pos].id)
                                project.body.text = str
                            }
                        }
                    }
                }
            }
        )
        project.hide()
    }

    private fun _LinearLayout.createTaskFilter(context: AnkoContext<FullscreenDialogActivity>) {
        // Unlike project and customer, the task filter stores the chosen string itself, since
        // tasks holds plain strings.
        task = rowIconText(
            titleText = R.string.task,
            onClickAction = {
                SelectFilterDialog(tasks, R.string.task, context.ctx) { str, pos ->
                    if (pos == null) {
                        filterData = filterData.copy(task = null)
                        task.body.textResource = R.string.hours_filterAll
                    } else {
                        filterData = filterData.copy(task = tasks[pos])
                        task.body.text = str
                    }
                }
            }
        )
        task.hide()
    }

    private fun resetFilters() {
        // With resetProjectFilter false, the current project selection and its label survive the
        // reset.
        val projectId = if (resetProjectFilter) {
            project.body.textResource = R.string.hours_filterAll
            null
        } else {
            filterData.project
        }

        customer.body.textResource = R.string.hours_filterAll
        task.body.textResource = R.string.hours_filterAll

        // Both dates go back to their defaults in the labels and in filterData. After a reset they
        // are therefore non-blank ServerDay strings rather than blank.
        val from = FilterableWorkingOrderFilterData.DEFAULT_FROM_DATE.fromServerDateTimeRobust()

        val to = FilterableWorkingOrderFilterData.DEFAULT_TO_DATE.fromServerDateTimeRobust()

        fromDate.body.text = from.formatDate()
        toDate.body.text = to.formatDate()

        filterData = FilterableWorkingOrderFilterData(
            projectId,
            null,
            null,
            from.convert(DisplayOption.ServerDay),
            to.convert(DisplayOption.ServerDay)
        )
    }

    /**
     * Two-digit day, full month name in the default locale, then four-digit year.
     */
    private fun DateTime.formatDate() = toString("dd. MMMM yyyy")

    /**
     * Reads Prefs, not filterData, so after loading the labels show the stored filter. A stored
     * value that matches none of the loaded choices is shown as "all".
     */
    fun updateFilterLabels() {
        if (Prefs.workingOrderProjectFilter != null) {
            // Matches the stored project id against ProjectEntry.id; the stored customer filter is
            // matched against knr below.
            val index = projects.indexOfFirst { it.id == Prefs.workingOrderProjectFilter }

            if (index != -1) {
                project.body.text = projects[index].name
            } else {
                project.body.setText(R.string.hours_filterAll)
            }
        } else {
            project.body.setText(R.string.hours_filterAll)
        }

        if (Prefs.workingOrderTaskFilter != null) {
            val i = tasks.indexOfFirst { it == Prefs.workingOrderTaskFilter }
            if (i != -1) {
                task.body.text = tasks[i]
            } else {
                task.body.setText(R.string.hours_filterAll)
            }
        } else {
            task.body.setText(R.string.hours_filterAll)
        }

        if (Prefs.workingOrderCustomerNumberFilter != null) {
            val index = customers.indexOfFirst { it.knr == Prefs.workingOrderCustomerNumberFilter }
            if (index != -1) {
                customer.body.text = customers[index].name
            } else {
                customer.body.setText(R.string.hours_filterAll)
            }
        } else {
            customer.body.setText(R.string.hours_filterAll)
        }
    }

    override fun createMenu(act: FullscreenDialogActivity): List<RegularToolbarItem> =
        listOf(
            RegularToolbarItem(R.string.doFilter) {
                // Saving first keeps Prefs equal to the filter that is handed back through done.
                saveFilterPrefs()
                act.done(filterData)
            }
        )

    /**
     * Sets the title, builds the layout, then starts loading the choices once the activity reaches
     * the started state.
     */
    override fun createView(ui: AnkoContext<FullscreenDialogActivity>): View {
        ui.setToolbarTitle(R.string.filterWorkingOrders)
        return ui.createRootLayout()
            .also {
                ui.owner.lifecycleScope.launchWhenStarted {
                    val remote = repository.fetchExternal()
                    // orders without a customer carry -1 as customer id
                    val customerIds = remote
                        .mapNotNullTo(ArrayList()) {
                            // Orders carrying -1 are dropped, so customerIds only holds real
                            // customer ids.
                            if (it.customerId == -1) {
                                null
                            } else {
                                it.customerId
                            }
                        }

                    // The orders' ktr values serve as project ids in the Realm query below.
                    val projectIds = remote.map { it.ktr }

                    withContext(Dispatchers.Main) {
                        // The Realm instance is closed by use when the block ends, after every
                        // query result has been read.
                        Realm.getDefaultInstance().use { realm ->
                            customers = realm.where<CustomerEntry>()
                                .oneOf("knr", customerIds.toTypedArray())
                                .notEqualTo("name", "")
                                .sort("name")
                                .awaitAll()

                            projects = realm.where<ProjectEntry>()
                                .oneOf("id", projectIds.toTypedArray())
                                .sort("name")
                                .awaitAll()

                            // distinct keeps the first occurrence of each description, so tasks
                            // follow the order of the fetched orders.
                            tasks = remote
                                .map { it.shortDesc }
                                .distinct()

                            // A choice row appears only when it has at least one entry. Both date
                            // rows are always shown, and the preload view is hidden.
                            project.show(projects.isNotEmpty())
                            customer.show(customers.isNotEmpty())
                            task.show(tasks.isNotEmpty())

                            toDate.show()
                            fromDate.show()
                            preload.hide()
                            // Runs only after all three lists are assigned, since it indexes into
                            // each of them.
                            updateFilterLabels()

                            // Done last, once customers holds its final list for the click handler
                            // to index.
                            ui.setupCustomerClick()
                        }
                    }
                }
            }
    }
}
