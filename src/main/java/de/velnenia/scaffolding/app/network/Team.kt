/*
 * Reads and changes work teams through the server's team endpoints and builds a Team from the
 * local Realm employee and project records. fetchTeam loads three employee lists as JSON, and
 * parseEmployees resolves each entry against Realm, dropping the current user and unknown
 * employees. parseEmployeeInfo attaches event and project data. Team then maps each employee's
 * number to a locally stored project. composeTeam, recomposeTeam and deleteTeam report only
 * whether the server accepted the change, and fetchTeamIdentifier looks up the kolnr for a project
 * and working order.
 */
package de.velnenia.scaffolding.app.network

import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.utilities.extensions.toIds
import io.realm.Realm
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.awaitResponseResult
import com.github.kittinunf.fuel.core.deserializers.ByteArrayDeserializer
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.jsonDeserializer
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonArray
import com.github.salomonbrys.kotson.jsonObject
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.hoursoverview.model.toTimeEventState
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.errorMessage
import de.velnenia.scaffolding.app.utilities.extensions.getIntOrNull
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrNull
import de.velnenia.scaffolding.app.utilities.extensions.objSafe
import de.velnenia.scaffolding.app.utilities.extensions.sortedByName
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import com.google.gson.JsonObject
import libs.kodatimes.parseDateTime
import org.json.JSONArray
import org.json.JSONObject

@Suppress("unused")
data class Team(
    val last: List<Employee> = emptyList(),
    val available: List<Employee> = emptyList(),
    val remaining: List<Employee> = emptyList()
) {
    /**
     * Ids come in group order: last, then available, then remaining. Groups are deduplicated only
     * within themselves, so an employee listed in two groups contributes two ids.
     */
    val ids: List<Long>
        get() = last.toIds() + available.toIds() + remaining.toIds()

    fun combined(): List<Employee> = last + available + remaining

    /**
     * Project numbers are deduplicated before lookup, so employees on projects 7, 7 and 9 cause
     * two Realm fetches. Because the map is keyed by pnr, a repeated employee keeps a single
     * entry.
     */
    fun mapToProject(): Map<Long, ProjectEntry?> {
        // The realm is closed before the employees are mapped to their projects
        val projects = Realm.getDefaultInstance().use { realm ->
            fetchProjects(realm, combined().mapNotNull { it.info?.projectNo?.toLong() }.distinct())
        }
        return combined().associate { employee ->
            employee.human.pnr to findProjectEntry(employee, projects)
        }
    }

    suspend fun mapToProjectAwait(): Map<Long, ProjectEntry?> {
        return withContext(Dispatchers.Main) {
            // Fetching and mapping both happen inside the realm on the main thread, so the
            // entries are read before use closes it.
            Realm.getDefaultInstance().use { realm ->
                val projects = combined().mapNotNull { it.info?.projectNo?.toLong() }.distinct()
                    .map { ProjectEntry.fetchByIdAwait(it, realm) }
                combined().associate { employee ->
                    employee.human.pnr to findMatchingProjectEntry(employee, projects)
                }
            }
        }
    }

    private fun findProjectEntry(employee: Employee, projects: List<ProjectEntry?>): ProjectEntry? {
        // An employee without info, or whose project number has no local ProjectEntry, maps to
        // null.
        return projects.find { it?.id == employee.info?.projectNo?.toLong() }
    }

    private fun findMatchingProjectEntry(
        employee: Employee,
        projects: List<ProjectEntry?>
    ): ProjectEntry? {
        return projects.find { it?.id == employee.info?.projectNo?.toLong() }
    }

    /**
     * Does one lookup per id and keeps the order of projectIds. Ids that have no local entry leave
     * a null in the list.
     */
    private fun fetchProjects(realm: Realm, projectIds: List<Long>): List<ProjectEntry?> {
        return projectIds.map { projectId ->
            ProjectEntry.fetchById(projectId, realm)
        }
    }
}


suspend fun composeTeam(
    teamLead: Int?,
    teamMembers: List<Int>,
    resources: List<Long>,
    projectWo: ProjectWo,
    date: String
): Boolean {
    // ktr and aanr come from the project and working order of projectWo.
    val postBody = jsonObject(
        "ktr" to projectWo.project,
        "aanr" to projectWo.wo,
        "resources" to jsonArray(resources),
        "date" to date
    )
    // The team fields are sent only when a lead is given, so without a lead teamMembers is not
    // sent at all.
    if (teamLead != null) {
        postBody.putTeamFields(teamLead, teamMembers)
    }

    val request = Fuel.post("team/compose").body(postBody)
    // The request is awaited on the IO dispatcher. The body is read as raw bytes and discarded,
    // and only the response status is used.
    val (_, response, _) = withContext(Dispatchers.IO) {
        request.awaitResponseResult(ByteArrayDeserializer())
    }
    // Fuel counts only 2xx status codes as successful.
    return response.isSuccessful
}

/**
 * Works like composeTeam, but the team is identified by kolnr instead of project and working
 * order.
 */
