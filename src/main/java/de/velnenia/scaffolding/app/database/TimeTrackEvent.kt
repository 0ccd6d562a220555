/*
 * Stores time-tracking booking events in Realm, creates them for each kind of booking, and turns
 * one into a JSON object for the server. Member lists live in the event as space-joined number
 * strings, and the state lives as an enum name; list and enum properties convert both ways. Some
 * creators write inside a transaction the caller has already opened. Others open their own: the
 * blocking ones use executeTransaction, and the suspending ones use executeTransactionAsync on the
 * main dispatcher and resume when the success or error callback fires. toJson works out the
 * working date by reading earlier TimeEventEntry bookings for the same employees.
 */
package de.velnenia.scaffolding.app.database

import com.github.salomonbrys.kotson.jsonArray
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.set
import com.github.salomonbrys.kotson.toJsonArray
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.isNotNullOrBlank
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.Sort
import io.realm.kotlin.where
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.os.Looper
import de.velnenia.scaffolding.app.database.vehicles.VehicleInfoEntry
import de.velnenia.scaffolding.app.database.vehicles.VehicleStateEntry
import de.velnenia.scaffolding.app.database.vehicles.getUidForNewEntry
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.findAllSorted
import de.velnenia.scaffolding.app.utilities.toUtc
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import org.joda.time.DateTime

/**
 * Realm model of one booking event. It declares no primary key, so every createObject or
 * copyToRealm call adds a new row.
 */
open class TimeTrackEvent : RealmObject() {
	/**
	 * Each creator here stores a UTC string from toUtc. fetchPreviousBookings compares this value
	 * with TimeEventEntry timestamps, and fetchTrackEventWorkingDate parses it with
	 * DateTime.parse.
	 */
	var timestamp: String = ""
	var drivers: RealmList<Int>? = null
	var coDrivers: RealmList<Long> = RealmList()
	/**
	 * Space-separated personnel numbers, for example "12 340". fetchLastEventForEmployee searches
	 * this raw string directly.
	 */
	var employees: String = ""
	var task: String? = null
	var sender: Long? = null
	var state: String = ""
	var latitude: Double? = null
	var longitude: Double? = null
	/**
	 * Stays -1 until a creator sets it; project and wo are both sent by toJson without a guard.
	 */
	var project: Int = -1
	var wo: Int = -1
	/**
	 * Every creator in this file writes false here, including the copies made by
	 * copyTimeTrackEvent.
	 */
	var synced: Boolean = false
	var isStandaloneTravel = false
	/**
	 * Space-joined resource ids written by setResourcesList, for example ids 7 and 9 become "7 9".
	 */
	var resources = ""
	var comment: String = ""

	/**
	 * Splitting a blank string yields one empty token, and toLong then throws
	 * NumberFormatException. That is why toJson checks resources.isNotBlank before calling this.
	 */
	private fun parseResourceIds() = resources.split(" ").map { it.toLong() }
	/**
	 * listOf(12, 340) is stored as "12 340" and read back as [12, 340]. Reading an empty employees
	 * string throws, hence the isNotBlank checks before the reads in toJson and
	 * fetchPreviousBookings.
	 */
	var employeesList
		get() = employees.split(" ").map { it.toLong() }
		set(pnrs) {
			employees = pnrs.joinToString(" ")
		}
	/**
	 * valueOf throws IllegalArgumentException for any string that is not a constant name,
	 * including the initial empty state, so a creator must set this before the event is read.
	 */
	var stateEnum: TimeTrackEventState
		get() = TimeTrackEventState.valueOf(state)
		set(value) {
			state = value.toString()
		}

	fun setResourcesList(vararg ids: Long) {
		resources = ids.joinToString(" ")
	}

	/**
	 * Leaves both coordinates untouched when no last location is known.
	 */
	fun injectLastLocation() {
		VeroApp.lastLocation?.let {
			latitude = it.latitude
			longitude = it.longitude
		}
	}

