/*
 * A RecyclerView holder that renders one BookableEntity as a list row. bindItem is the main entry
 * point. It fills up to five text lines in the order configured in Prefs, then binds the colour
 * indicator, the selection background and an optional distance. Finally it shows at most one
 * indicator: the live booking state icon, the day's booked hour sum, or the team count, tried in
 * that priority. Click and long-click handlers are attached separately, and so are the
 * project-only binders for labels, notification counts and the expand arrow, which take a
 * ProjectEntryWrapper. Because holders are recycled, each binder first resets the views it
 * controls.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.controller.workingorderfilter.FilterValue
import de.velnenia.scaffolding.app.controller.workingorderfilter.OperationData
import de.velnenia.scaffolding.app.controller.workingorderfilter.ParsedLogic
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.TeamCount
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.database.workingordercolorindicator.WOColorIndicatorEntry
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.prefs.WorkingOrderContent
import de.velnenia.scaffolding.app.prefs.WorkingOrderContent.*
import de.velnenia.scaffolding.app.prefs.isSplitViewEnabledInPrefs
import de.velnenia.scaffolding.app.ui.addEdithours.AddEditHoursRepository
import de.velnenia.scaffolding.app.ui.dialogs.EntityLongClickDialog
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventState
import de.velnenia.scaffolding.app.ui.hoursoverview.model.fetchTimeEventsOnDate
import de.velnenia.scaffolding.app.ui.multiselect.MultiSelectController
import de.velnenia.scaffolding.app.ui.workingorderlist.project.ProjectEntryWrapper
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.BookedWrapper
import de.velnenia.scaffolding.app.utilities.TimeEventHelper
import de.velnenia.scaffolding.app.utilities.extensions.appendText
import de.velnenia.scaffolding.app.utilities.extensions.clearDrawableCompat
import de.velnenia.scaffolding.app.utilities.extensions.context
import de.velnenia.scaffolding.app.utilities.extensions.createTintedDrawable
import de.velnenia.scaffolding.app.utilities.extensions.exhaustive
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.getDrawableRes
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.hideIf
import de.velnenia.scaffolding.app.utilities.extensions.isNotZero
import de.velnenia.scaffolding.app.utilities.extensions.loadImageUri
import de.velnenia.scaffolding.app.utilities.extensions.populateLabels
import de.velnenia.scaffolding.app.utilities.extensions.prependText
import de.velnenia.scaffolding.app.utilities.extensions.removeLineBreaks
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.setBackgroundTint
import de.velnenia.scaffolding.app.utilities.extensions.setDrawableLeftCompat
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.toUri
import de.velnenia.scaffolding.app.views.DashedView
import de.velnenia.scaffolding.databinding.ListItemBookableBinding
import io.realm.Realm
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.joda.time.DateTime

/**
 * Sorts by projectName with sortedBy. The sort is stable, so entries with equal names keep their
 * input order, and a new list is returned.
 */
fun List<BookableEntity>.sorted() = sortedBy { it.projectName() }


@SuppressLint("SetTextI18n")
open class BookableVH(private val binding: ListItemBookableBinding) : RecyclerView.ViewHolder(binding.root) {

    val textCaption = binding.textCaption
    val text2 = binding.text2
    val text3 = binding.text3
    private val text4 = binding.text4
    private val text5 = binding.text5
    private val hourSum = binding.hourSum
    val state = binding.state
    val textLayout = binding.textLayout
    val teamSizeCountLayout = binding.teamSizeCountLayout
    private val teamSizeCount = binding.teamSizeCount
    private val teamSizeState = binding.teamSizeState
    private val teamLeaderImageView = binding.teamLeaderImage
    val colorIndicator = binding.colorIndicator
    private val distanceView = binding.distanceView
    val toggleArrow = binding.arrow
    val progressBar = binding.progressCircular
    private val notificationBubble = binding.notificationCounter

    val ctx: Context
        get() = itemView.context

