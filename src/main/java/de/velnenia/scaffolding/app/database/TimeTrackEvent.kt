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

open class TimeTrackEvent : RealmObject() {
	var timestamp: String = ""
	var drivers: RealmList<Int>? = null
	var coDrivers: RealmList<Long> = RealmList()
	var employees: String = ""
	var task: String? = null
	var sender: Long? = null
	var state: String = ""
	var latitude: Double? = null
	var longitude: Double? = null
	var project: Int = -1
	var wo: Int = -1
	var synced: Boolean = false
	var isStandaloneTravel = false
	var resources = ""
	var comment: String = ""

	/**
	 * A blank string splits to one empty token and toLong throws, so callers check isNotBlank
	 * first, as toJson does.
	 */
	private fun parseResourceIds() = resources.split(" ").map { it.toLong() }
	/**
	 * Stored as space-separated numbers, e.g. listOf(12L, 7L) becomes "12 7"; the same
	 * blank-string rule as resources applies.
	 */
	var employeesList
		get() = employees.split(" ").map { it.toLong() }
		set(pnrs) {
			employees = pnrs.joinToString(" ")
		}
	/**
	 * valueOf throws if state is still the empty default, so stateEnum must be set before it is
	 * read.
	 */
	var stateEnum: TimeTrackEventState
		get() = TimeTrackEventState.valueOf(state)
		set(value) {
			state = value.toString()
		}

	fun setResourcesList(vararg ids: Long) {
		resources = ids.joinToString(" ")
	}

	fun injectLastLocation() {
		VeroApp.lastLocation?.let {
			latitude = it.latitude
			longitude = it.longitude
		}
	}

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
		// The Realm query runs on Main, and the instance is closed by use before the name is
		// returned.
		if (task.isNotNullOrBlank()) it["wageType"] = withContext(Dispatchers.Main) {
			Realm.getDefaultInstance().use query@{ realm ->
				realm.where(TaskEntry::class.java)
						.equalTo("name", task)
						.awaitFirst()
						?.name
			}
		}

		// Coordinates are sent only as a pair; one without the other is dropped.
		if (latitude != null && longitude != null) {
			it["gpsLatitude"] = latitude
			it["gpsLongitude"] = longitude
		}
		if (comment.orNullIfBlank() != null)
			it["comment"] = comment
	}

	companion object {
		/**
		 * Only the newest event for the employee is checked; if it belongs to another project,
		 * null is returned rather than an older match.
		 */
		fun fetchLastEventForEmployee(employee: EmployeeEntry, projectId: Long): TimeTrackEvent? = Realm.getDefaultInstance().use { realm ->
			realm.where<TimeTrackEvent>()
				.g("employees", employee.pnr.toString())
				.sort("timestamp", Sort.DESCENDING)
				.firstOrNull(realm)
				?.takeIf { it.project == projectId.toInt() }
		}
	}
}
