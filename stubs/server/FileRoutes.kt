// Stand-in for the tenant REST server (see StubServer.kt): photos and files, comments, chat rooms, the live
// ticker, documentation and feedback tickets.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class Part(val name: String, val filename: String?, val type: String?, val data: ByteArray)

/** The parts of a multipart/form-data body (Fuel's upload). */
fun multipart(c: Call): List<Part> {
    val boundary = c.headers.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
    if (boundary.isNullOrEmpty()) return emptyList()
    return String(c.bytes, Charsets.ISO_8859_1).split("--$boundary").drop(1).mapNotNull { raw ->
        if (raw.startsWith("--")) return@mapNotNull null
        val part = raw.removePrefix("\r\n")
        val split = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
        val head = part.substring(0, split).lines()
        val disposition = head.firstOrNull { it.startsWith("Content-Disposition", true) } ?: ""
        fun attr(name: String) = Regex("""(?:^|[; ])$name="([^"]*)"""").find(disposition)?.groupValues?.get(1)
        Part(
            attr("name") ?: "", attr("filename"),
            head.firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim(),
            part.substring(split + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        )
    }
}

/**
 * Records an entry of the live ticker, in the shape that LiveTickerEntry.fromJson reads: times to the second
 * (fromServerDateTimeRobust reads no fraction); [related] may name the entry's compoundKey.
 */
fun StubServer.ticker(action: String, origin: String, pnr: Long, target: Any?, vararg related: Pair<String, Any?>) {
    val time = OffsetDateTime.now(ZoneOffset.UTC).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    table("liveticker").put(obj(
        "compoundKey" to "$origin-$target-${seq.incrementAndGet()}", "timestamp" to time, "creationTime" to time,
        "employeeNo" to pnr, "action" to action, "origin" to origin, "targetID" to target?.toString(), *related
    ).withoutNulls())
}

/** Keeps an uploaded file; its form fields (UploadFileInfo) become the row that WorkingOrderFileEntry reads. */
fun StubServer.storeUpload(c: Call, defaults: Map<String, String> = emptyMap()): JsonObject? {
    val parts = multipart(c)
    val file = parts.firstOrNull { it.filename != null } ?: return null
    val fields = defaults + c.query + parts.filter { it.filename == null }.associate { it.name to String(it.data, Charsets.UTF_8) }
    val fid = seq.incrementAndGet()
    val type = file.type ?: "application/octet-stream"
    blobs["$fid"] = file.data to type
    val row = JsonObject()
    fields.forEach { (k, v) -> row.addProperty(k, v) }
    listOf("gpsLatitude", "gpsLongitude").forEach { k -> fields[k]?.toDoubleOrNull()?.let { row.addProperty(k, it) } }
    fields["uploader"]?.toLongOrNull()?.let { row.addProperty("uploader", it) }
    fields["group_ids"]?.let { ids -> row.add("group_ids", arr(ids.split(',').mapNotNull { it.trim().toLongOrNull() })) }
    val relType = fields["rel_type"] ?: ""
    val relKey = fields["rel_key"] ?: ""
    if (relType == "ktr" || relType == "ktr-aanr") {
        relKey.split('-').getOrNull(0)?.toLongOrNull()?.let { row.addProperty("projectNo", it) }
        relKey.split('-').getOrNull(1)?.toLongOrNull()?.let { row.addProperty("workingOrder", it) }
    }
    row.addProperty("fid", fid)
    row.addProperty("filename", fields["filename"] ?: file.filename)
    row.addProperty("filepath", "${c.base}files/raw/$fid")
    row.addProperty("thumb_path", "${c.base}files/raw/$fid")
    row.addProperty("mime_type", type)
    row.addProperty("upload_time", nowServer())
    row.addProperty("upload_timeUTC", nowUtc())
    if (!row.has("compoundKey")) row.addProperty("compoundKey", "$relType-$relKey-$fid")
    table("files").put(row)
    ticker("ADD", "files", row.long("uploader") ?: c.pnr, fid, "compoundKey" to row.str("compoundKey"), "relatedProject" to row.long("projectNo"),
        "relatedWorkingOrder" to row.long("workingOrder"), "filepath" to row.str("filepath"), "thumbpath" to row.str("thumb_path"))
    return row
}

/** Files of one relation, newest first, 50 to a page (page 0 or none: all). */
private fun StubServer.filesOf(c: Call, match: (JsonObject) -> Boolean): Reply {
    var files = rows(c, "files", "category").filter(match).filter { it.str("visible") != "false" }.reversed()
    c.q("fromDate")?.let { from -> files = files.filter { (it.str("upload_time") ?: "").take(10) >= from } }
    c.q("toDate")?.let { to -> files = files.filter { (it.str("upload_time") ?: "").take(10) <= to } }
    c.q("labelIds")?.takeIf { it.isNotBlank() }?.split(',')?.let { excluded ->
        files = files.filter { f -> f.getAsJsonArray("labelIds")?.none { it.asString in excluded } ?: true }
    }
    val page = c.q("page")?.toIntOrNull() ?: 0
    return ok(arr(if (page > 0) files.drop((page - 1) * 50).take(50) else files))
}

private fun StubServer.comment(c: Call, type: String, target: String): Reply {
    val row = table("comments").put(c.body.deepCopy().apply {
        addProperty("targetType", type); addProperty("targetId", target)
        if (!has("createdBy")) addProperty("createdBy", c.pnr)
        if (!has("createdOn")) addProperty("createdOn", nowServer())
    })
    // keyed "comments-<id>", as the app keys the entry of a comment it sent
    ticker("COMMENT", "comments", row.long("createdBy")!!, row.long("ID"), "compoundKey" to "comments-${row.long("ID")}", "description" to row.str("commentText"),
        "relatedChatRoom" to if (type == "chatroom") target.toLongOrNull() else null,
        "relatedProject" to if (type == "project") target.toLongOrNull() else null)
    // the poster reads the new comment's id as "commentId"
    return ok(row.deepCopy().apply { addProperty("commentId", row.long("ID")) })
}

/** A ticker entry with what the app's `expand` names: its project (and the project's year), customer and employee. */
private fun StubServer.expanded(entry: JsonObject): JsonObject = entry.deepCopy().apply {
    table("projects")[entry.str("relatedProject")]?.let { p ->
        addProperty("projectYear", p.long("fiscalYearKey"))
        add("project", obj("projectName" to (p.str("projectName") ?: "")))
        table("addresses")[p.str("customerNo")]?.let { add("customer", obj("searchName" to (it.str("searchName") ?: ""))) }
    }
    table("employees")[entry.str("employeeNo")]?.let { add("employee", obj("employeeDisplayName" to (it.str("displayName") ?: ""))) }
}

/** A comment's createdOn (the server's "yyyy-MM-dd HH:mm:ss" in its zone, or ISO as the app sends it) in ISO UTC, as the ticker sends times. */
private fun utc(time: String?) = time?.let { runCatching { OffsetDateTime.parse(it) }.getOrNull() ?: LocalDateTime.parse(it.replace(' ', 'T')).atZone(ZoneId.systemDefault()).toOffsetDateTime() }
    ?.atZoneSameInstant(ZoneOffset.UTC)?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

private fun StubServer.comments(type: String, target: String) =
    table("comments").all().filter { it.str("targetType") == type && it.str("targetId") == target }

/** A chat room in ChatRoomEntry's shape: members with their names, messages (comments and files) as live-ticker entries. */
private fun StubServer.room(room: JsonObject, lastOnly: Boolean): JsonObject = room.deepCopy().apply {
    add("currentMembers", arr(room.getAsJsonArray("currentMembers")?.map { m ->
        obj("memberId" to m.asLong, "displayName" to (table("employees")[m.asString]?.str("displayName") ?: ""), "joined" to room.str("createdOn"))
    } ?: emptyList()))
    // a project's own room (id -projectNo, as the app addresses it) holds the project's comments
    val id = room.long("id")!!
    val messages = (if (id < 0) comments("project", "${-id}") else comments("chatroom", "$id")).map {
        obj("compoundKey" to "comments-${it.str("ID")}", "timestamp" to utc(it.str("createdOn")), "employeeNo" to it.long("createdBy"),
            "action" to "COMMENT", "origin" to "comments", "description" to it.str("commentText"), "targetID" to it.str("ID"),
            "relatedChatRoom" to room.long("id"))
    } + table("files").all().filter { it.str("rel_type") == "chat_room" && it.str("rel_key") == room.str("id") }.map {
        // under the file's compoundKey, the id the uploader gives its entry
        obj("compoundKey" to it.str("compoundKey"), "timestamp" to it.str("upload_timeUTC"), "employeeNo" to it.long("uploader"),
            "action" to "ADD", "origin" to "files", "description" to it.str("description"), "targetID" to it.str("fid"),
            "filepath" to it.str("filepath"), "thumbpath" to it.str("thumb_path"), "relatedChatRoom" to room.long("id"))
    }.sortedBy { it.str("timestamp") ?: "" }
    add("messages", arr((if (lastOnly) messages.takeLast(1) else messages).map { it.withoutNulls() }))
}

/** The last message of project [ktr]'s room, the room its rows' chat row opens, in the shape LastCommentParser reads. */
fun StubServer.lastComment(ktr: Long?): JsonObject? = ktr?.let { room(obj("id" to -it), true).getAsJsonArray("messages").lastOrNull()?.asJsonObject }?.let { m ->
    obj("employeeNo" to m.long("employeeNo"), "employeeDisplayName" to (table("employees")[m.str("employeeNo")]?.str("displayName") ?: ""),
        "text" to (m.str("description") ?: ""), "type" to if (m.str("origin") == "files") "IMAGE" else "TEXT", "timestamp" to m.str("timestamp"))
}

/** A posted document (DocumentEntry.toJson) in the shape that DocumentEntry.fromJson reads. */
private fun StubServer.document(c: Call, schemaId: String, doc: JsonObject): JsonObject {
    val schema = table("schemas")[schemaId]
    // the schema's rows, as the app's template reader reads them (DynamicDocumentationTemplateEntry: "children")
    val positions = schema?.getAsJsonArray("children")?.map { it.asJsonObject }?.associateBy { it.str("id") } ?: emptyMap()
    val children = c.body.getAsJsonArray("reportedValues")?.map { v ->
        val value = v.asJsonObject.get("value")
        (positions[v.asJsonObject.str("id")]?.deepCopy() ?: JsonObject()).apply {
            add("id", v.asJsonObject.get("id"))
            if (!has("required")) addProperty("required", false)
            add("reportedValues", if (value?.isJsonArray == true) value else arr(listOf(value)))
        }
    }
    return doc.apply {
        addProperty("documentSchemaId", schemaId.toLongOrNull())
        addProperty("title", schema?.str("name") ?: "")
        c.body.get("author")?.let { add("author", it) }
        c.body.get("originDocumentId")?.let { add("originDocumentId", it) }
        c.body.str("rel_type")?.let { addProperty("documentRelType", it) }
        c.body.str("rel_key1")?.let { addProperty("documentRelKey1", it) }
        c.body.str("rel_key2")?.let { addProperty("documentRelKey2", it) }
        c.body.str("createdOn")?.let { addProperty("documentCreatedOn", it) }
        c.body.get("labelIds")?.let { add("labelIds", it) }
        children?.let { add("children", arr(it)) }
    }
}

fun StubServer.fileRoutes() {
    // files
    post("files") { c -> storeUpload(c)?.let { ok(it) } ?: fail(400, "No file") }
    post("user/{pnr}/files/profile_picture") { c ->
        storeUpload(c, mapOf("rel_type" to "pnr", "rel_key" to c.p(0), "category" to "profile_picture"))?.let { ok(it) } ?: fail(400, "No file")
    }
    post("feedbacks/upload_image") { c ->
        storeUpload(c, mapOf("rel_type" to "feedback"))?.let { ok(obj("markdown" to "![${it.str("filename")}](${it.str("filepath")})")) } ?: fail(400, "No file")
    }
    get("files/raw/{fid}") { c -> blobs[c.p(0)]?.let { (data, type) -> Reply(200, data, type) } ?: notFound() }
    get("files/single/{fid}", one("files"))
    // the shapes of an annotated file (the app asks with the annotated fid and reads fidUnmodified and shapes)
    get("files/{fid}/shapes") { c ->
        table("shapes").all().lastOrNull { it.str("fidAnnotated") == c.p(0) || it.str("fidUnmodified") == c.p(0) }?.let { ok(it) } ?: notFound()
    }
    get("user/{pnr}/files") { c -> filesOf(c) { it.str("rel_type") == "pnr" && it.str("rel_key") == c.p(0) } }
    get("files/ktr/{ktr}") { c -> filesOf(c) { it.str("projectNo") == c.p(0) } }
    for (path in listOf("files/{relType}/{relKey}", "v1/files/{relType}/{relKey}")) get(path) { c ->
        filesOf(c) { it.str("rel_type") == c.p(0) && it.str("rel_key") == c.p(1) }
    }
    post("files/delete") { c ->
        val fids = c.body.get("fid")?.let { if (it.isJsonArray) it.asJsonArray.map { f -> f.asString } else listOf(it.asString) } ?: emptyList()
        fids.forEach { table("files").remove(it); blobs.remove(it) }
        ok(obj("deleted" to fids))
    }
    for (path in listOf("files/edit_info", "v1/files/edit_info", "v1/files/rotate")) post(path) { c ->
        val file = table("files")[c.body.str("fid")] ?: return@post notFound()
        c.body.entrySet().forEach { (k, v) -> if (k != "fid") file.add(k, v) }
        ok(file)
    }
    post("files/shapes", create("shapes"))

    // comments
    for ((type, prefix) in listOf("file" to "v1/files/single", "employee" to "v3/employees", "vehicle" to "v1/vehicles")) {
        get("$prefix/{id}/comments") { c -> ok(arr(comments(type, c.p(0)))) }
        post("$prefix/{id}/comment") { c -> comment(c, type, c.p(0)) }
    }
    post("v1/projects/{id}/comment") { c -> comment(c, "project", c.p(0)) }
    post("v1/chatRooms/{id}/comment") { c -> if (c.p(0).startsWith("-")) comment(c, "project", c.p(0).drop(1)) else comment(c, "chatroom", c.p(0)) }
    put("v1/comments/{id}", update("comments"))
    delete("v1/comments/{id}", remove("comments"))

    // chat rooms
    get("v1/chatrooms") { c ->
        c.q("id")?.takeIf { it.startsWith("-") }?.let { id ->
            val project = table("projects")[id.drop(1)] ?: return@get ok(arr(emptyList()))
            return@get ok(arr(listOf(room(obj("id" to id.toLong(), "name" to project.str("projectName"), "rel_type" to "ktr", "rel_key" to id.drop(1)), false))))
        }
        val member = c.q("member")
        val rooms = table("chatrooms").all().filter { r ->
            (c.q("id") == null || r.str("id") == c.q("id")) &&
                (member == null || r.getAsJsonArray("currentMembers")?.any { it.asString == member } == true) &&
                (c.q("rel_type") == null || r.str("rel_type") == c.q("rel_type")) &&
                (c.q("rel_key") == null || r.str("rel_key") == c.q("rel_key")) &&
                (c.q("rel_key2") == null || r.str("rel_key2") == c.q("rel_key2"))
        }
        ok(arr(rooms.map { room(it, c.q("type") == "lastComment") }))
    }
    post("v1/chatrooms") { c ->
        val row = table("chatrooms").put(c.body.deepCopy().apply { addProperty("createdOn", nowServer()); addProperty("createdBy", c.pnr) })
        ok(arr(listOf(room(row, false))))
    }
    put("v1/chatrooms/{id}") { c ->
        val row = table("chatrooms")[c.p(0)] ?: return@put notFound()
        c.body.entrySet().forEach { (k, v) -> if (k != "id") row.add(k, v) }
        ok(arr(listOf(room(row, false))))
    }
    delete("v1/chatrooms", remove("chatrooms") { it.q("chatRoomId") })

    // live ticker
    get("v2/reports/liveTicker") { c ->
        ok(arr(table("liveticker").all().filter {
            val day = (it.str("timestamp") ?: "").take(10)
            (c.q("fromDate") == null || day >= c.q("fromDate")!!) && (c.q("toDate") == null || day <= c.q("toDate")!!)
        }.map { expanded(it) }))
    }
    get("reports/liveTicker") { c ->
        ok(arr(table("liveticker").all().filter {
            (c.q("projectNo") == null || it.str("relatedProject") == c.q("projectNo")) &&
                (c.q("lastUpdateTimeStamp") == null || (it.str("timestamp") ?: "") > c.q("lastUpdateTimeStamp")!!)
        }))
    }

    // documentation
    get("documentation/schemas", list("schemas"))
    // one schema as a template (DynamicDocumentationTemplateEntry.fromJson reads schemaId and title)
    get("documentation/schemas/{id}") { c ->
        table("schemas")[c.p(0)]?.let { ok(it.deepCopy().apply { addProperty("schemaId", long("id")); addProperty("title", str("name")) }) } ?: notFound()
    }
    get("documentation/defaultDocuments", list("defaultdocuments"))
    get("workflows/automation", list("workflows"))
    get("v1/documentation/availableActions/all", list("availableactions"))
    get("v1/status/{relType}") { c -> ok(arr(table("entitystatus").all().filter { it.str("relType") == null || it.str("relType") == c.p(0) })) }
    get("documentation/{relType}/{relKey1}") { c ->
        ok(arr(table("documents").all().filter {
            it.str("documentRelType") == c.p(0) && it.str("documentRelKey1") == c.p(1) &&
                (c.q("rel_key2") == null || it.str("documentRelKey2") == c.q("rel_key2"))
        }))
    }
    post("documentation/{schemaId}") { c ->
        val localId = seq.incrementAndGet()
        val doc = table("documents").put(document(c, c.p(0), obj("documentId" to "$localId", "localId" to localId)))
        ok(obj("documentationId" to doc.str("documentId"), "localId" to localId, "group_ids" to (doc.get("group_ids") ?: JsonArray()),
            "labelIds" to (doc.get("labelIds") ?: JsonArray()), "availableActions" to JsonArray()))
    }
    put("v2/documentation/{id}") { c ->
        val doc = table("documents")[c.p(0)] ?: return@put notFound()
        if (c.body.has("reportedValues")) document(c, doc.str("documentSchemaId") ?: "", doc)
        listOf("labelIds", "group_ids").forEach { k -> c.body.get(k)?.let { doc.add(k, it) } }
        ok(doc)
    }

    // feedback tickets
    get("feedbacks/android") { c ->
        val state = c.q("state") ?: "all"
        ok(arr(table("feedbacks").all().filter { state == "all" || it.str("state") == state }))
    }
    post("feedbacks") { c ->
        ok(table("feedbacks").put(obj(
            "title" to (c.body.str("title") ?: ""), "description" to (c.body.str("description") ?: ""), "date" to nowServer(),
            "comments_count" to 0, "state" to "opened", "platform" to c.body.str("platform"), "author" to c.pnr
        )))
    }
    get("feedbacks/comments") { c -> ok(arr(table("feedbackcomments").all().filter { it.str("iid") == c.q("iid") })) }
    post("feedbacks/comments") { c ->
        val issue = table("feedbacks")[c.body.str("iid")] ?: return@post notFound()
        issue.addProperty("comments_count", (issue.long("comments_count") ?: 0) + 1)
        // "images": the addresses of the markdown images in the comment (FeedbackCommentEntry reads the array)
        val body = c.body.str("comment") ?: ""
        ok(table("feedbackcomments").put(obj(
            "iid" to issue.long("iid"), "body" to body, "date" to nowServer(),
            "author" to (table("employees")[c.pnr]?.str("displayName") ?: ""),
            "images" to Regex("""!\[[^]]*]\(([^)]+)\)""").findAll(body).map { it.groupValues[1] }.toList()
        )))
    }
}
