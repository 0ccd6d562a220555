// Stand-in for the tenant REST server (see StubServer.kt): projects, working orders, hours, reports, vehicles.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate

/** Working orders are kept under the v3 field names; the older `workingorders/external` lists use these. */
private val legacyNames = mapOf(
    "projectNo" to "ktr", "workingOrderNo" to "aanr", "plannedDate" to "date", "plannedStartTime" to "pvonzeit",
    "plannedEndTime" to "pbiszeit", "shortDescription" to "kurztext", "longDescription" to "langtext",
    "taskSelection" to "task_selection", "staffPreplanned" to "staff_preplanned", "staffActive" to "staff_active",
    "resourcesNonHr" to "resources_non_hr", "plannedTravelTime" to "plan_travel_time", "projectName" to "name",
    "customerName" to "kundenName", "projectSiteAddress1" to "bvname", "projectSiteCity" to "bvort",
    "projectSiteZipcode" to "bvplz", "projectColor" to "projectColor", "startDate" to "start_date", "endDate" to "end_date"
)

/** The field names that `workingorders/edit` sends (WorkingOrderFromSelect), back to the v3 names. */
private val editNames = legacyNames.entries.associate { (k, v) -> v to k } +
    mapOf("plan_date" to "plannedDate", "plan_start_time" to "plannedStartTime", "plan_end_time" to "plannedEndTime")

private fun timeOf(dateTime: String?) = dateTime?.takeIf { it.length >= 16 }?.substring(11, 16) ?: ""

/** A project or working-order row with the last comment of its project's room. */
private fun StubServer.commented(row: JsonObject) = row.deepCopy().apply { lastComment(long("projectNo"))?.let { add("lastComment", it) } }

private fun StubServer.workingOrder(ktr: Any?, aanr: Any?) = table("workingorders")["$ktr-$aanr"]

/** Stores one working order of a v3 creation body and gives it the project's next number. */
private fun StubServer.newWorkingOrder(c: Call, o: JsonObject, ktr: Long, plan: JsonObject?): JsonObject {
    val wos = table("workingorders")
    val aanr = (wos.all().filter { it.long("projectNo") == ktr }.mapNotNull { it.long("workingOrderNo") }.maxOrNull() ?: 0) + 1
    val start = plan?.str("startTime") ?: o.str("executionStartDate") ?: nowUtc()
    val end = plan?.str("endTime") ?: o.str("executionEndDate") ?: start
    val team = o.getAsJsonObject("team")
    val staff = JsonArray().apply {
        team?.get("leader")?.let { add(it) }
        team?.getAsJsonArray("members")?.forEach { if (!contains(it)) add(it) }
    }
    val project = table("projects")[ktr]
    return wos.put(obj(
        "uniqueKey" to "$ktr-$aanr", "projectNo" to ktr, "workingOrderNo" to aanr, "status" to (o.long("status") ?: 1),
        "plannedDate" to start.take(10), "plannedStartTime" to timeOf(start), "plannedEndTime" to timeOf(end),
        "startDate" to start.take(10), "endDate" to end.take(10), "shortDescription" to (o.str("description") ?: ""),
        "longDescription" to (o.str("detailDescription") ?: ""), "taskSelection" to (o.str("taskSelection") ?: ""),
        "projectManager" to (o.long("projectManager") ?: c.pnr), "staffPreplanned" to staff,
        "resourcesNonHr" to (team?.getAsJsonArray("resources") ?: JsonArray()),
        "plannedTravelTime" to (plan?.get("travelTime") ?: 0), "createHours" to plan?.get("createHours"),
        "scaffoldListItemId" to o.get("scaffoldListItemId"), "projectName" to project?.str("projectName"),
        "customerName" to project?.str("customerDisplayName"), "projectSiteAddress1" to project?.str("projectSiteAddress"),
        "projectSiteCity" to project?.str("projectSiteCity"), "projectSiteZipcode" to project?.str("projectSiteZipCode"),
        "projectColor" to project?.str("colorCode"), "updatedAt" to nowUtc()
    ).withoutNulls())
}

/** A working order in the older list shape, with its files and documents when the caller asks to expand them. */
private fun StubServer.legacy(c: Call, wo: JsonObject): JsonObject = renamed(commented(wo), legacyNames).apply {
    val key = "${wo.str("projectNo")}-${wo.str("workingOrderNo")}"
    val expand = (c.q("expand") ?: "").split(',')
    if ("files" in expand) add("files", arr(table("files").all().filter { it.str("rel_type") == "ktr-aanr" && it.str("rel_key") == key }))
    if ("documents" in expand) add("documents", arr(table("documents").all().filter {
        it.str("documentRelType") == "ktr-aanr" && "${it.str("documentRelKey1")}-${it.str("documentRelKey2")}" == key
    }))
}

