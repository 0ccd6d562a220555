/*
 * Builds a full-screen filter form for the project list, with rows for start date, project type,
 * state and labels plus an "only active staff" switch, all seeded from Prefs. Each row callback
 * swaps the immutable ProjectFilterData for an edited copy. The date is the exception: it lives as
 * a string in the date row's body tag and is only parsed into the filter when the toolbar filter
 * item is pressed. Labels arrive from the view model after onViewCreated and fill allLabels, which
 * the label dialog reads. The filter item writes every field to Prefs and hands the filter to the
 * activity, while reset only restores defaults on screen.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.widget.RelativeLayout

import androidx.appcompat.widget.SwitchCompat

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.labels.LabelEntry
import de.velnenia.scaffolding.app.database.labels.toSearchableTwoLineItems
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.dialogs.SelectFilterDialog
import de.velnenia.scaffolding.app.ui.dialogs.displayLabelDialog
import de.velnenia.scaffolding.app.ui.projectlist.FilterableProjectListFilterViewModel
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.extensions.orNullIfEmpty
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.toPrettyString
import de.velnenia.scaffolding.app.utilities.extensions.update
import de.velnenia.scaffolding.app.utilities.toHumanReadable
import de.velnenia.scaffolding.app.utilities.view.RowIconText
import de.velnenia.scaffolding.app.utilities.view.createDateRow
import de.velnenia.scaffolding.app.utilities.view.displayDateDialog
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.app.utilities.view.primaryColorButton
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.switchSubject
import de.velnenia.scaffolding.app.views.RowView
import de.velnenia.scaffolding.app.views.rowIconText
import de.velnenia.scaffolding.app.views.rowView

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

import org.joda.time.DateTime

class ProjectListFilterUi : UI() {
    private lateinit var dateRow: RowView
    private lateinit var typeRow: RowIconText
    private lateinit var stateRow: RowIconText
    internal lateinit var labelsRow: RowView
    private lateinit var onlyActiveSwitch: SwitchCompat

    /**
     * Read from Prefs once, when the object is constructed. Edits replace it through copy, and
     * nothing is persisted until the filter item runs saveFilter.
     */
    internal var filter: ProjectFilterData = ProjectFilterData(
        Prefs.lastProjectStartDate,
        Prefs.lastProjectType,
        Prefs.lastProjectState,
        Prefs.onlyShowActiveProjects,
        Prefs.projectsLabelIdsFilter
    )

    /**
     * Local copy of the latest label list from the view model. It stays empty until the first
     * emission, so the label dialog has no items before then.
     */
    private val allLabels = mutableListOf<LabelEntry>()
    private val viewModel: FilterableProjectListFilterViewModel by bindViewModel()

    override fun createMenu(act: FullscreenDialogActivity): List<ToolbarItem> = listOf(createFilterItem())

    override fun createView(ui: AnkoContext<FullscreenDialogActivity>): RelativeLayout = with(ui) {
        // act is assigned here, and observeLabels and the filter click both use it later, so
        // createView must run before onViewCreated.
        act = ui.owner
        relativeLayout {
            ui.setToolbarTitle(R.string.projects)
            backgroundResource = R.color.white
            layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent)
            verticalLayout {
                dateRow = createDateRow(R.string.projectStartDate) { row ->
                    displayDateDialog(row, ui.owner.supportFragmentManager, ui.owner.baseContext)
                }
                // The body tag holds the chosen date as a server-format string, or null when
                // unset. The filter click reads the tag rather than the visible text, so tag and
                // text must be changed together.
                if (filter.date == null) {
                    dateRow.body.tag = null
                    dateRow.body.text = R.string.notSet.s()
                } else {
                    with(filter.date!!) {
                        dateRow.body.tag = convert(DisplayOption.ServerDay)
                        dateRow.body.text = toHumanReadable()
                    }
                }

                typeRow = createProjectTypeRow(ui)
                stateRow = createStateRow(ui)
                labelsRow = createLabelsRow()
                onlyActiveSwitch = createOnlyActiveRow()
            }
            createResetButton()
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // Both calls touch labelsRow, which exists only after createView has built the layout.
        observeLabels()
        setupLabelsRowClick()
    }

    private fun createFilterItem() =
        RegularToolbarItem(R.string.doFilter, click = {
            (dateRow.body.tag as String?)?.run {
                val dateOfFilter = DateTime.parse(this)
                filter = filter.copy(date = dateOfFilter)
            }

            saveFilter()
            act.done(filter)
        })

    private fun _LinearLayout.createLabelsRow() =
        rowView(subjectResId = R.string.labels, bodyResId = R.string.noLabelSelected)

    private fun _LinearLayout.createOnlyActiveRow() =
        switchSubject(
            R.string.projectFilterActiveTitle,
            R.string.projectFilterActiveBody,
            filter.onlyWithActiveStaff
        ) {
            // Each toggle replaces the filter with onlyWithActiveStaff set to the new switch
            // state.
            filter = filter.copy(onlyWithActiveStaff = it)
        }

    private fun _LinearLayout.createProjectTypeRow(ui: AnkoContext<FullscreenDialogActivity>) =
        rowIconText(
            intArrayOf(), body = filter.type.toPrettyString(),
            subjectResId = R.string.projectType,
        ) { row ->
            val projectTypes = ProjectType.values().map { it.toPrettyString() }
            // The dialog lists the display string of every ProjectType, and the chosen text is
            // turned back into a type by parseProjectType.
            SelectFilterDialog(
                projectTypes,
                R.string.projectType,
                ctx = ui.ctx
            ) { filterText, _ ->
                updateProjectTypeFilter(ui, filterText, row)
            }
        }

    private fun updateProjectTypeFilter(
        ui: AnkoContext<FullscreenDialogActivity>,
        filterText: String?,
        text: RowIconText
    ) {
        // A null selection from the dialog falls back to ProjectType.All.
        val type = if (filterText == null) {
            ProjectType.All
        } else {
            filterText.parseProjectType(ui)
        }
        filter = filter.copy(type = type)
        text.body.text = type.toPrettyString()
    }

    private fun _RelativeLayout.createResetButton() {
        primaryColorButton(R.string.reset) {
            onClick { reset() }
        }.layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent).apply {
            alignParentBottom()
        }
    }

    /**
     * Dialog entries are "all" followed by the states in declaration order, so position n maps to
     * states[n - 1]. For example, position 1 gives the first state, while position 0 gives
     * getOrNull(-1), which is null, meaning no state filter.
     */
    private fun _LinearLayout.createStateRow(ui: AnkoContext<FullscreenDialogActivity>): RowIconText {
        val states = ProjectEntry.State.values()
        val projectStates = listOf(R.string.all.s()) + states.map {
            it.asString()
        }

        return rowIconText(
            intArrayOf(), body = filter.state?.asString() ?: R.string.all.s(),
            subjectResId = R.string.projectStatus
        ) { row ->
            SelectFilterDialog(
                projectStates,
                R.string.projectStatus,
                ctx = ui.ctx
            ) { filterText, position ->
                // position 0 is the "all" entry, the states follow it
                filter = filter.copy(
                    state = if (position == null)
                        null
                    else
                        states.getOrNull(position - 1)
                )
                // The row shows the dialog's text directly instead of deriving it from the stored
                // state.
                row.body.text = filterText
            }
        }
    }

    /**
     * Compares against localized strings, so the result depends on the current locale. Any text
     * that matches none of these three throws a RuntimeException.
     */
    private fun String.parseProjectType(ui: AnkoContext<FullscreenDialogActivity>) = when (this) {
        R.string.all.s() -> ProjectType.All
        R.string.project.s() -> ProjectType.Project
        R.string.frameContract.s() -> ProjectType.FrameContract
        else -> throw RuntimeException("$ui no valid ProjectType")
    }


    /**
     * observe labels
     */
    private fun observeLabels() {
        // act is the lifecycle owner, so updates stop when the activity's lifecycle ends.
        viewModel.labels.observe(act) { updateLabelsRow(it) }
    }

    private fun updateLabelsRow(labels: List<LabelEntry>) {
        allLabels.update(labels)
        // The row is clickable only when at least one label exists.
        labelsRow.layout.isClickable = labels.isNotEmpty()

        // No labels at all shows noLabelsAvailable. Selected ids show the display texts of
        // matching labels joined with ", ", and ids with no match in allLabels are dropped. With
        // no selection, it shows noLabelSelected.
        labelsRow.setText(
            when {
                labels.isEmpty() -> R.string.noLabelsAvailable.s()

                filter.labels.isNotEmpty() -> allLabels.filter { filter.labels.contains(it.labelId) }
                    .joinToString(transform = { it.displayText })

                else -> R.string.noLabelSelected.s()
            }
        )
    }

    /**
     * The dialog gets every known label, with the current selection passed as null when the
     * selection is empty.
     */
    private fun setupLabelsRowClick() = labelsRow.layout.makeClickableWithRipple {
        displayLabelDialog(
            context,
            items = allLabels.toSearchableTwoLineItems(),
            selected = filter.labels.orNullIfEmpty(),
        ) { items ->
            filter = filter.copy(labels = items.map { it.labelId })
            // The selection's ids replace filter.labels in the order the dialog returns them, and
            // the row shows their texts joined with ", ".
            labelsRow.body.text = items.joinToString(transform = { it.displayText })
        }
    }

    /**
     * Reset the filter data and update the filter UI (triggered by button)
     */
    internal fun reset() {
        // Defaults mean no date, all types, any state, the switch off and no labels. Prefs keep
        // their old values until the filter item is pressed.
        filter = ProjectFilterData(
            null,
            ProjectType.All,
            null,
            false,
            emptyList()
        )
        typeRow.setText(R.string.all)
        stateRow.setText(R.string.all)
        labelsRow.setText(R.string.noLabelSelected)
        onlyActiveSwitch.isChecked = false
        // The tag must be cleared too, or the next filter click would parse the old date back into
        // the filter.
        resetDateRow()
    }

    private fun resetDateRow() {
        dateRow.setText(R.string.notSet)
        dateRow.body.tag = null
    }

    /**
     * Called only from the filter click, after the date tag has been parsed, so the saved date
     * matches what the row shows.
     */
    private fun saveFilter() {
        // save persistent filters
        Prefs.lastProjectStartDate = filter.date
        Prefs.lastProjectType = filter.type
        Prefs.lastProjectState = filter.state
        Prefs.onlyShowActiveProjects = filter.onlyWithActiveStaff
        Prefs.projectsLabelIdsFilter = filter.labels
    }
}
