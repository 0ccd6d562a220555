// Stand-in for the tenant's REST server (the base URL the app keeps in Prefs.externalUrl), which can't be
// had. It listens on 127.0.0.1, keeps its data in memory and answers the endpoints that the app's own code
// calls, with the JSON shapes that the app's readers read. Routes: the *Routes.kt files beside this one.
//   start:  java -cp <app class path> -Dstub.server.port=8089 -Dstub.server.password=SECRET server.StubServerKt
//   in-process:  server.start(port, password)  -> com.sun.net.httpserver.HttpServer (stop(0) ends it)
// Settings (system property stub.server.X or environment STUB_SERVER_X): port, user, password, pnr,
// firstname, lastname, permissions (comma list), tokenseconds, seed (a JSON file {"table": [rows]});
// for the other servers that it answers too (HostRoutes.kt): latestversion, updatenotes, manuals, invitation.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong

fun setting(name: String, default: String): String =
    System.getProperty("stub.server.$name") ?: System.getenv("STUB_SERVER_${name.uppercase()}") ?: default

fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toIntOrNull() ?: setting("port", "8089").toInt()
    start(port)
    println("Stub REST server on http://127.0.0.1:$port/index.php/ (user ${setting("user", "demo")})")
}

/** Starts a server with a fresh in-memory store; returns it so that the caller can stop it. */
fun start(port: Int = setting("port", "8089").toInt(), password: String? = null): HttpServer {
    val secret = password ?: System.getProperty("stub.server.password") ?: System.getenv("STUB_SERVER_PASSWORD")
        ?: UUID.randomUUID().toString().take(8).also { println("stub.server.password not set; this run's password: $it") }
    val api = StubServer(secret).apply { hostRoutes() }
    setting("seed", "").takeIf { it.isNotBlank() }?.let { api.seed(File(it).readText()) }
    return HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        // a portal registered here (HostRoutes.kt) is a tenant of its own, named by the principal header
        createContext("/") { ex ->
            (ex.requestHeaders.getFirst("principal")?.let { api.tenants[it] }?.takeIf { ex.requestURI.path.startsWith("/index.php/") } ?: api).handle(ex)
        }
        executor = Executors.newFixedThreadPool(8) { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        start()
    }
}

// ---------------------------------------------------------------- requests and replies

class Call(
    val method: String, val path: String, val params: List<String>, val query: Map<String, String>,
    val headers: Headers, val bytes: ByteArray, val pnr: Long, val base: String
) {
    val json: JsonElement by lazy {
        if (bytes.isEmpty()) JsonObject() else JsonParser.parseString(String(bytes, Charsets.UTF_8))
    }
    val body: JsonObject get() = json as? JsonObject ?: JsonObject()
    val list: List<JsonObject> get() = (json as? JsonArray)?.mapNotNull { it as? JsonObject } ?: listOf(body)
    fun p(i: Int) = params[i]
    fun q(name: String) = query[name]
}

class Reply(val status: Int, val bytes: ByteArray, val type: String = "application/json; charset=utf-8")

fun ok(e: JsonElement = JsonObject()) = Reply(200, e.toString().toByteArray())
fun fail(status: Int, message: String) = Reply(status, obj("error" to obj("message" to message)).toString().toByteArray())
fun notFound() = fail(404, "Not found")

fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply { pairs.forEach { (k, v) -> add(k, json(v)) } }
/** The object without its null members, for readers that take a present key as a value. */
fun JsonObject.withoutNulls(): JsonObject = apply { entrySet().removeIf { it.value.isJsonNull } }
fun arr(items: Iterable<Any?>) = JsonArray().apply { items.forEach { add(json(it)) } }
fun json(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Iterable<*> -> arr(v)
    else -> JsonPrimitive(v.toString())
}

fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString
fun JsonObject.long(key: String): Long? = str(key)?.toDoubleOrNull()?.toLong()
fun nowUtc(): String = OffsetDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
fun md5(s: String): String = java.security.MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
fun nowServer(): String = OffsetDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

// ---------------------------------------------------------------- store

/** One resource type: rows keyed by the id field that the app's reader reads. */
class Table(val key: String, private val seq: AtomicLong) {
    val rows = LinkedHashMap<String, JsonObject>()
    fun all() = rows.values.toList()
    operator fun get(id: Any?) = rows[id.toString()]

    /** Stores the row; a row without an id (or with 0 / -1) gets the next one. */
    fun put(row: JsonObject): JsonObject {
        val id = row.str(key)
        if (id.isNullOrBlank() || id == "0" || id == "-1" || id.startsWith("-")) row.addProperty(key, seq.incrementAndGet())
        rows[row.str(key)!!] = row
        return row
    }

    fun remove(id: Any?) = rows.remove(id.toString())
}

