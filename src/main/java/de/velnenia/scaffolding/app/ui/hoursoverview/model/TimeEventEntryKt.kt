package de.velnenia.scaffolding.app.ui.hoursoverview.model

import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.executeAsync
import de.velnenia.scaffolding.app.utilities.extensions.findAllSorted
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull

import io.realm.Realm
import io.realm.Sort

import kotlin.io.use

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.joda.time.DateTime

const val TimeEventFakeComment = "-FAKED"

const val TTEOrigin = "TimeTrackEvent"

const val HoursOrigin = "hours"

/**
 * Creates and persists a [TimeEventEntry].
 */
suspend fun persistFakeTimeEvent(
  projectId: Int,
  workOrder: Int = 0,
  name: String,
  start: String,
  state: TimeEventState,
  staffIds: List<Long> = listOf(Prefs.pnr),
  faked: Boolean = false,
  vehicleId: Int? = null,
  eventTime: DateTime = DateTime.now(),
  description: String? = null,
  relink: Boolean = true,
  task: String? = null
): Unit = withContext(Dispatchers.Main) {
  // Realm instances are bound to the thread that opened them, and async transactions need a looper
  // thread, so this runs on Main and closes the instance when the block exits.
  Realm.getDefaultInstance().use { realm ->
    createFakeEvent(
      projectId, workOrder, name, start, eventTime, vehicleId, task,
      state, staffIds, description, faked, realm
    )
      .run {
        // Update the persists entry
        realm.executeAsync { it.copyToRealmOrUpdate(this) } // When does it throw?

        // The neighbours are looked up only after the new entry has been written.
        val (prevEvent, nextEvent) =
          TimeEventEntry.fetchSurroundingEvents(this, realm)

        // When relink is false, only the copy written above is kept and no neighbour is changed.
        realm.executeAsync {
          if (relink) {
            linkEntries(it, prevEvent, this, nextEvent)
          }
        }
      }
  }
}

/**
 * Creates a fake [TimeEventEntry].
 */
private suspend fun createFakeEvent(
  projectId: Int,
  workOrder: Int,
  name: String,
  start: String,
  eventTime: DateTime,
  vehicleId: Int?,
  task: String?,
  state: TimeEventState,
  staffIds: List<Long>,
  description: String?,
  faked: Boolean,
  realm: Realm
) =
  TimeEventEntry().apply {
    project = projectId
    wo = workOrder
    this.name = name
    this.start = start
    // Stored in the server-day format, the same string form that fetchTimeEventsOnDate compares
    // against.
    date = convert(eventTime, DisplayOption.ServerDay)
    origin = TTEOrigin
    pnr = Prefs.pnr.toInt() // This sets the persisting employee
    // -1 stands for no vehicle, and a null task or description is stored as "".
    this.vehicleId = vehicleId ?: -1
    this.task = task ?: ""
    this.stateEnum = state
    setStaff(staffIds, realm)
    this.description = description ?: ""
    // Only faked entries carry the marker comment.
    this.comment =
    if (faked) TimeEventFakeComment
    else ""
  }

/**
 * Retrieve time events which have a stop time
 */
@Suppress("UNCHECKED_CAST")
fun fetchFinishedTimeEvents(): List<TimeEventEntry> =
  Realm.getDefaultInstance().use { realm ->
    realm.copyFromRealm(
      realm.where(TimeEventEntry::class.java)
        .isNotNull("start") // can't be null anyway (?)
        .isNotNull("end")
        .findAllSorted("date", Sort.ASCENDING)
    )
  }

/**
 * Awaits and retrieves the most recent [TimeEventEntry].
 *
 * @param includeOpen If true, the most recent [TimeEventEntry] is returned even when it has already ended,
 * otherwise null is returned for an ended one.
 */
