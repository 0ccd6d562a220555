/*
 * Extension functions that drive the hours list screen: they render loaded booking sequences,
 * route edit, delete and add actions to the add/edit screen or the view model, and merge bookings
 * that come back from that screen into the session. Editing puts the sequence into the view
 * model's edited cache before navigating, and handleCreationOfBooking later reads and clears that
 * cache. convertHoursToBookingSequences folds an ordered list of time events into booking
 * sequences. The calculate functions turn a sequence's stored time strings into TimeRange values.
 */
package de.velnenia.scaffolding.app.ui.addEdithours.list

import android.view.MenuItem
import android.widget.Toast

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.ActivityState.AddEditHoursState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.ui.addEdithours.AddEditHoursBooking
import de.velnenia.scaffolding.app.ui.addEdithours.BookingSequence
import de.velnenia.scaffolding.app.ui.addEdithours.addEdit.AddEditBookingUI.Params.AddEditBookingParams
import de.velnenia.scaffolding.app.ui.addEdithours.addEdit.AddEditBookingUI.Params.AddHoursBookingParams
import de.velnenia.scaffolding.app.ui.addEdithours.list.AddEditHoursListUI.Companion.Params.AddHours
import de.velnenia.scaffolding.app.ui.addEdithours.list.AddEditHoursListUI.Companion.Params.EditHours
import de.velnenia.scaffolding.app.ui.dialogs.TimeRange
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventState
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventState.*
import de.velnenia.scaffolding.app.utilities.MDialog
import de.velnenia.scaffolding.app.utilities.Resource
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.isNotNullOrBlank
import de.velnenia.scaffolding.app.utilities.today

import org.joda.time.DateTimeZone
import org.joda.time.LocalTime

import timber.log.Timber

/**
 * If the preselected data cannot be computed, the user sees a toast and the edit screen still
 * opens, with a null booking.
 */
private fun AddEditHoursListUI.startEditBooking(sequence: BookingSequence) {
    val addEditBooking = try {
        sequence.toAddEditBooking()
    } catch (e: Exception) {
        Toast.makeText(act, R.string.calculatingPreselectedDataFailed, Toast.LENGTH_SHORT).show()
        Analytics.reportException(Throwable("Could not calculate pre selected data when editing the following sequence:$sequence", e.cause))
        null
    }

    // Only one booked working order per projectWo is kept.
    val bookedWorkingOrders = bookedWos
        .distinctBy { it.projectWo }
        .toList()

    val params = AddEditBookingParams(bookedWorkingOrders, addEditBooking)

    // The sequence is cached before navigation so that handleCreationOfBooking can replace it with
    // the result of the edit.
    viewModel.addEditedCache(sequence)
    act.startAs(AddEditHoursState(params))
}

private fun AddEditHoursListUI.deleteBookingSequence(sequence: BookingSequence) {
    viewModel.addPendingDeleteEvent(sequence)
    viewModel.updateSessionEvents(sequence)
}

/**
 * Each booking may expand into several sequences, which are flattened into one list of session
 * events.
 */
fun AddEditHoursListUI.handleCreationOfBooking(vararg bookings: AddEditHoursBooking) {
    val sessionEvents = bookings.flatMap { booking ->
        val sequences = when (val createParams = params) {
            is AddHours -> {
                // Keeps the current time of day but takes its date from the add params, then
                // converts it to UTC.
                val date = today()
                    .withDate(createParams.date.toLocalDate())
                    .withZone(DateTimeZone.UTC)

                booking.toBookingSequence(date)
            }
            EditHours -> booking.toBookingSequence()
        }

        sequences
    }

    // The cache is read before it is cleared, and it is passed as the sequences the new events
    // replace.
    val cachedSequences = viewModel.editedCache
    viewModel.setSessionEvents(sessionEvents.toTypedArray(), oldSequences = cachedSequences)

    // Only synced originals are queued for deletion; unsynced ones exist only in the session.
    cachedSequences
        .filter { it.isSynced }
        .forEach(viewModel::addPendingDeleteEvent)

    viewModel.clearEditCache()
}