    /**
     * Each bind step returns true only if it displayed something, so the when picks the first that
     * succeeds and hides the other indicators. For example, when the row is the currently booked
     * entity but its state is not Work, Break or Travel, the state step fails. The hour step then
     * skips because that entity is the booked one, so the team count is tried next.
     */
    protected fun bindIndicators(entity: BookableEntity, state: BookedWrapper?, employeeEntry: EmployeeEntry?) = when {
        bindTimeEventState(entity, state) -> {
            hourSum.hide()
            teamSizeCountLayout.hide()
        }
        bindTimeEventHours(entity, state?.entity, hourSum) -> teamSizeCountLayout.hide()
        bindTeamCount(entity.teamCount(), employeeEntry, TeamCountViews(teamSizeCountLayout, textLayout, teamSizeCount, teamSizeState, teamLeaderImageView)) -> hourSum.hide()
        else -> {
            hourSum.hide()
            teamSizeCountLayout.hide()
        }
    }

    fun bindLabels(wrappedProject: ProjectEntryWrapper) {
        binding.labelChipGroup.populateLabels(wrappedProject.labels)
    }

    /**
     * The bubble is visible only for a positive count, but its text is always updated.
     */
    fun bindNotificationBubbles(wrappedProject: ProjectEntryWrapper) {
        val notificationsCount = wrappedProject.project.notificationsCount
        notificationBubble.showIf(notificationsCount > 0)
        notificationBubble.text = wrappedProject.project.notificationsCountText
    }

    /**
     * The binding order matters: text content, then colour, then selection, then distance, and
     * finally indicators. A null sortByDistance counts as false. Distance is shown only for
     * projects; every other row hides it.
     */
    open fun bindItem(
        entity: BookableEntity,
        state: BookedWrapper? = null,
        employeeEntry: EmployeeEntry? = null,
        userLocation: Location? = null,
        sortByDistance: Boolean? = false,
        scheme: Map<WOColorIndicatorEntry, List<ParsedLogic>>? = null,
        workingOrder: ProjectWo? = null,
        multiSelect: MultiSelectController<BookableEntity>? = null
    ) {
        bindWorkingOrderContent(entity)

        bindColorIndicator(entity, scheme)

        bindSelectionColor(entity, workingOrder, multiSelect)

        if (sortByDistance == true && entity is ProjectBookable) {
            bindDistance(userLocation, entity)
        } else {
            distanceView.hide()
        }
        bindIndicators(entity, state, employeeEntry)
    }


    /**
     * Without a scheme, the colour comes from the entity's own colour and API state. With a
     * scheme, it comes from the rule set instead. A null result hides the indicator.
     */
    fun bindColorIndicator(entity: BookableEntity, scheme: Map<WOColorIndicatorEntry, List<ParsedLogic>>?) {
        val colorState = when (scheme) {
            null -> resolveStateColorIndicator(entity)
            else -> resolveLogicColorIndicator(entity, scheme)
        }

        if (colorState == null) {
            colorIndicator.hide()
        } else {
            colorIndicator.color = colorState.color
            colorIndicator.effect = colorState.effect
            colorIndicator.show()
        }
    }

    /**
     * No colour means no indicator. Preplanned entries get a dotted line, planned ones dashed and
     * finished ones solid. Any other state hides the indicator.
     */
    private fun resolveStateColorIndicator(entity: BookableEntity): ColorIndicatorState? {
        val entityColor = entity.color() ?: return null
        return when (entity.apiState()) {
            WorkingOrderEntryApiState.preplanned.constant -> ColorIndicatorState(entityColor, DashedView.Effect.Dotted)
            WorkingOrderEntryApiState.planned.constant -> ColorIndicatorState(entityColor, DashedView.Effect.Dashed)
            WorkingOrderEntryApiState.finished.constant -> ColorIndicatorState(entityColor, DashedView.Effect.Nothing)
            else -> null
        }
    }