class Session(val pnr: Long, val expires: Long)

// ---------------------------------------------------------------- the server

/** One tenant; [hashed]: its [password] is kept as the MD5 hex that the registration sends. */
class StubServer(
    var password: String, val userPnr: Long = setting("pnr", "1001").toLong(), val userName: String = setting("user", "demo"),
    val hashed: Boolean = false
) {
    val seq = AtomicLong(1000)
    private val tables = HashMap<String, Table>()
    val sessions = HashMap<String, Session>()
    val refreshTokens = HashMap<String, Long>()
    val registerTokens = HashMap<String, Long>()
    val blobs = HashMap<String, Pair<ByteArray, String>>()
    val routes = mutableListOf<Route>()
    val tenants = java.util.concurrent.ConcurrentHashMap<String, StubServer>()
    val tokenSeconds = setting("tokenseconds", "3600").toLong()
    val permissions: List<String> = setting(
        "permissions",
        "tab_projects,tab_internal,adm_wo,adm_wo_view,adm_wo_create,adm_wo_edit,wo_show_all,wo_show_mine," +
            "adm_project_create,adm_cust,adm_suppliers,adm_address,adm_partners_view,acc_invoices,acc_invoices_create," +
            "adm_contact_event_view,adm_contact_event_create,adm_contact_event_edit,adm_contact_event_delete,adm_secbox," +
            "adm_standalone_travel,tab_quotation_requests,hours_add_driver_logbook,matrix_measurement,user_web_view"
    ).split(',').map { it.trim() }.filter { it.isNotEmpty() }

    /** The id field of each table, as the app's reader reads it; other tables use "id". */
    private val keys = mapOf(
        "employees" to "employeeNo", "teams" to "kolnr", "files" to "fid", "projects" to "projectNo",
        "workingorders" to "uniqueKey", "hours" to "uid", "feedbacks" to "iid", "feedbackcomments" to "id",
        "comments" to "ID", "addresses" to "id", "partners" to "key", "contactevents" to "contactEventId",
        "vehicles" to "rnr", "businessunits" to "businessUnitKey", "documents" to "documentId",
        "quotationrequests" to "requestNo", "invoices" to "belegnr", "taxes" to "key", "scaffolds" to "intnr",
        "deliverynotes" to "deliveryNoteId", "shapes" to "fidUnmodified", "liveticker" to "compoundKey"
    )

    fun table(name: String) = tables.getOrPut(name) { Table(keys[name] ?: "id", seq) }

    fun isPassword(sent: String?) = (if (hashed) sent?.let(::md5) else sent) == password

    init {
        table("employees").put(
            obj(
                "employeeNo" to userPnr, "firstName" to setting("firstname", "Demo"), "lastName" to setting("lastname", "User"),
                "displayName" to "${setting("firstname", "Demo")} ${setting("lastname", "User")}", "businessUnit" to "",
                "userName" to userName, "permissions" to permissions
            )
        )
        // numbers handed out later must not repeat the user's own
        seq.updateAndGet { maxOf(it, userPnr) }
        authRoutes(); workRoutes(); fileRoutes(); officeRoutes()
    }

    /** Loads rows of the given tables, e.g. documentation schemas or tax rates that only the office can create. */
    fun seed(text: String) = synchronized(this) {
        JsonParser.parseString(text).asJsonObject.entrySet().forEach { (name, rows) ->
            val t = tables[name] ?: table(name)
            rows.asJsonArray.forEach { t.put(it.asJsonObject) }
        }
    }

    // ------------------------------------------------------------ routing

    class Route(val method: String, pattern: String, var open: Boolean, val handler: (Call) -> Reply) {
        val regex = Regex(
            "^" + pattern.split("/").joinToString("/") { if (it.startsWith("{")) "([^/]+)" else Regex.escape(it) } + "$",
            RegexOption.IGNORE_CASE
        )
    }

    fun route(method: String, pattern: String, open: Boolean = false, handler: (Call) -> Reply) {
        routes += Route(method, pattern, open, handler)
    }

    fun get(pattern: String, h: (Call) -> Reply) = route("GET", pattern, handler = h)
    fun post(pattern: String, h: (Call) -> Reply) = route("POST", pattern, handler = h)
    fun put(pattern: String, h: (Call) -> Reply) = route("PUT", pattern, handler = h)
    fun delete(pattern: String, h: (Call) -> Reply) = route("DELETE", pattern, handler = h)

    fun handle(ex: HttpExchange) {
        val reply = try {
            synchronized(this) { dispatch(ex) }
        } catch (e: com.google.gson.JsonParseException) {
            fail(400, "Malformed JSON: ${e.message}")
        } catch (e: Exception) {
            fail(500, e.toString())
        }
        ex.responseHeaders.add("Content-Type", reply.type)
        if (ex.requestMethod == "HEAD") {
            ex.responseHeaders.add("Content-Length", reply.bytes.size.toString())
            ex.sendResponseHeaders(reply.status, -1)
        } else {
            ex.sendResponseHeaders(reply.status, if (reply.bytes.isEmpty()) -1 else reply.bytes.size.toLong())
            ex.responseBody.use { it.write(reply.bytes) }
        }
        ex.close()
    }

    private fun dispatch(ex: HttpExchange): Reply {
        val path = ex.requestURI.rawPath.split('/').filter { it.isNotEmpty() }
            .map { URLDecoder.decode(it, "UTF-8") }.filter { it != "index.php" }
            .joinToString("/")
        val query = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val method = if (ex.requestMethod == "HEAD") "GET" else ex.requestMethod
        val candidates = routes.filter { it.regex.matches(path) }
        if (candidates.isEmpty()) return notFound()
        val route = candidates.firstOrNull { it.method == method } ?: return fail(405, "Method not allowed")
        val bytes = ex.requestBody.readBytes()
        var pnr = 0L
        if (!route.open) {
            val token = ex.requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")
            val session = sessions[token]
            if (session == null || session.expires < System.currentTimeMillis()) return fail(401, "Invalid or expired token")
            pnr = session.pnr
        }
        val params = route.regex.find(path)!!.groupValues.drop(1)
        val base = "http://${ex.requestHeaders.getFirst("Host") ?: "127.0.0.1"}/index.php/"
        return route.handler(Call(method, path, params, query, ex.requestHeaders, bytes, pnr, base))
    }

    // ------------------------------------------------------------ generic handlers

    /** Rows of a table, narrowed by `filter[field][op]=value` and by the plain query fields named in [by]. */
    fun rows(c: Call, name: String, vararg by: String): List<JsonObject> = table(name).all().filter { row ->
        c.query.all { (k, v) ->
            val m = Regex("""filter\[(\w+)]\[(\w+)]""").matchEntire(k)
            when {
                m != null -> matches(row.str(m.groupValues[1]), m.groupValues[2], v)
                k in by -> matches(row.str(k), "eq", v)
                else -> true
            }
        }
    }

    /** A row without the field is not narrowed by it. */
    private fun matches(field: String?, op: String, value: String): Boolean {
        if (field == null) return true
        val a = field.toDoubleOrNull()
        val b = value.toDoubleOrNull()
        val datePrefix = Regex("""\d{4}-\d{2}-\d{2}.*""")
        val cmp = when {
            a != null && b != null -> a.compareTo(b)
            datePrefix.matches(field) && datePrefix.matches(value) -> field.take(10).compareTo(value.take(10))
            else -> field.compareTo(value)
        }
        return when (op) {
            "eq" -> cmp == 0; "ne", "neq" -> cmp != 0; "lt" -> cmp < 0; "lte" -> cmp <= 0
            "gt" -> cmp > 0; "gte" -> cmp >= 0; "in" -> value.split(',').contains(field); else -> true
        }
    }

    fun list(name: String, vararg by: String): (Call) -> Reply = { c -> ok(arr(rows(c, name, *by))) }
    fun one(name: String, param: Int = 0): (Call) -> Reply = { c -> table(name)[c.p(param)]?.let { ok(it) } ?: notFound() }

    /** Stores the posted object (each one of a posted array) and answers with what was stored. */
    fun create(name: String, fill: (Call, JsonObject) -> Unit = { _, _ -> }): (Call) -> Reply = { c ->
        val stored = c.list.map { row -> row.deepCopy().also { fill(c, it); table(name).put(it) } }
        ok(if (c.json is JsonArray) arr(stored) else stored.first())
    }

    /** Merges the sent fields into the row named by the path's first parameter (or by the body's [field], the table's key unless given). */
    fun update(name: String, param: Int? = 0, field: String? = null): (Call) -> Reply = { c ->
        val t = table(name)
        val id = param?.let { c.p(it) } ?: c.body.str(field ?: t.key)
        t[id]?.let { row -> c.body.entrySet().forEach { (k, v) -> if (k != t.key) row.add(k, v) }; ok(row) } ?: notFound()
    }

    fun remove(name: String, id: (Call) -> String? = { it.p(0) }): (Call) -> Reply = { c ->
        table(name).remove(id(c))?.let { ok(obj("deleted" to it.str(table(name).key))) } ?: notFound()
    }

    fun renamed(row: JsonObject, names: Map<String, String>) = JsonObject().apply {
        row.entrySet().forEach { (k, v) -> add(names[k] ?: k, v) }
    }

    fun aliases(c: Call): Map<String, String> = (c.q("alias") ?: "").split(',').filter { ':' in it }
        .associate { it.substringBefore(':') to it.substringAfter(':') }
}