suspend fun recomposeTeam(
    teamLead: Int?,
    teamMembers: List<Int>,
    resources: List<Long>,
    kolnr: Int,
    date: String
): Boolean {
    val postBody = jsonObject(
        "date" to date,
        "resources" to jsonArray(resources),
        "kolnr" to kolnr
    )
    if (teamLead != null) {
        postBody.putTeamFields(teamLead, teamMembers)
    }

    val request = Fuel.post("team/recompose").body(postBody)
    val (_, response, _) = withContext(Dispatchers.IO) {
        request.awaitResponseResult(ByteArrayDeserializer())
    }
    return response.isSuccessful
}

suspend fun deleteTeam(date: String, kolnr: Int): Boolean {
    val request = Fuel.delete("team/$date/$kolnr")
    val (_, response, result) = withContext(Dispatchers.IO) {
        request.awaitResponseResult(ByteArrayDeserializer())
    }
    // Both a 2xx status and a successful result are required here, unlike the compose calls, which
    // check only the status.
    return response.isSuccessful && result is Result.Success
}

/**
 * Shared by composeTeam and recomposeTeam so that both send the lead and members under the same
 * keys.
 */
private fun JsonObject.putTeamFields(teamLead: Int, teamMembers: List<Int>) {
    addProperty("team_leader", teamLead)
    add("team_members", jsonArray(teamMembers))
}

// ------------------------------- Fetch team -------------------------------

suspend fun fetchTeamIdentifier(wo: ProjectWo, date: String): ApiResponse<Int> {
    // The date is passed as a query parameter, while project and working order are path segments.
    val request = Fuel.get("team/select/wo/${wo.project}/${wo.wo}?date=$date")
    val (_, response, result) = withContext(Dispatchers.IO) {
        request.awaitResponseResult(jsonDeserializer())
    }

    return if (response.isSuccessful && result is Result.Success) {
        // kolnr is null when the body is not a JSON object or lacks an integer kolnr.
        val kolnr = result.value.objSafe()?.getIntOrNull("kolnr")
        ApiResponse.of(kolnr)
    } else {
        ApiResponse.error(errorMessage(result))
    }
}

/**
 * Returns null on a failed request or a non-object body. A missing group array yields an empty
 * group rather than null.
 */
suspend fun fetchTeam(pnr: Long = Prefs.pnr): Team? {
    val request = Fuel.get("team/$pnr")
    val (_, response, result) = withContext(Dispatchers.IO) {
        request.awaitResponseResult(jsonDeserializer())
    }
    return if (response.isSuccessful && result is Result.Success) {
        result.value.objSafe()?.run {
            // One Realm instance serves all three parses and is closed before the Team is built.
            // Each group is then sorted by name.
            val realmInstance = Realm.getDefaultInstance()
            val lastTeamEmployees =
                parseEmployees(this.optJSONArray("lastTeam"), realmInstance)
                    ?: emptyList()
            val availableEmployees =
                parseEmployees(this.optJSONArray("available"), realmInstance)
                    ?: emptyList()
            val remainingEmployees =
                parseEmployees(this.optJSONArray("remaining"), realmInstance)
                    ?: emptyList()
            realmInstance.close()
            Team(
                lastTeamEmployees.sortedByName(),
                availableEmployees.sortedByName(),
                remainingEmployees.sortedByName()
            )
        }
    } else {
        null
    }
}

/**
 * Entries without employeeNo are skipped. So are the current user and any number with no local
 * EmployeeEntry. distinctBy keeps the first entry per pnr, so for two entries with employeeNo 5,
 * only the first one's info is used.
 */
private fun parseEmployees(employees: JSONArray?, realm: Realm): List<Employee>? {
    return employees?.toArrayWithJsonObjects()
        ?.filter { it.has("employeeNo") }
        ?.mapNotNull {
            // org.json getLong throws when the value cannot be read as a number.
            val employeeNo = it.getLong("employeeNo")
            val human = EmployeeEntry.fetchByPnr(employeeNo, realm)
            if (employeeNo != Prefs.pnr && human != null) {
                val employeeInfo =
                    if (it.has("info")) parseEmployeeInfo(it.getJSONObject("info"))
                    else null
                Employee(human, employeeInfo)
            } else {
                null
            }
        }?.distinctBy { it.human.pnr }
}

/**
 * The info is null unless both eventTime and eventType parse. projectNo and workingOrderNo are
 * read first with getInt, which throws if either is missing, even when the event fields are
 * absent.
 */
private fun parseEmployeeInfo(info: JSONObject): EmployeeInfo? {
    val eventTime = info.getStringOrNull("eventTime")
        ?.let { it.parseDateTime() }
    val eventType = info.getStringOrNull("eventType")
        ?.toTimeEventState()
    val projectWo = ProjectWo(info.getInt("projectNo"), info.getInt("workingOrderNo"))
    return if (eventTime != null && eventType != null) {
        EmployeeInfo(eventTime, eventType, projectWo)
    } else {
        null
    }
}