    /**
     * Only working orders can match. Entries are checked in map iteration order and the first
     * match wins. An entry with no rules matches every working order, so any entry after it is
     * never reached. Within an entry, a single matching rule is enough.
     */
    private fun resolveLogicColorIndicator(entity: BookableEntity, scheme: Map<WOColorIndicatorEntry, List<ParsedLogic>>): ColorIndicatorState? {
        if (entity !is WoBookable) {
            return null
        }

        scheme.forEach { (colorIndicator, logic) ->
            if (logic.isEmpty()) {
                return ColorIndicatorState(colorIndicator.colorCode)
            }

            logic.forEach { (field, operation, combinations) ->
                val operationData = OperationData(field, combinations.map { FilterValue(it, field) })
                val isValueInGroup = operation.invoke(operationData, entity.wo)
                if (isValueInGroup) {
                    return ColorIndicatorState(colorIndicator.colorCode)
                }
            }
        }

        return null
    }

    /**
     * The arrow is visible only when the project has active sub-projects. The expand type is
     * resolved when the click happens, using the wrapper bound at the time.
     */
    fun bindExpandItem(wrappedProject: ProjectEntryWrapper, clicked: (ExpandType) -> Unit) {
        toggleArrow.showIf(hasActiveSubProjects(wrappedProject))

        toggleArrow.setOnClickListener {
            clicked(resolveExpandType(wrappedProject))
        }

        toggleArrow.setImageDrawable(if (wrappedProject.stateIcon) {
            ctx.getDrawableRes(R.drawable.collapse_up)
        } else {
            ctx.getDrawableRes(R.drawable.collapse_down)
        })
    }

    /**
     * Normally a selected row is highlighted only in split view. When forceHighlightAll is set, as
     * it is during multi-select, the selection alone decides. Rows that are not highlighted get
     * the ripple drawable back.
     */
    fun setBackgroundColor(selected: Boolean, forceHighlightAll: Boolean = false) {
        val shouldHighlight = if (forceHighlightAll) selected else isSplitViewEnabledInPrefs(ctx) && selected
        itemView.backgroundResource = if (shouldHighlight) {
            R.color.neutral_pressed
        } else {
            R.drawable.ripple
        }
    }

    /**
     * The last selected working order is stored only outside multi-select mode. It is written
     * before onClick runs, so the handler already sees the new value.
     */
    fun setOnClickListener(wo: ProjectWo?, multiSelect: MultiSelectController<BookableEntity>?, onClick: () -> Unit) {
        itemView.setOnClickListener {
            val isMultiSelectEnabled = multiSelect?.isActionModeEnabled == true
            if (!isMultiSelectEnabled) {
                Prefs.lastSelectedWorkingOrderId = wo
            }
            onClick()
        }
    }

    /**
     * When the dialog is not permitted, the listener is cleared so a recycled row cannot keep a
     * previous entity's long-click handler. Only the Finished, Deleted and MultiSelect outcomes
     * are forwarded to onClick.
     */
    fun setOnLongClickListener(
        act: AppCompatActivity,
        entity: BookableEntity,
        hoursRepository: AddEditHoursRepository,
        onClick: (EntityLongClickDialog.FinishedAction) -> Unit
    ) {
        if (!EntityLongClickDialog.canDisplayByPermissions(entity)) {
            itemView.setOnLongClickListener(null)
            return
        }

        itemView.setOnLongClickListener {
            EntityLongClickDialog(entity, act, hoursRepository) {
                when (it) {
                    EntityLongClickDialog.FinishedAction.Finished, EntityLongClickDialog.FinishedAction.Deleted, EntityLongClickDialog.FinishedAction.MultiSelect -> {
                        onClick(it)
                    }
                    else -> {}
                }
            }
            // Returning true consumes the long press, so the normal click listener does not fire
            // as well.
            return@setOnLongClickListener true
        }
    }

