// Stand-in for the tenant REST server (see StubServer.kt): log-in, tokens, permissions, employees, teams,
// device registration.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID

/** Issues a new access/refresh token pair for the employee, in the shape that OAuthToken.persistToken reads. */
fun StubServer.tokens(pnr: Long): JsonObject {
    val access = UUID.randomUUID().toString()
    val refresh = UUID.randomUUID().toString()
    sessions[access] = Session(pnr, System.currentTimeMillis() + tokenSeconds * 1000)
    refreshTokens[refresh] = pnr
    val e = table("employees")[pnr]!!
    val picture = table("files").all().lastOrNull { it.str("rel_type") == "pnr" && it.str("rel_key") == "$pnr" }
    return obj(
        "oauth" to obj("access_token" to access, "expires_in" to tokenSeconds, "token_type" to "Bearer", "refresh_token" to refresh),
        "userInfo" to obj(
            "personalNo" to pnr, "firstName" to (e.str("firstName") ?: ""), "lastName" to (e.str("lastName") ?: ""),
            "displayName" to (e.str("displayName") ?: ""), "businessUnit" to (e.str("businessUnit") ?: ""),
            "profilePictureUrl" to (picture?.str("filepath") ?: ""), "userName" to e.str("userName")
        ),
        "permissions" to permissionsOf(pnr)
    )
}

/** The employee's own list, else that of the permission group the employee is in. */
fun StubServer.permissionsOf(pnr: Long): JsonArray {
    val e = table("employees")[pnr] ?: return JsonArray()
    e.get("permissions")?.takeIf { it.isJsonArray }?.let { return it.asJsonArray }
    val group = e.str("permissionGroupId")?.let { table("groups")[it] }
    return group?.get("permissions")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
}

/** The newest team that the employee leads, as the `lastTeam` list that TeamEntry.fromJson reads. */
fun StubServer.lastTeam(pnr: String): JsonArray {
    val team = table("teams").all().lastOrNull { it.str("team_leader") == pnr } ?: return JsonArray()
    val members = team.getAsJsonArray("team_members")?.map { obj("employeeNo" to it.asLong) } ?: emptyList()
    val resources = team.getAsJsonArray("resources")?.map { obj("resourceNo" to it.asLong) } ?: emptyList()
    return arr(members + resources)
}