	/**
	 * Builds the server payload. Optional keys are added only when their field holds data, so
	 * blank employees or resources and empty driver lists are left out rather than sent empty.
	 * sender falls back to Prefs.pnr for events stored without one, such as those from
	 * insertTimeTrackEvent, generateCrewLeaveState or generateEndTrackEvent.
	 */
	suspend fun toJson() = jsonObject(
			"eventTime" to timestamp,
			"workingDate" to fetchTrackEventWorkingDate(this),
			"sender" to (sender ?: Prefs.pnr),
			"state" to stateEnum.toServerString()).also {
		it["project"] = project
		it["workingOrder"] = wo
		if (employees.isNotBlank()) it["employees"] = jsonArray(employeesList)
		if (resources.isNotBlank()) it["resources"] = jsonArray(parseResourceIds())
		if (!drivers.isNullOrEmpty()) it["drivers"] = drivers?.toJsonArray()
		if (!coDrivers.isNullOrEmpty()) it["coDrivers"] = jsonArray(coDrivers)
		// wageType is the name of the first TaskEntry whose name equals task. It is therefore the
		// task itself when such an entry exists and null otherwise. The query runs on the main
		// dispatcher in its own Realm instance, which use closes.
		if (task.isNotNullOrBlank()) it["wageType"] = withContext(Dispatchers.Main) {
			Realm.getDefaultInstance().use query@{ realm ->
				realm.where(TaskEntry::class.java)
						.equalTo("name", task)
						.awaitFirst()
						?.name
			}
		}

		// Coordinates are sent only as a pair; a lone latitude or longitude is dropped.
		if (latitude != null && longitude != null) {
			it["gpsLatitude"] = latitude
			it["gpsLongitude"] = longitude
		}
		// A blank comment is left out entirely rather than sent as an empty string.
		if (comment.orNullIfBlank() != null)
			it["comment"] = comment
	}

	companion object {
		/**
		 * The pnr is first matched as a substring, then whole tokens are re-checked, so pnr 12
		 * does not match an event stored for "112". Only the newest event for the employee is
		 * considered. If that event belongs to another project, the result is null rather than an
		 * older event of projectId. The match is copied out of Realm so it stays readable after
		 * use closes the instance.
		 */
		fun fetchLastEventForEmployee(employee: EmployeeEntry, projectId: Long): TimeTrackEvent? = Realm.getDefaultInstance().use { realm ->
			realm.where<TimeTrackEvent>()
				.contains("employees", employee.pnr.toString())
				.sort("timestamp", Sort.DESCENDING)
				.findAll()
				.firstOrNull { it.employees.split(" ").contains(employee.pnr.toString()) }
				?.let { realm.copyFromRealm(it) }
				?.takeIf { it.project == projectId.toInt() }
		}
	}
}

/**
 * Marker of faked track events; time event entries carrying it as comment are left out of [fetchPreviousBookings].
 */
const val TimeTrackEventFakeTask: String = "-FAKED"

/**
 * Only time event entries whose comment differs from the fake marker are read, and then only those for a
 * pnr in the event's employee list.
 */
fun fetchPreviousBookings(event: TimeTrackEvent) = Realm.getDefaultInstance().use { realm ->
    val employeeEvents = realm.where(TimeEventEntry::class.java)
            .notEqualTo("comment", TimeTrackEventFakeTask)
            .findAll()
            .filter { event.employees.isNotBlank() && event.employeesList.contains(it.pnr.toLong()) }
    // Only entries strictly earlier than the event count, and they are returned oldest first, so
    // last() is the newest previous booking. copyFromRealm detaches them because the Realm is
    // closed on return.
    val previousBookings = employeeEvents.filter { it.timestamp() < event.timestamp }.sortedBy { it.timestamp() }
    realm.copyFromRealm(previousBookings)
}

/**
 * The result is the event's own date in yyyy-MM-dd form when there is no earlier booking or the
 * newest one ends a booking. Otherwise the working date is carried over from earlier bookings.
 */
