/*
 * Holds one working order's fields, either given directly or copied from a WorkingOrderEntry by
 * the secondary constructor, and serializes them to a JSON object. The plan date and times stay
 * plain strings and are sent unchanged. The JSON keys differ from the property names.
 */
package de.velnenia.scaffolding.app.network

import com.github.salomonbrys.kotson.jsonObject
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.utilities.extensions.addIfNotNull

data class WorkingOrderFromSelect(
    val ktr: Long,
    val aanr: Long,
    val shortDesc: String,
    val longDesc: String,
    val status: WorkingOrderEntryApiState,
    val task: String,
    val plannedDate: String,
    val plannedStartTime: String,
    val plannedEndTime: String,
    val plannedTravelTime: Double?
) {
    /**
     * workingOrderDescription becomes the long description and apiStateEnum becomes the status,
     * while date, startTime and endTime fill the planned date and times.
     */
    constructor(wo: WorkingOrderEntry) : this(
        ktr = wo.ktr,
        aanr = wo.aanr,
        shortDesc = wo.shortDesc,
        longDesc = wo.workingOrderDescription,
        status = wo.apiStateEnum,
        task = wo.task,
        plannedDate = wo.date,
        plannedStartTime = wo.startTime,
        plannedEndTime = wo.endTime,
        plannedTravelTime = wo.plannedTravelTime
    )

    /**
     * The status is written as its constant value, not as the enum name.
     */
    fun toJson() = jsonObject(
        "ktr" to ktr,
        "aanr" to aanr,
        "kurztext" to shortDesc,
        "langtext" to longDesc,
        "status" to status.constant,
        "task_selection" to task,
        "plan_date" to plannedDate,
        "plan_start_time" to plannedStartTime,
        "plan_end_time" to plannedEndTime
    ).also {
        // plan_travel_time is left out of the object when plannedTravelTime is null, not sent as a
        // JSON null.
        it.addIfNotNull("plan_travel_time", plannedTravelTime)
    }
}