fun StubServer.authRoutes() {
    route("POST", "login", open = true) { c ->
        val b = c.body
        when {
            b.str("grant_type") != "password" -> fail(400, "Unsupported grant type")
            // The log-in form and the re-login screen send the personnel number as the user name.
            b.str("username") !in listOf(userName, userPnr.toString()) || !isPassword(b.str("password")) -> fail(401, "Wrong user name or password")
            else -> ok(tokens(userPnr))
        }
    }
    route("POST", "login/refresh", open = true) { c ->
        // An unknown or spent refresh token is an OAuth "invalid_grant": 400, as the token endpoint answers it.
        refreshTokens.remove(c.body.str("refresh_token"))?.let { ok(tokens(it)) } ?: fail(400, "Invalid refresh token")
    }
    route("POST", "login/token/{token}", open = true) { c ->
        registerTokens.remove(c.p(0))?.let { ok(tokens(it)) } ?: fail(401, "Invalid register token")
    }
    post("user/verify") { c ->
        if (c.body.long("pnr") == userPnr && isPassword(c.body.str("password"))) ok() else fail(401, "Wrong credentials")
    }
    post("user/password") { c ->
        // A wrong current password is a bad request (400), not a failed authentication: the token itself is valid.
        if (c.pnr != userPnr || !isPassword(c.body.str("current_password"))) fail(400, "Wrong credentials")
        else { password = c.body.str("new_password")?.let { if (hashed) md5(it) else it } ?: password; ok() }
    }

    // permissions
    get("authorize/user/perm/{pnr}") { c -> ok(obj("permissions" to permissionsOf(c.p(0).toLong()))) }
    get("authorize/groups/{id}", list("groups"))
    post("authorize/groupusers", create("groupusers"))

    // device and usage records
    post("fcm/register", create("fcm") { c, row -> row.addProperty("pnr", c.pnr) })
    post("versions/{pnr}", create("versions") { c, row -> row.addProperty("pnr", c.p(0)) })
    get("version/unregister/{pnr}") { c ->
        table("fcm").all().filter { it.str("pnr") == c.p(0) }.forEach { table("fcm").remove(it.str("id")) }
        ok()
    }
    post("register/create", create("registrations"))

    // employees
    get("v3/employees", list("employees"))
    // attendance on a site: one record per employee, valid until the end of its day
    get("v3/employees/attendance") { c ->
        ok(arr(table("attendance").all().filter {
            val day = (it.str("registrationTime") ?: "").take(10)
            (c.q("fromDate") == null || day >= c.q("fromDate")!!.take(10)) && (c.q("toDate") == null || day <= c.q("toDate")!!.take(10)) &&
                (c.q("projectNo") == null || it.str("projectNo") == c.q("projectNo"))
        }))
    }
    post("v3/employees/attendance") { c ->
        val time = c.body.str("registrationTime") ?: nowUtc()
        ok(arr(c.body.getAsJsonArray("employees")?.map { e ->
            // the employee's record of that day takes the new state
            val row = table("attendance").put(obj(
                "id" to table("attendance").all().firstOrNull { it.long("employeeNo") == e.asLong && it.str("registrationTime")?.take(10) == time.take(10) }?.long("id"),
                "employeeNo" to e.asLong, "projectNo" to c.body.long("projectNo"), "state" to c.body.str("state"),
                "registrationTime" to time, "expirationTime" to "${time.take(10)}T23:59:59Z",
                "colorCode" to table("projects")[c.body.str("projectNo")]?.str("colorCode")
            ).withoutNulls())
            obj("id" to row.str("id"), "colorCode" to row.str("colorCode"), "expirationTime" to row.str("expirationTime"), "employeeNo" to e.asLong)
                .withoutNulls()
        } ?: emptyList()))
    }
    get("v3/employees/{pnr}", one("employees"))
    post("v3/employees") { c ->
        val row = table("employees").put(c.body.deepCopy())
        val token = UUID.randomUUID().toString()
        registerTokens[token] = row.long("employeeNo")!!
        ok(obj("employeeNo" to row.long("employeeNo"), "token" to token))
    }
    put("v3/employees/{pnr}", update("employees"))
    post("employees/edit") { c ->
        val row = table("employees")[c.body.str("employeeNo") ?: c.body.str("pnr") ?: c.pnr] ?: return@post notFound()
        // the new portal's owner sends "vorname" and "name" (postPersonalInfoToApi)
        renamed(c.body, mapOf("vorname" to "firstName", "name" to "lastName")).entrySet().forEach { (k, v) -> if (k != "employeeNo") row.add(k, v) }
        row.addProperty("displayName", "${row.str("firstName") ?: ""} ${row.str("lastName") ?: ""}".trim())
        ok(row)
    }
    put("employees/{pnr}/contracts/{id}/finish/{date}") { c ->
        table("employees")[c.p(0)]?.let { it.addProperty("validTo", c.p(2)); ok(it) } ?: notFound()
    }
    get("user/weblinks", list("weblinks"))

    // teams
    get("v2/team/{pnr}") { c -> ok(obj("lastTeam" to lastTeam(c.p(0)))) }
    get("team/{pnr}") { c ->
        val last = lastTeam(c.p(0))
        val inTeam = last.mapNotNull { it.asJsonObject.long("employeeNo") }.toSet()
        val others = table("employees").all().filter { it.long("employeeNo") !in inTeam }.map { obj("employeeNo" to it.long("employeeNo")) }
        ok(obj("lastTeam" to last, "available" to others, "remaining" to JsonArray()))
    }
    get("team/select/wo/{ktr}/{aanr}") { c ->
        table("teams").all().lastOrNull {
            it.str("ktr") == c.p(0) && it.str("aanr") == c.p(1) && (c.q("date") == null || it.str("date") == c.q("date"))
        }?.let { ok(obj("kolnr" to it.long("kolnr"))) } ?: notFound()
    }
    post("team/compose", create("teams"))
    post("team/recompose", update("teams", null))
    delete("team/{date}/{kolnr}", remove("teams") { it.p(1) })
}