private fun JsonObject.staffs(pnr: String) = listOf("staffPreplanned", "staffActive").any { f ->
    getAsJsonArray(f)?.any { it.asString == pnr } == true
} || str("projectManager") == pnr

/** One hours row per employee of an uploaded time-track event (TimeTrackEvent.toJson) in TimeEventEntry's shape. */
private fun StubServer.bookEvent(c: Call, e: JsonObject): List<JsonObject> {
    // One row per employee, however often the app lists one
    val employees = e.getAsJsonArray("employees")?.map { it.asLong }?.distinct() ?: listOf(e.long("sender") ?: c.pnr)
    val time = e.str("eventTime") ?: nowUtc()
    val state = e.str("state") ?: "WORK"
    table("timeevents").put(e.deepCopy())
    // Only working-time states become hours rows; ACQUIRE (taking a vehicle) is kept as an event only.
    if (state.uppercase() !in setOf("WORK", "PAUSE", "TRAVEL", "END", "CREWJOIN", "CREWLEAVE")) return emptyList()
    // The employee's rows of that day in time order, however they were posted; a crew join or leave is a point in time, left out.
    fun day(pnr: Long) = table("hours").all().filter { it.long("pnr") == pnr && it.str("eventTime")?.take(10) == time.take(10)
            && it.str("status")?.uppercase() !in setOf("CREWJOIN", "CREWLEAVE") }.sortedBy { java.time.OffsetDateTime.parse(it.str("eventTime")) }
    // A member who joins works with the crew from the join on: beside the join's row, one in the state the sender is in then.
    val crewState = if (state.uppercase() != "CREWJOIN") null else day(e.long("sender") ?: c.pnr)
        .lastOrNull { !java.time.OffsetDateTime.parse(it.str("eventTime")).isAfter(java.time.OffsetDateTime.parse(time)) }?.str("status")
    val rows = employees.map { pnr -> listOfNotNull(state, crewState).map { status ->
        table("hours").put(obj("hours" to "0.00", "pause" to "0.00", "reisestd" to "0.00",
            "date" to (e.str("workingDate")?.takeIf { it.isNotBlank() } ?: time.take(10)), "start" to timeOf(time),
            "ktr" to (e.long("project") ?: 0), "aanr" to (e.long("workingOrder") ?: 0), "pnr" to pnr,
            "status" to status, "comment" to (e.str("comment") ?: ""), "wageType" to (e.str("wageType") ?: ""),
            "origin" to "TimeTrackEvent", "eventTime" to time, "workingDate" to (e.str("workingDate") ?: ""), "sender" to e.get("sender"),
            "staff" to (e.getAsJsonArray("employees") ?: JsonArray()), "vehicleId" to e.get("vehicleId"),
            // a crew join or leave is a point in time: its row ends where it begins
            "end" to timeOf(time).takeIf { status.uppercase() in setOf("CREWJOIN", "CREWLEAVE") }
        ).withoutNulls()) }.first().also {
            // Each row of the employee's day but an END ends where the next begins; its hours (a break's also as pause)
            // are the time between the two events. A crew join or leave keeps no hours and ends no row.
            day(pnr).zipWithNext { row, next ->
                if (row.str("status")?.uppercase() == "END") return@zipWithNext
                val hours = "%.2f".format(java.util.Locale.ROOT, java.time.Duration.between(java.time.OffsetDateTime.parse(row.str("eventTime")),
                    java.time.OffsetDateTime.parse(next.str("eventTime"))).toMinutes() / 60.0)
                row.addProperty("end", timeOf(next.str("eventTime"))); row.addProperty("hours", hours)
                if (row.str("status")?.uppercase() == "PAUSE") row.addProperty("pause", hours)
            }
        }
    }
    if (state.uppercase() in setOf("WORK", "PAUSE", "END")) ticker(
        state.uppercase(), "timeTrackEvent", e.long("sender") ?: c.pnr, rows.firstOrNull()?.long("uid"), "relatedProject" to e.long("project"), "relatedWorkingOrder" to e.long("workingOrder"))
    return rows
}