fun AddEditHoursListUI.handleHoursResource(resource: Resource<List<BookingSequence>>) {
    when (resource.status) {
        // NO_INTERNET renders whatever data is present, the same as SUCCESS; any other status is
        // only logged.
        Resource.Status.SUCCESS, Resource.Status.NO_INTERNET -> {
            val isHoursCreateMode = params is AddHours

            view.updateList(
                isHoursCreateMode,
                resource.data?.sortedBy { it.startWork },
                onEventClicked = { startEditBooking(it.sequence) },
                onEventOverflowAction = { pair -> handleEventOverflowClick(pair) }
            )
        }
        else -> Timber.tag(AddEditHoursListUI::class.java.simpleName).e(resource.status.toString())
    }
}

/**
 * Menu ids other than edit and delete are ignored.
 */
fun AddEditHoursListUI.handleEventOverflowClick(action: Pair<MenuItem, BookingSequence>) {
    val (item, sequence) = action

    when (item.itemId) {
        R.id.edit -> startEditBooking(sequence)
        // Deletion happens only after the user confirms in the dialog.
        R.id.delete -> MDialog.create(act) {
            titleRes { R.string.selectedItemsWillBeDeleted }
            onPositive(integer = R.string.delete) { deleteBookingSequence(sequence) }
            onNegative(integer = R.string.cancel)
        }
    }
}

fun AddEditHoursListUI.handleFabClick() {
    val params = when (val params = params) {
        is AddHours -> AddHoursBookingParams(params.date)
        // Unlike editing, this passes every booked working order without removing duplicates, with
        // no preselected booking.
        EditHours -> AddEditBookingParams(bookedWos.toList(), null)
    }

    act.startAs(AddEditHoursState(params))
}

/**
 * Walks the events in order and appends each one to the open sequence, and a state machine over
 * Work, Travel, Break and End fills in start and end times. A sequence is closed when the previous
 * step set startNewSequence, or when the working order/project differs from the previous event.
 * For example, Work 08:00, Break 12:00, Work 12:30, End 17:00 on one project gives a single
 * sequence with startWork 08:00, a break from 12:00 to 12:30 and end 17:00. Throws
 * IllegalArgumentException on an empty list.
 */