    /**
     * In multi-select mode, the controller decides what is selected. Otherwise the entity's
     * projectWo is compared with selectedItem by equality. Passing multiSelectEnabled as
     * forceHighlightAll makes selected rows highlight outside split view during multi-select.
     */
    fun bindSelectionColor(entity: BookableEntity, selectedItem: ProjectWo?, multiSelect: MultiSelectController<BookableEntity>?) {
        val multiSelectEnabled = multiSelect != null && multiSelect.isActionModeEnabled
        val isObjectSelected = if (multiSelectEnabled) multiSelect?.isEntitySelected(entity) == true else entity.projectWo() == selectedItem

        setBackgroundColor(isObjectSelected, multiSelectEnabled)
    }

    /**
     * Resolves the [ExpandType] of the [wrapper].
     * The [ExpandType] is either fetch only or expand/collapse.
     */
    private fun resolveExpandType(wrapper: ProjectEntryWrapper) = when {
        // If the children have not been loaded yet but the project reports sub-projects, the click
        // only triggers a fetch. Otherwise the current state is toggled: with the collapse_up icon
        // showing (stateIcon true), the click requests ExpandCollapse(false).
        wrapper.project.children.isEmpty() && wrapper.project.hasSubProjects -> ExpandType.FetchOnly
        else -> ExpandType.ExpandCollapse(!wrapper.stateIcon)
    }

    /**
     * Checks whether the project of [wrapper] has active sub projects.
     */
    private fun hasActiveSubProjects(wrapper: ProjectEntryWrapper) = wrapper.project.hasActiveSubProjects

    /**
     * All five views are hidden first. Each configured content slot then fills the view at the
     * same index. The configured order may hold at most five entries, or the index lookup fails.
     * Content that does not apply, such as a task name on a project, leaves its view hidden.
     */
    private fun bindWorkingOrderContent(entity: BookableEntity) {
        val textViews = listOf(textCaption, text2, text3, text4, text5)
        textViews.forEach { it.hide() }

        val workingOrderContentOrder = Prefs.workingOrderContentOrder
        workingOrderContentOrder.forEachIndexed { index, content ->
            val textView = textViews[index]
            // This clears a scaffold icon that a recycled view may still carry from
            // bindProjectName.
            textView.clearDrawableCompat()

            resolveTextContent(content, entity, textView)
            textView.removeLineBreaks()
        }
    }

    private fun resolveTextContent(content: WorkingOrderContent, entity: BookableEntity, textView: AppCompatTextView) {
        // Performs exhaustive when
        when (content) {
            ProjectName -> {
                textView.text = entity.projectName()
                textView.show()
            }
            CustomerName -> {
                textView.text = entity.customerNameOrDefault()
                textView.show()
            }
            ProjectNameWithId -> {
                val name = entity.idRaw
                bindProjectName(entity, textView, name)
                textView.show()
            }
            ProjectOnlyIds, ProjectId -> {
                textView.text = entity.idRaw
                textView.show()
            }
            ProjectNameWithExternalId -> {
                val name = entity.externalId()
                bindProjectName(entity, textView, name)
                textView.show()
            }
            ProjectNameWithAllIds -> {
                // For example, idRaw "42-0" with external id "P7" gives "42-0 (P7)". With an empty
                // external id, the text "42-0 ()" loses its "()" suffix and the trim leaves
                // "42-0".
                val name = (entity.idRaw + " " + "(${entity.externalId()})").removeSuffix("()").trim()
                bindProjectName(entity, textView, name)
                textView.show()
            }
            Address -> {
                textView.text = addressText(entity)
                textView.show()
            }
            ProjectExternalId -> {
                textView.text = entity.externalId()
                textView.show()
            }
            TaskName -> bindTaskName(entity, textView)
            TaskDescription -> bindTaskDescription(entity, textView)
        }.exhaustive
    }

    /**
     * Non-working-order rows return early, so the view stays hidden as set by
     * bindWorkingOrderContent.
     */
    private fun bindTaskDescription(entity: BookableEntity, textView: TextView) {
        if (entity !is WoBookable) {
            return
        }

        val description = entity.wo.workingOrderDescription

        if (description.isEmpty()) {
            textView.hide()
        } else {
            textView.text = description
            textView.show()
        }
    }