fun fetchTrackEventWorkingDate(event: TimeTrackEvent): String {
    val previousEvents = fetchPreviousBookings(event)
    val bookingDate = if (previousEvents.isEmpty()) {
        // no previous booking: the event's own date is the working date
        DateTime.parse(event.timestamp).toString("yyyy-MM-dd")
    } else {
        if (previousEvents.last().stateEnum.isEndOfBooking()) {
            DateTime.parse(event.timestamp).toString("yyyy-MM-dd")
        } else {
            // the newest booking after the last end of booking gives the working date
            val endBookingIndex = previousEvents.indexOfLast { it.stateEnum.isEndOfBooking() }
            val beforeEndBooking = if (endBookingIndex == -1) {
                previousEvents.last()
            } else {
                previousEvents.subList(endBookingIndex + 1, previousEvents.size).last()
            }
            // workingDate is parsed and reformatted, so only its date part is returned, in
            // yyyy-MM-dd form.
            DateTime.parse(beforeEndBooking.workingDate).toString("yyyy-MM-dd")
        }
    }
    return bookingDate
}

/**
 * Must run inside a write transaction on realm, because createObject requires one. An empty
 * employees list writes nothing. No sender is set, so toJson later falls back to Prefs.pnr.
 */
internal fun insertTimeTrackEvent(
    realm: Realm,
    project: Int,
    wo: Int,
    timestamp: String,
    employees: List<Long>,
    enum: TimeTrackEventState
) {
    if (employees.isNotEmpty()) {
        val event: TimeTrackEvent = realm.createObject(TimeTrackEvent::class.java)

        event.project = project
        event.wo = wo
        event.timestamp = timestamp
        event.synced = false
        event.injectLastLocation()
        event.employeesList = employees
        event.stateEnum = enum
    }
}

/**
 * Uses the newest event for the project and working order that is neither CrewJoin nor CrewLeave
 * as a template. The copy keeps the template's state, task, location, drivers and resources but
 * gets a new timestamp, sender and employees, and synced false. Runs inside the caller's
 * transaction, and nothing is written when no such event exists.
 */
fun copyTimeTrackEvent(realm: Realm, members: List<Long>, projectWo: ProjectWo, timestamp: DateTime, sender: Long) {
    val previousEvent: TimeTrackEvent? = realm.where(TimeTrackEvent::class.java)
            .equalTo(TimeTrackEvent::project.name, projectWo.project)
            .equalTo(TimeTrackEvent::wo.name, projectWo.wo)
            .notEqualTo(TimeTrackEvent::state.name, TimeTrackEventState.CrewLeave.toString())
            .notEqualTo(TimeTrackEvent::state.name, TimeTrackEventState.CrewJoin.toString())
            .findAllSorted(TimeTrackEvent::timestamp.name, Sort.DESCENDING)
            .firstOrNull()
            ?.let {
                // Detaching first lets the fields change without touching the stored template.
                // copyToRealm then inserts the changed copy as a new row.
                realm.copyFromRealm(it)
            }
    previousEvent?.apply {
        this.timestamp = timestamp.toUtc()
        this.sender = sender
        this.employeesList = members.toList()
        this.synced = false
        realm.copyToRealm(this)
    }
}

/**
 * Writes one Acquire event per team resource, each carrying that resource's id and, when it has an
 * owner, that owner as the sole driver. A team without resources writes nothing.
 */
