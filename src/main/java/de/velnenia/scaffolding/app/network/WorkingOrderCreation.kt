/*
 * Builds the JSON request bodies that create working orders from a set of plan dates and one daily
 * start and end time. toJson returns an array with one object per plan date, while toJsonV3
 * returns a single object covering several sub-projects that lists every date under plannedDates.
 * Both share the execution window computed at construction and the optional team block. Optional
 * values are left out of the JSON rather than sent as null.
 */
package de.velnenia.scaffolding.app.network

import com.github.salomonbrys.kotson.toJsonArray
import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.JsonArray
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.toLocalWithOffset
import de.velnenia.scaffolding.app.utilities.withHoursAndMinutes
import de.velnenia.scaffolding.app.utilities.extensions.addIfNotNull
import de.velnenia.scaffolding.app.utilities.extensions.orNullIfEmpty
import org.joda.time.DateTime

data class WorkingOrderCreation(
    val project: Long,
    val task: String,
    val shortText: String,
    val longText: String,
    val state: WorkingOrderEntryApiState,
    val planDates: List<DateTime>,
    val planStartTime: DateTime,
    val planEndTime: DateTime,
    val planTravelTime: Double? = null,
    val createHours: Boolean,
    val team: List<Int> = emptyList(),
    val teamLeader: Int? = null,
    val resources: List<Long> = emptyList()
) {
    /**
     * planDates.first() throws on an empty list, so an instance needs at least one date; with
     * dates [Mon, Wed] and times 07:00 to 16:00, the start is built from Mon and 07:00, and the
     * next line builds the end from Wed and 16:00.
     */
    private val executionStartDate = planDates.first().withHoursAndMinutes(planStartTime).toLocalWithOffset()
    private val executionEndDate = planDates.last().withHoursAndMinutes(planEndTime).toLocalWithOffset()

    /**
     * Each date gets its own start and end by combining that date with the shared plan start and
     * end times; travelTime is added only when planTravelTime is non-null.
     */
    private fun buildPlanData(time: DateTime) = jsonObject(
        "startTime" to time.withHoursAndMinutes(planStartTime).toLocalWithOffset(),
        "endTime" to time.withHoursAndMinutes(planEndTime).toLocalWithOffset(),
        "createHours" to createHours
    ).also {
        it.addIfNotNull("travelTime", planTravelTime)
    }

    /**
     * Leader, members and resources are each added only when set, and empty lists count as unset;
     * takeIf returns null when nothing was added, so callers omit the team key entirely.
     */
    private fun buildTeam() = jsonObject().also { team ->
        team.addIfNotNull("leader", teamLeader)
        // The qualifier is needed because the lambda parameter named team shadows the property of
        // the same name.
        team.addIfNotNull("members", this@WorkingOrderCreation.team.orNullIfEmpty()?.toJsonArray())
        team.addIfNotNull("resources", resources.orNullIfEmpty()?.toJsonArray())
    }.takeIf { it.size() > 0 }

    /**
     * Three plan dates give an array of three objects that differ only in planData, and every
     * object carries the same execution start and end dates; Prefs.pnr is read on each call.
     */
    fun toJson(scaffoldListItemId: Long? = null): JsonArray = planDates.map { time ->
        jsonObject(
            "projectNo" to project,
            "description" to shortText,
            "detailDescription" to longText,
            "status" to state.constant,
            "taskSelection" to task,
            "executionStartDate" to executionStartDate,
            "executionEndDate" to executionEndDate,
            "projectManager" to Prefs.pnr,
            "planData" to buildPlanData(time)
        ).also {
            it.addIfNotNull("scaffoldListItemId", scaffoldListItemId)
            it.addIfNotNull("team", buildTeam())
        }
    }.toJsonArray()

    /**
     * Unlike toJson, this produces one object and passes the dates as a plannedDates array; it has
     * no scaffoldListItemId.
     */
    fun toJsonV3(projectIds: List<Long>) = jsonObject(
        "subProjectNos" to projectIds.toJsonArray(),
        "description" to shortText,
        "detailDescription" to longText,
        "status" to state.constant,
        "taskSelection" to task,
        "executionStartDate" to executionStartDate,
        "executionEndDate" to executionEndDate,
        "projectManager" to Prefs.pnr,
        "plannedDates" to planDates.map { buildPlanData(it) }.toJsonArray()
    ).also { it.addIfNotNull("team", buildTeam()) }

}