fun convertHoursToBookingSequences(
        hours: List<TimeEventEntry>,
        isSynced: Boolean = false,
        isEditable: Boolean = false
): List<BookingSequence> {
    require(hours.isNotEmpty()) { "hours must not be empty" }

    val sequences = mutableListOf<BookingSequence>()
    var sequence = BookingSequence(isEdited = isEditable, isSynced = isSynced)
    var startNewSequence = false

    val size = hours.size
    var index = 0

    while (index < size) {

        val next = index + 1

        val current = hours[index]
        val nextEvent = hours.getOrNull(next)
        val nextElementState: TimeEventState? = nextEvent?.stateEnum

        val previousEvent = hours.getOrNull(index - 1)
        val previousState: TimeEventState? = previousEvent?.stateEnum

        val isDifferentProject = current.toProjectWo() != previousEvent?.toProjectWo()

        // Closing can never happen at index 0, because the flag starts false and the project check
        // excludes index 0.
        if (startNewSequence || isDifferentProject && index != 0) {
            // Close the running sequence with the data of the previous event, falling back to the current one
            sequence.comment = previousEvent?.description ?: current.description
            // A sequence's task is taken from its first Work event, or is empty if it has none.
            sequence.task = sequence.tes.firstOrNull { it.isWork() }?.task ?: ""
            sequence.driverIds = previousEvent?.driverIds ?: current.driverIds
            sequence.coDriverIds = previousEvent?.coDriverIds ?: current.coDriverIds
            sequence.name = previousEvent?.name ?: current.name
            sequence.staffMembers = previousEvent?.staff?.map { Triple(it.displayName, it.pnr, it.profession) }
                ?: current.staff.map { Triple(it.displayName, it.pnr, it.profession) }
            // A working order of -1 is stored as null.
            sequence.workingOrderId = (previousEvent?.wo ?: current.wo).takeIf { it != -1 }?.toLong()
            sequence.projectId = previousEvent?.project?.toLong() ?: current.project.toLong()
            sequences.add(sequence)

            sequence = BookingSequence(isEdited = isEditable, isSynced = isSynced)

            // The closed sequence is patched from the state of the event that ended it, and the
            // current event's start marks where that state stopped.
            val lastSequence = sequences.last()
            when (previousState) {
                Work -> {
                    lastSequence.startDriveFrom = null
                    lastSequence.endDriveFrom = null
                }
                Travel -> {
                    // With no startDriveFrom, the trailing travel counts as driving to work;
                    // otherwise the sequence's end moves back to when driving from work began.
                    if (lastSequence.startDriveFrom == null) {
                        lastSequence.endDriveTo = current.start
                        lastSequence.end = null
                    } else {
                        lastSequence.endDriveFrom = current.start
                        lastSequence.end = lastSequence.startDriveFrom
                    }
                }
                Break -> lastSequence.endBreak = current.start
                else -> {}
            }
            startNewSequence = false
        }

        // The event is added before the state checks, so isFirstElement is evaluated with it
        // already in the sequence.
        sequence.tes.add(current)

        when (current.stateEnum) {

            Work -> {
                when {
                    sequence.isFirstElement() -> {
                        sequence.startWork = current.start
                        sequence.startDriveTo = null
                        sequence.endDriveTo = null
                    }
                    previousState == Travel -> {
                        if (sequence.startWork == null) sequence.startWork = current.start
                        sequence.endDriveTo = current.start
                    }
                    previousState == Break -> sequence.endBreak = current.start
                }
                // Two Work events in a row, or a second break in a sequence that already has one,
                // end the work at the next event's start and split the sequence.
                if (nextElementState == Work || (nextElementState == Break && sequence.startBreak != null)) {
                    sequence.end = nextEvent.start
                    startNewSequence = true
                }
            }

            Travel -> {
                when {
                    sequence.isFirstElement() -> {
                        sequence.startDriveTo = current.start
                        // A Travel followed straight by a Break sets both the start of work and
                        // the end of driving to the break's start.
                        if (nextElementState == Break) {
                            sequence.startWork = nextEvent.start
                            sequence.endDriveTo = nextEvent.start
                        }
                    }
                    // Travel after a non-travel event is driving from work; a further Travel in a
                    // row only adds the event to the sequence.
                    previousState != Travel -> {
                        sequence.startDriveFrom = current.start

                        // Travel followed by End or Break stays in the current sequence; any other
                        // successor closes it after this event.
                        val isLastSequenceInDay = nextElementState == End || nextElementState == Break
                        if (!isLastSequenceInDay) startNewSequence = true
                        if (index == hours.size - 1 && previousState == Work) sequence.end = current.start
                        if (previousState == Break) sequence.endBreak = current.start

                        // Travel right before a Break ends the work at the travel's start and the
                        // drive at the break's start, then splits.
                        if (nextElementState == Break) {
                            sequence.end = current.start
                            sequence.endDriveFrom = nextEvent.start
                            startNewSequence = true
                        }
                    }
                }
            }

            End -> {
                sequence.end = current.start

                when (previousState) {
                    Work -> {
                        sequence.startDriveFrom = null
                        sequence.endDriveFrom = null
                    }
                    Travel -> {
                        sequence.endDriveFrom = current.start
                        sequence.end = sequence.endDriveFrom
                        // When only a drive to work was recorded, the End closes that drive
                        // instead, and end and endDriveFrom are cleared.
                        if ((sequence.startDriveFrom.isNullOrEmpty()) && sequence.startDriveTo.isNotNullOrBlank()) {
                            sequence.endDriveFrom = null
                            sequence.end = null
                            sequence.endDriveTo = current.start
                        }
                    }
                    Break -> sequence.endBreak = current.start
                    else -> {}
                }
                // The flag only matters if more events follow; otherwise the open sequence is
                // finalized after the loop.
                startNewSequence = true
            }

            Break -> {
                // A break that opens a sequence takes the next event's start as the start of work,
                // which is null if the break is the last event.
                if (sequence.isFirstElement()) {
                    sequence.startWork = nextEvent?.start
                    sequence.startBreak = current.start
                }
                // For consecutive breaks, the start of the first one is kept.
                when (previousState) {
                    Break -> {}
                    else -> sequence.startBreak = current.start
                }
            }

            else -> {}
        }
        index = next
    }

    // The trailing sequence is always added, so the result holds one more sequence than the number
    // of closings. Its metadata comes from the last Work event in the input, or from the last
    // event if there is none.
    val referenceSearchEvent = hours.lastOrNull { it.isWork() } ?: hours.last()
    sequence.comment = referenceSearchEvent.description
    sequence.task = if (referenceSearchEvent.isWork()) referenceSearchEvent.task else ""
    sequence.name = referenceSearchEvent.name
    sequence.staffMembers = referenceSearchEvent.staff.map { Triple(it.displayName, it.pnr, it.profession) }
    sequence.workingOrderId = referenceSearchEvent.wo.takeIf { it != -1 }?.toLong()
    sequence.projectId = referenceSearchEvent.project.toLong()
    // Driver ids come from the first Travel event in the whole input, not only from this sequence.
    sequence.driverIds = hours.firstOrNull { it.isTravel() }?.driverIds
    sequence.coDriverIds = hours.firstOrNull { it.isTravel() }?.coDriverIds
    sequences.add(sequence)

    return sequences
}