fun generateAcquireStates(project: Int, wo: Int, team: TeamEntry, timestamp: DateTime) {
    // Running on the main thread is only reported to analytics; the write still goes ahead.
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        Analytics.reportException(java.lang.IllegalStateException("Realm transaction on main-thread"))
    }
    Realm.getDefaultInstance().use { realm ->
        if (!realm.isInTransaction) {
            // The lambda uses the outer realm rather than the transaction parameter; both refer to
            // the same instance.
            realm.executeTransaction {
                team.resources.forEach { resource ->
                    val event: TimeTrackEvent = realm.createObject(TimeTrackEvent::class.java)

                    event.timestamp = timestamp.toUtc()
                    event.project = project
                    event.wo = wo
                    event.sender = Prefs.pnr
                    // The Long owner is converted to Int because drivers holds Ints. A resource
                    // without an owner leaves drivers null, so toJson omits the key.
                    event.drivers = resource.owner?.toInt()?.let { RealmList(it) }
                    event.setResourcesList(resource.resourceId)
                    event.injectLastLocation()
                    event.stateEnum = TimeTrackEventState.Acquire
                    event.synced = false
                }
            }
        } else {
            // Nothing is written in this case, and the caller gets no exception, only the
            // analytics report.
            Analytics.reportException(java.lang.IllegalStateException("Realm is already in write mode"))
        }
    }
}

/**
 * Needs the caller's open transaction. wo!! throws NullPointerException when projectWo has no
 * working order, and an empty employees list writes nothing.
 */
fun generateCrewJoinState(realm: Realm, employees: List<Long>, projectWo: ProjectWo, timestamp: DateTime, sender: Long) {
    if (employees.isNotEmpty()) {
        val event: TimeTrackEvent = realm.createObject(TimeTrackEvent::class.java)

        event.timestamp = timestamp.toUtc()
        event.project = projectWo.project
        event.wo = projectWo.wo!!
        event.sender = sender
        event.synced = false
        event.injectLastLocation()
        event.stateEnum = TimeTrackEventState.CrewJoin
        event.employeesList = employees
    }
}

/**
 * Like generateCrewJoinState but without a sender, so toJson later reports Prefs.pnr as sender.
 */
fun generateCrewLeaveState(realm: Realm, employees: List<Long>, projectWo: ProjectWo, timestamp: DateTime) {
    if (employees.isNotEmpty()) {
        val event: TimeTrackEvent = realm.createObject(TimeTrackEvent::class.java)

        event.timestamp = timestamp.toUtc()
        event.project = projectWo.project
        event.wo = projectWo.wo!!
        event.synced = false
        event.injectLastLocation()
        event.stateEnum = TimeTrackEventState.CrewLeave
        event.employeesList = employees
    }
}

/**
 * Writes the same event as generateCrewLeaveState, but in its own async transaction. It switches
 * to Main because Realm async transactions need a Looper thread, then suspends until the success
 * callback resumes it or the error callback rethrows the failure. The Realm instance stays open
 * until then, because the suspension sits inside use.
 */
suspend fun generateCrewLeaveStateAwait(employees: List<Long>, projectWo: ProjectWo, timestamp: DateTime) {
    if (employees.isEmpty()) {
        return
    }
    return withContext(Dispatchers.Main) {
        Realm.getDefaultInstance().use { realm ->
            suspendCancellableCoroutine<Unit> { continuation ->
                realm.executeTransactionAsync({
                    val event: TimeTrackEvent = it.createObject(TimeTrackEvent::class.java)

                    event.timestamp = timestamp.toUtc()
                    event.project = projectWo.project
                    event.wo = projectWo.wo!!
                    event.synced = false
                    event.injectLastLocation()
                    event.stateEnum = TimeTrackEventState.CrewLeave
                    event.employeesList = employees
                }, {
                    continuation.resume(Unit)
                }, {
                    continuation.resumeWithException(it)
                })
            }
        }
    }
}

/**
 * Writes one End event stamped with the current time for all members, with the same main-thread
 * and nested-transaction reporting as generateAcquireStates. An empty set returns without opening
 * Realm.
 */