    /**
     * This works like bindTaskDescription but uses the short description.
     */
    private fun bindTaskName(entity: BookableEntity, textView: TextView) {
        if (entity !is WoBookable) {
            return
        }

        val name = entity.wo.shortDesc

        if (name.isEmpty()) {
            textView.hide()
        } else {
            textView.text = name
            textView.show()
        }
    }

    /**
     * The text is built as "[scaffold id • ][position • ]name • projectName". For example, name
     * "42-0", position 3, project "Hall" and scaffold "S1" give "S1 • 3 • 42-0 • Hall", and the
     * scaffold case also adds a tinted icon with 8dp padding.
     */
    private fun bindProjectName(entity: BookableEntity, textView: AppCompatTextView, name: String) {
        textView.text = name

        if (entity.position() != null) {
            textView.prependText("${entity.position()} • ")
        }

        textView.appendText(" • ${entity.projectName()}")

        val scaffold = entity.scaffold()
        if (scaffold != null) {
            textView.prependText("${scaffold.generateId()} • ")
            textView.setDrawableLeftCompat(
                createTintedDrawable(R.drawable.ic_scaffold, R.color.secondaryText, context)
            )

            textView.compoundDrawablePadding = ctx.dip(8)
        }
    }

    /**
     * Falls back to the localised "no address" text when the entity has no address.
     */
    private fun addressText(entity: BookableEntity): String {
        val bookableHasAddress = entity.hasAddress()

        return if (bookableHasAddress) {
            entity.readableAddress()
        } else {
            R.string.noAddress.s(ctx)
        }
    }

    /**
     * Without a user location the distance is null and the view is hidden.
     */
    private fun bindDistance(location: Location?, bookable: ProjectBookable) {
        val distanceToUser = location?.let {
            bookable.project.calculateDistanceFrom(it)
        }
        distanceView.text = "$distanceToUser km"
        distanceView.hideIf(distanceToUser == null)
    }