suspend fun fetchLatestTimeEventAwait(includeOpen: Boolean = false): TimeEventEntry? =
  withContext(Dispatchers.Main) {
    val lastEvent = withContext(Dispatchers.Main) {
      Realm.getDefaultInstance().use { realm ->
        realm.where(TimeEventEntry::class.java)
          .equalTo("pnr", Prefs.pnr.toInt()) // Fixme: Really?
          .notEqualTo("state", "Checked")
          .sort(
            arrayOf("eventTime", "id"),
            arrayOf(Sort.DESCENDING, Sort.DESCENDING)
          )
          .awaitFirst()
      }
    }

    lastEvent?.let {
      // An entry counts as ended when its state ends a booking or its end is set; includeOpen
      // returns it anyway.
      if ((it.stateEnum.isEndOfBooking() || it.end != "") && !includeOpen)
        null
      else it
    }
  }

/**
 * Retrieves the most recent [TimeEventEntry].
 *
 * @param includeOpen If true, the most recent [TimeEventEntry] is returned even when it has already ended,
 * otherwise null is returned for an ended one.
 *
 * @return The persisted [TimeEventEntry], or null.
 */
@Deprecated("")
fun Realm.fetchMostRecentTimeEvent(includeOpen: Boolean = false): TimeEventEntry? {
  // Ties on eventTime go to the higher id, so the later-created entry wins.
  val lastEvent = where(TimeEventEntry::class.java)
    .equalTo("pnr", Prefs.pnr.toInt())
    .notEqualTo("state", "Checked")
    .sort(
      arrayOf("eventTime", "id"),
      arrayOf(Sort.DESCENDING, Sort.DESCENDING)
    )
    .firstOrNull(this)

  return lastEvent?.let {
    if ((it.stateEnum.isEndOfBooking() || it.end != "") && !includeOpen) null
    else it
  }
}

/**
 * All four fields must match exactly, and the result is unsorted.
 */
fun fetchTimeEventsOnDate(
  date: String,
  projectId: Int,
  workOrder: Int,
  pnr: Long,
  realm: Realm
): List<TimeEventEntry> =
  realm.where(TimeEventEntry::class.java)
    .equalTo("pnr", pnr.toInt())
    .equalTo("date", date)
    .equalTo("project", projectId)
    .equalTo("wo", workOrder)
    .findAll()

/**
 * Links events while persisting one (the previous, next, or in. ie
 * if prev/next event is not null persists next event and links it with prev/next,
 * if prev/next is null it links only in and end/start).
 */
private fun linkEntries(
  realm: Realm, prevEvent: TimeEventEntry?, inMemoryEvent: TimeEventEntry,
  nextEvent: TimeEventEntry?
) {
  prevEvent?.let {
    it.end = inMemoryEvent.start
    it.hours = it.computeElapsedHours()
  }

  // An empty end marks the entry as still open, which is what the end != "" checks treat as
  // unfinished.
  inMemoryEvent.end = nextEvent?.start ?: ""
  // Hours must be recomputed after start or end change, otherwise they keep the old span.
  inMemoryEvent.hours = inMemoryEvent.computeElapsedHours()

  nextEvent?.let {
    it.start = inMemoryEvent.end
    it.hours = it.computeElapsedHours()
  }

  // Missing neighbours are dropped, so the entry and any neighbours are written in a single call.
  realm.copyToRealmOrUpdate(listOfNotNull(prevEvent, nextEvent, inMemoryEvent))
}

/**
 * Converts a String to a [TimeEventState]
 */
@Throws(IllegalArgumentException::class)
fun String.toTimeEventState(): TimeEventState =
  when (this.lowercase()) {
    "checked", "" -> TimeEventState.Checked
    "work" -> TimeEventState.Work
    "pause" -> TimeEventState.Break
    "travel" -> TimeEventState.Travel
    "end" -> TimeEventState.End
    "crewjoin" -> TimeEventState.CrewJoin
    "crewleave" -> TimeEventState.CrewLeave

    else -> throw IllegalArgumentException("Unknown state: $this")
  }