fun StubServer.workRoutes() {
    // projects
    get("v3/projects") { c -> ok(arr(rows(c, "projects").map { commented(it) })) }
    post("v3/projects", create("projects") { _, row ->
        if (!row.has("fiscalYearKey")) row.addProperty("fiscalYearKey", LocalDate.now().year)
        if (!row.has("isFrameContract")) row.addProperty("isFrameContract", false)
        row.addProperty("editedOn", nowServer())
    })
    put("v3/projects") { c ->
        val row = table("projects")[c.body.str("projectNo")] ?: return@put notFound()
        c.body.entrySet().forEach { (k, v) -> row.add(k, v) }
        row.addProperty("editedOn", nowServer())
        ok(row)
    }
    delete("projects/{ktr}/{year}", remove("projects"))
    post("v2/reports/liveTicker/seen/{type}", create("tickerseen") { c, row -> row.addProperty("pnr", c.pnr); row.addProperty("type", c.p(0)) })

    // working orders
    post("v3/workingorders") { c ->
        val made = c.list.map { o ->
            newWorkingOrder(c, o, o.long("projectNo") ?: return@post fail(400, "projectNo missing"), o.getAsJsonObject("planData"))
        }
        made.forEach {
            ticker("CREATE", "workingOrders", c.pnr, it.str("uniqueKey"), "relatedProject" to it.long("projectNo"),
                "relatedWorkingOrder" to it.long("workingOrderNo"), "description" to it.str("shortDescription"))
        }
        ok(arr(made.map { obj("projectNo" to it.long("projectNo"), "workingOrderNo" to it.long("workingOrderNo")) }))
    }
    post("v3/workingOrders/fromSubProjects") { c ->
        val plans = c.body.getAsJsonArray("plannedDates")?.map { it.asJsonObject } ?: listOf(null)
        val made = c.body.getAsJsonArray("subProjectNos")?.flatMap { ktr -> plans.map { newWorkingOrder(c, c.body, ktr.asLong, it) } }
        ok(arr(made ?: emptyList()))
    }
    get("v3/workingOrders") { c -> ok(arr(rows(c, "workingorders").map { renamed(commented(it), aliases(c)) })) }
    get("workingorders/external/inprogress") { c ->
        val pnr = c.q("resnr")
        ok(arr(table("workingorders").all().filter { (it.long("status") ?: 1) < 4 && (pnr == null || it.staffs(pnr)) }.map { legacy(c, it) }))
    }
    get("workingorders/external/done") { c ->
        val from = c.q("from") ?: c.q("date")
        val to = c.q("toDate") ?: c.q("date")
        ok(arr(table("workingorders").all().filter {
            val day = it.str("plannedDate") ?: ""
            it.long("status") == 4L && (c.q("ktr") == null || it.str("projectNo") == c.q("ktr")) &&
                (from == null || day >= from) && (to == null || day <= to)
        }.map { legacy(c, it) }))
    }
    post("workingorders/status") { c ->
        val wo = workingOrder(c.body.str("ktr"), c.body.str("aanr")) ?: return@post notFound()
        wo.add("status", c.body.get("status"))
        wo.addProperty("updatedAt", nowUtc())
        table("wostatus").put(c.body.deepCopy())
        ok(obj("ktr" to wo.long("projectNo"), "aanr" to wo.long("workingOrderNo"), "status" to wo.long("status")))
    }
    post("workingorders/edit") { c ->
        val wo = workingOrder(c.body.str("ktr"), c.body.str("aanr")) ?: return@post notFound()
        c.body.entrySet().forEach { (k, v) -> val name = editNames[k] ?: k; if (name != "projectNo" && name != "workingOrderNo") wo.add(name, v) }
        wo.addProperty("updatedAt", nowUtc())
        ok(legacy(c, wo))
    }
    post("workingorders/copy") { c ->
        val wo = workingOrder(c.body.str("projectNo"), c.body.str("workingOrderNo")) ?: return@post notFound()
        val ktr = wo.long("projectNo")!!
        val aanr = table("workingorders").all().filter { it.long("projectNo") == ktr }.mapNotNull { it.long("workingOrderNo") }.maxOrNull()!! + 1
        val copy = wo.deepCopy().apply {
            addProperty("workingOrderNo", aanr); addProperty("uniqueKey", "$ktr-$aanr"); addProperty("updatedAt", nowUtc())
            c.body.str("date")?.let { addProperty("plannedDate", it); addProperty("startDate", it); addProperty("endDate", it) }
        }
        ok(obj("copiedWorkingOrder" to legacy(c, table("workingorders").put(copy))))
    }
    delete("workingorders/{ktr}/{aanr}", remove("workingorders") { "${it.p(0)}-${it.p(1)}" })
    get("workingorders/contents") { c ->
        val wos = table("workingorders").all().filter { it.str("projectNo") == c.q("ktr") }
        ok(obj("kurztexte" to wos.mapNotNull { it.str("shortDescription") }.distinct(),
            "langtexte" to wos.mapNotNull { it.str("longDescription") }.distinct()))
    }
    get("workingorders/colorIndicationLogic", list("wocolors"))
    get("workingorders/filters", list("wofilters"))

    // hours
    post("v2/hours/state") { c -> ok(arr(bookEvent(c, c.body))) }
    post("v3/hours/state") { c -> ok(arr(c.list.flatMap { bookEvent(c, it) })) }
    get("v2/hours") { c ->
        val pnr = c.q("resnr")
        val from = c.q("date")
        val to = c.q("to_date") ?: from
        ok(arr(table("hours").all().filter { h ->
            val day = h.str("date") ?: ""
            (pnr == null || h.str("pnr") == pnr || h.getAsJsonArray("staff")?.any { it.asString == pnr } == true) &&
                (from == null || day >= from) && (to == null || day <= to) &&
                (c.q("ktr") == null || h.str("ktr") == c.q("ktr")) && (c.q("aanr") == null || h.str("aanr") == c.q("aanr"))
        }))
    }
    delete("v2/hours", remove("hours") { it.q("uid") })

    // reports, counted from what was stored
    get("reports/scoreboard/{pnr}") { c -> ok(arr(listOf(scoreboardDetail(c, c.p(0))))) }
    get("reports/scoreboard") { c -> ok(arr(table("employees").all().flatMap { scoreboard(c, it.str("employeeNo")!!) })) }
    get("v1/reports/photo-ranking/{from}/{to}") { c ->
        val photos = table("files").all().filter {
            (it.str("mime_type") ?: "").startsWith("image") && (it.str("upload_time") ?: "").take(10) in c.p(0)..c.p(1)
        }.groupBy { it.str("uploader") ?: "" }.filterKeys { it.isNotEmpty() }
        ok(arr(photos.entries.sortedByDescending { it.value.size }.mapIndexed { i, (pnr, files) ->
            obj("rank" to i + 1, "employeeNo" to pnr.toLong(), "displayName" to (table("employees")[pnr]?.str("displayName") ?: ""),
                "photoCount" to files.size, "likeCount" to 0, "total" to files.size)
        }))
    }

    // vehicles and other resources
    get("v1/vehicles/select/all", list("vehicles"))
    post("v1/vehicles/create", create("vehicles"))
    post("v1/vehicles/edit", update("vehicles", null))
    for (path in listOf("v2/vehicles/state", "v2/vehicles/state/use", "v2/vehicles/state/gps")) post(path) { c ->
        val row = table("vehiclestates").put(c.body.deepCopy().apply { addProperty("pnr", c.pnr) })
        ok(obj("id" to row.long("id"), "ids" to listOf(row.long("id"))))
    }
}