    /**
     * Returns true only when it shows a non-zero hour sum. The currently booked entity is skipped
     * and hidden, since its booking state icon takes the slot. A default Realm instance is opened
     * for the query and closed by use. Working orders use their own date and ktr/aanr, while
     * projects use today.
     */
    private fun bindTimeEventHours(entity: BookableEntity, recentBookable: BookableEntity?, view: TextView): Boolean {
        if (recentBookable != null && recentBookable == entity) {
            view.hide()
            return false
        }

        return Realm.getDefaultInstance().use { realm ->
            val timeEvents = when (entity) {
                is WoBookable -> {
                    val date = entityDate(entity)
                    fetchTimeEventsOnDate(date, entity.wo.ktr.toInt(), entity.wo.aanr.toInt(), Prefs.pnr, realm)
                }
                is ProjectBookable -> {
                    val date = entityDate(entity)
                    fetchTimeEventsOnDate(date, entity.project.ktr.toInt(), entity.project.aanr.toInt(), Prefs.pnr, realm)
                }
                else -> listOf()
            }

            if (timeEvents.isNotEmpty()) {
                val events = timeEvents.collectUnapprovedEvents().toTypedArray()
                // The net sum covers both the day's events and their unapproved events, as
                // collected by collectUnapprovedEvents.
                val sum = TimeEventHelper.calculateSum(*events).net

                return@use if (sum.isNotZero()) {
                    val hour = sum.toInt()
                    val minutes = TimeEventHelper.extractMinutes(sum)
                    // Hours are the whole part of the sum, and minutes are zero-padded to two
                    // digits, so 7 hours 5 minutes gives "7:05" followed by the abbreviation.
                    val formattedTimeEvent = String.format("%d:%02d%s", hour, minutes, R.string.hourAbbreviation.s(ctx))
                    val length = formattedTimeEvent.length
                    val spannable = SpannableString(formattedTimeEvent)
                    // Shrinks and greys out the trailing hour abbreviation
                    spannable.setSpan(RelativeSizeSpan(HOUR_SUM_SMALL_TEXT_SCALE), length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(ForegroundColorSpan(ctx.getColorRes(R.color.secondaryText)), length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    view.text = spannable
                    view.show()
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }

    }

    /**
     * Returns the original events followed by each event's unapproved events. Only one level is
     * expanded.
     */
    private fun List<TimeEventEntry>.collectUnapprovedEvents() = this + flatMap { event -> event.unapprovedEvents }

    /**
     * Non-working-order rows use today's date in the default time zone, formatted like
     * "2024-03-07".
     */
    private fun entityDate(entity: BookableEntity): String {
        return if (entity is WoBookable) {
            entity.wo.date
        } else {
            DateTime.now().toString("yyyy-MM-dd")
        }
    }

    /**
     * The icon is hidden first so a recycled row does not keep it. If state is null, the
     * comparison with the non-null entity is false. The icon is shown only when the row is the
     * booked entity and the state is Work, Break or Travel.
     */
    private fun bindTimeEventState(entity: BookableEntity, state: BookedWrapper?): Boolean {
        this@BookableVH.state.hide()
        val isBookedWo = state?.entity == entity
        if (isBookedWo) {
            val stateResource = when (state?.state) {
                TimeEventState.Work -> R.drawable.worker
                TimeEventState.Break -> R.drawable.coffee
                TimeEventState.Travel -> R.drawable.car
                else -> null
            }
            stateResource?.let { res ->
                this@BookableVH.state.setImageResource(res)
                this@BookableVH.state.show()
                return true
            } ?: this@BookableVH.state.hide()
        }
        return false
    }

    /**
     * Without the team-info permission this returns false, so bindIndicators hides the team
     * layout.
     */
    private fun bindTeamCount(teamCount: TeamCount, employeeEntry: EmployeeEntry?, views: TeamCountViews): Boolean {
        if (!can(Permission.wo_show_team_info)) {
            return false
        }

        val (active, preplanned) = teamCount
        return bindTeamViews(
            views,
            active = active,
            preplanned = preplanned,
            userEntry = employeeEntry
        )
    }

    /**
     * An active team takes precedence over a preplanned one. For example, active 2 and preplanned
     * 5 shows "2" with the accent tint and the active-team label. If both counts are zero, this
     * returns false without touching the views, and the caller hides the layout. A missing or
     * empty profile URL shows the placeholder.
     */
    private fun bindTeamViews(views: TeamCountViews, active: Int, preplanned: Int, userEntry: EmployeeEntry?): Boolean {
        when {
            active != 0 -> {
                views.teamLeaderImage.loadImageUri(
                    uri = userEntry?.profilePictureUrl?.takeIf { it.isNotEmpty() }?.toUri(),
                    placeholderRes = R.drawable.account_multiple
                )
                views.layout.show()
                views.text.text = active.toString()
                views.stateText.text = R.string.activeTeam.s()
                views.text.setBackgroundTint(R.color.accent)
            }
            preplanned != 0 -> {
                views.teamLeaderImage.loadImageUri(
                    uri = userEntry?.profilePictureUrl?.takeIf { it.isNotEmpty() }?.toUri(),
                    placeholderRes = R.drawable.account_multiple
                )
                views.layout.show()
                views.text.text = preplanned.toString()
                views.stateText.text = R.string.preplannedTeam.s()
                views.text.setBackgroundTint(R.color.grey400)
            }
            else -> return false
        }
        return true
    }

    /**
     * The effect defaults to a solid line, which is what rule-based colours use.
     */
    data class ColorIndicatorState(val color: String, val effect: DashedView.Effect = DashedView.Effect.Nothing)

    companion object {
        /**
         * The hour abbreviation is drawn at half the size of the digits.
         */
        const val HOUR_SUM_SMALL_TEXT_SCALE = .5f
    }
}