fun generateEndTrackEvent(members: Set<Long>, project: Int, wo: Int) {
    if (members.isNotEmpty()) {
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            Analytics.reportException(java.lang.IllegalStateException("Realm transaction on main-thread"))
        }
        Realm.getDefaultInstance().use { realm ->
            if (!realm.isInTransaction) {
                realm.executeTransaction {
                    val event: TimeTrackEvent = realm.createObject(TimeTrackEvent::class.java)

                    event.timestamp = DateTime.now().toUtc()
                    event.project = project
                    event.wo = wo
                    event.synced = false
                    event.injectLastLocation()
                    event.stateEnum = TimeTrackEventState.End
                    event.employeesList = members.toList()
                }
            } else {
                Analytics.reportException(java.lang.IllegalStateException("Realm is already in write mode"))
            }
        }
    }
}

/**
 * Suspending variant of generateEndTrackEvent. The timestamp is taken inside the transaction, so
 * it reflects when the write runs rather than when the call was made.
 */
suspend fun generateEndTrackEventAwait(members: Set<Long>, project: Int, wo: Int) {
    if (members.isEmpty()) {
        return
    }
    return withContext(Dispatchers.Main) {
        Realm.getDefaultInstance().use { realm ->
            suspendCancellableCoroutine<Unit> { continuation ->
                realm.executeTransactionAsync({
                    val event: TimeTrackEvent = it.createObject(TimeTrackEvent::class.java)

                    event.timestamp = DateTime.now().toUtc()
                    event.project = project
                    event.wo = wo
                    event.synced = false
                    event.injectLastLocation()
                    event.stateEnum = TimeTrackEventState.End
                    event.employeesList = members.toList()
                }, {
                    continuation.resume(Unit)
                }, {
                    continuation.resumeWithException(it)
                })
            }
        }
    }
}

/**
 * Schreibt ein TimeTrackEvent mit dem angegebenen Type und ggf. einem Task.
 */
suspend fun generateTimeTrackEvent(
    state: TimeTrackEventState,
    project: Int,
    wo: Int = 0,
    employees: List<Long> = listOf(Prefs.pnr),
    time: DateTime = DateTime.now(),
    task: String? = null,
    comment: String? = null
) {
    // sender is always the local Prefs.pnr, even when employees lists other people. A null comment
    // becomes an empty string, which toJson then omits.
    return withContext(Dispatchers.Main) {
        Realm.getDefaultInstance().use { realm ->
            suspendCancellableCoroutine<Unit> { continuation ->
                realm.executeTransactionAsync({ realm2 ->
                    val event: TimeTrackEvent = realm2.createObject(TimeTrackEvent::class.java)

                    event.timestamp = time.toUtc()
                    event.project = project
                    event.wo = wo
                    event.sender = Prefs.pnr
                    event.task = task
                    event.comment = comment ?: ""
                    event.injectLastLocation()
                    event.employeesList = employees
                    event.stateEnum = state
                    event.synced = false
                }, {
                    continuation.resume(Unit)
                }, {
                    continuation.resumeWithException(it)
                })
            }
        }
    }
}

/**
 * Diff previous and new crew and generate appropriate crew join,
 * crew leave events.
 *
 * @param current previous crew
 * @param newCrew new crew
 * @param project project used for track event.
 * @param wo wo used for track event.
 */