/** The day's share of each goal for one employee, in ScoreboardListEntry's shape (fractions, as the list shows them). */
private fun StubServer.scoreboard(c: Call, pnr: String): List<JsonObject> {
    val detail = scoreboardDetail(c, pnr)
    val kpis = detail.getAsJsonObject("KPIs")
    fun share(vararg kpi: JsonObject) = kpi.sumOf { it.long("tracked")!! }.toDouble() / kpi.sumOf { it.long("goal")!! }
    val time = kpis.getAsJsonObject("timeTrackEvents").entrySet().map { it.value.asJsonObject }.toTypedArray()
    return listOf(obj("employeeNo" to pnr.toLong(), "date" to detail.str("date"), "KPIs" to obj(
        "timeTrackEvents" to share(*time), "media" to share(kpis.getAsJsonObject("media")),
        "incomingInvoices" to share(kpis.getAsJsonObject("incomingInvoices")), "documentation" to share(kpis.getAsJsonObject("documentation"))
    )))
}

/**
 * The day's indicators for one employee, in ScoreboardDetailEntry's shape: per indicator what was tracked, the goal
 * (office data: table "scoreboardgoals", rows {"id": "WORK", "goal": 8}; 1 where none is set) and the ids counted.
 */
private fun StubServer.scoreboardDetail(c: Call, pnr: String): JsonObject {
    val day = c.q("date") ?: LocalDate.now().toString()
    fun ids(name: String, who: String, date: String, also: (JsonObject) -> Boolean = { true }) = table(name).all()
        .filter { it.str(who) == pnr && (it.str(date) ?: "").take(10) == day && also(it) }.map { it.get(table(name).key) }
    fun kpi(goal: String, idsName: String, ids: List<Any?>) =
        obj("tracked" to ids.size, "goal" to (table("scoreboardgoals")[goal]?.long("goal") ?: 1), idsName to ids)
    val time = listOf("TRAVEL", "WORK", "PAUSE").map { s -> s to kpi(s, "uids", ids("hours", "pnr", "date") { it.str("status")?.uppercase() == s }) }
    return obj("employeeNo" to pnr.toLong(), "date" to day, "KPIs" to obj(
        "timeTrackEvents" to obj(*time.toTypedArray()), "media" to kpi("media", "fileIDs", ids("files", "uploader", "upload_time")),
        "incomingInvoices" to kpi("incomingInvoices", "invoiceIDs", ids("invoices", "createdBy", "rechdatum")),
        "documentation" to kpi("documentation", "documentationIDs", ids("documents", "author", "documentCreatedOn"))
    ))
}