/**
 * Returns null when there is no startWork or no candidate stop time.
 */
fun calculateWorkDuration(sequence: BookingSequence): TimeRange? {
    return sequence.startWork?.let { startWork ->

        val pairRef = listOfNotNull(sequence.end, sequence.startBreak, sequence.startDriveFrom, sequence.startDriveTo)
        // The times are compared as strings, and the first candidate in list order that is not
        // earlier than startWork wins, not the earliest one. For example, with startWork 08:00,
        // end 17:00 and startBreak 12:00, the result is 08:00–17:00. LocalTime.parse throws on
        // text it cannot parse.
        val firstWorkStopTime = pairRef
            .filter { it >= startWork }
            .firstOrNull()

        firstWorkStopTime
            ?.let { stopTime ->

                val start = LocalTime.parse(startWork)
                val end = LocalTime.parse(stopTime)

                TimeRange(start, end)
            }
    }
}

/**
 * This one and the travel-to and pause functions below each return a range only when both bounds
 * are set, and null otherwise.
 */
fun calculateTravelFromDuration(sequence: BookingSequence): TimeRange? {
    return sequence.startDriveFrom
        ?.let { start ->
            sequence.endDriveFrom?.let { end ->
                val startTime = LocalTime.parse(start)
                val endTime = LocalTime.parse(end)

                TimeRange(startTime, endTime)
            }
        }
}

fun calculateTravelToDuration(sequence: BookingSequence): TimeRange? {
    return sequence.startDriveTo
        ?.let { start ->
            sequence.endDriveTo?.let { end ->
                val startTime = LocalTime.parse(start)
                val endTime = LocalTime.parse(end)

                TimeRange(startTime, endTime)
            }
        }
}

fun calculatePauseDuration(sequence: BookingSequence): TimeRange? {
    return sequence.startBreak
        ?.let { start ->
            sequence.endBreak?.let { end ->
                val startTime = LocalTime.parse(start)
                val endTime = LocalTime.parse(end)

                TimeRange(startTime, endTime)
            }
        }
}