suspend fun generateTrackEventCrewStates(current: Set<Long>, newCrew: Set<Long>, project: Int, wo: Int) {
    // One UTC timestamp, taken before any branch, is shared by every event this call writes.
    val now = DateTime.now()
    val timestamp = now.toUtc()
    // With no previous crew, the whole new crew joins in a single event and the function returns
    // without diffing.
    if (current.isEmpty()) {
        return withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use { realm ->
                suspendCancellableCoroutine<Unit> { continuation ->
                    realm.executeTransactionAsync({ realmInner ->

                        val event: TimeTrackEvent = realmInner.createObject(TimeTrackEvent::class.java)

                        event.project = project
                        event.wo = wo
                        event.timestamp = timestamp
                        event.synced = false
                        event.injectLastLocation()
                        event.employeesList = newCrew.toList()
                        event.stateEnum = TimeTrackEventState.CrewJoin
                    }, {
                        continuation.resume(Unit)
                    }, {
                        continuation.resumeWithException(it)
                    })
                }
            }
        }
    }

    // Example: current {1, 2} and newCrew {2, 3} give left = [3], written as CrewJoin, and arrived
    // = [1], written as CrewLeave. Both events go into one transaction with the same timestamp.
    val left = (newCrew - current).toList()
    val arrived = (current - newCrew).toList()

    // An unchanged crew writes nothing and skips opening Realm.
    if (left.isEmpty() && arrived.isEmpty()) {
        return
    }

    return withContext(Dispatchers.Main) {
        Realm.getDefaultInstance().use { realm ->
            suspendCancellableCoroutine<Unit> { continuation ->
                realm.executeTransactionAsync({ realmInner ->
                    insertTimeTrackEvent(realmInner, project, wo, timestamp, left,
                            TimeTrackEventState.CrewJoin)
                    // insertTimeTrackEvent skips this call when its list is empty, so a crew that
                    // only grew gets no CrewLeave event.
                    insertTimeTrackEvent(realmInner, project, wo, timestamp, arrived,
                            TimeTrackEventState.CrewLeave)
                }, {
                    continuation.resume(Unit)
                }, {
                    continuation.resumeWithException(it)
                })
            }
        }
    }
}

/**
 * Writes a single Travel event for the team leader and members, with the same main-thread and
 * nested-transaction reporting as generateAcquireStates.
 */
fun generateTravelState(project: Int, wo: Int, team: TeamEntry, timestamp: DateTime) {
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        Analytics.reportException(java.lang.IllegalStateException("Realm transaction on main-thread"))
    }
    Realm.getDefaultInstance().use { realm ->
        if (!realm.isInTransaction) {
            realm.executeTransaction {
                val event: TimeTrackEvent = realm.createObject(TimeTrackEvent::class.java)

                event.timestamp = timestamp.toUtc()
                event.project = project
                event.wo = wo
                event.sender = Prefs.pnr
                // Only the owner of the first resource becomes the driver. A team with no
                // resources, or whose first resource has no owner, gets null drivers.
                event.drivers = team.resources.firstOrNull()?.owner?.toInt()?.let {
                    RealmList(it)
                }
                event.injectLastLocation()
                event.employeesList = team.getLeaderAndMembers()
                event.stateEnum = TimeTrackEventState.Travel
                event.synced = false
            }
        } else {
            Analytics.reportException(java.lang.IllegalStateException("Realm is already in write mode"))
        }
    }
}

/**
 * Stores one acquiring parent VehicleStateEntry per team resource, each listing that resource and
 * its owner.
 */
fun generateVehicleStates(project: Int, wo: Int, team: TeamEntry, timestamp: DateTime) {
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        Analytics.reportException(java.lang.IllegalStateException("Realm transaction on main-thread"))
    }
    Realm.getDefaultInstance().use { realm ->
        if (!realm.isInTransaction) {
            realm.executeTransaction {
                team.resources.forEach { resource ->
                    val vehicleStateEntry: VehicleStateEntry = VehicleStateEntry().apply {
                        // The uid is taken from the same open Realm inside the transaction, before
                        // the entry is inserted.
                        uid = realm.getUidForNewEntry()
                        this.project = project
                        workingOrder = wo
                        eventTime = timestamp.toUtc()
                        isParentState = true
                        isAcquireState = true
                        vehicles = RealmList(VehicleInfoEntry().apply {
                            // A resource without an owner throws here. Realm then cancels the
                            // whole transaction, so no vehicle state from this call is stored.
                            employeeNo = resource.owner!!
                            resourceId = resource.resourceId
                        })
                    }
                    realm.insertOrUpdate(vehicleStateEntry)
                }
            }
        } else {
            Analytics.reportException(java.lang.IllegalStateException("Realm is already in write mode"))
        }
    }
}
