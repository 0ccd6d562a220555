// Stand-in for the servers other than the tenant's that the app calls at fixed URLs (each read from a Prefs
// setting whose default is that URL): registration, crash feedback, update check, update notes, manuals and
// usage logging. Each is answered under /<its host name>/index.php/ on the tenant stand-in's port, e.g.
// http://127.0.0.1:8089/api.feedback.example/index.php/. A portal registered here becomes a tenant of its
// own on the tenant URL (the new portals' host, api.company.example): requests with its principal go to it.
// Settings (see StubServer.kt): latestversion (the version code the update check reports), updatenotes (a
// JSON file of the update notes, as UpdateNotesHeadMapper reads them), manuals (a folder of manual_<lang>.pdf),
// invitation (ID/PASSWORD/PRINCIPAL: the invitation that joins the tenant PRINCIPAL on the tenant stand-in).
package server

import com.google.gson.JsonParser
import java.io.File
import java.util.Base64
import java.util.UUID
import org.cryptonode.jncryptor.AES256JNCryptor

fun StubServer.hostRoutes() {
    fun open(method: String, pattern: String, h: (Call) -> Reply) = route(method, pattern, open = true, handler = h)
    fun principal(email: String?) = table("principals").all().firstOrNull { it.str("email").equals(email, ignoreCase = true) }

    // registration of a new portal: check the email, create, confirm
    val register = "api.scaffold-service.example"
    open("GET", "$register/principals/checkemail/{email}") { c ->
        ok(arr(listOfNotNull(principal(c.p(0))).map { obj("principal_key" to it.str("principal_key")) }))
    }
    open("POST", "$register/principals") { c ->
        val company = c.body.str("company_name") ?: ""
        if (principal(c.body.str("email")) != null) return@open fail(409, "The email is already registered")
        val row = table("principals").put(c.body.deepCopy().apply { addProperty("confirmation_code", UUID.randomUUID().toString().take(8)) })
        row.addProperty("principal_key", company.lowercase().filter { it in 'a'..'z' || it in '0'..'9' } + row.str("id"))
        ok(obj("confirm_link" to "${row.str("principal_key")}/${row.str("confirmation_code")}"))
    }
    open("POST", "$register/principals/confirm") { c ->
        val key = c.body.str("principal_key") ?: ""
        val row = table("principals").all().firstOrNull { it.str("principal_key") == key }
        if (row == null || row.str("confirmation_code") != c.body.str("confirmation_code")) {
            return@open ok(obj("status" to false, "message" to "Unknown portal or confirmation code"))
        }
        tenants.getOrPut(key) {
            StubServer(row.str("passwd") ?: "", userPnr = 1, userName = row.str("email") ?: "", hashed = true).apply {
                table("addresses").put(obj("id" to 1, "addressType" to "addresses", "name" to row.str("company_name")))
                // the owner's personal data is sent before the first log-in, without a token (postPersonalInfoToApi)
                routes.filter { it.method == "POST" && it.regex.matches("employees/edit") || it.method == "PUT" && it.regex.matches("addresses/1") }
                    .forEach { it.open = true }
            }
        }
        ok(obj("status" to true, "message" to "The portal $key is ready"))
    }
    // an invitation: the tenant's configuration as its QR code holds it (principal and REST URL), encrypted as the app decodes it
    open("GET", "$register/v1/app/configByInvitation/{id}/{password}") { c ->
        val (id, password, principal) = (setting("invitation", "").split("/") + listOf("", "")).take(3)
        if (id.isEmpty() || c.p(0) != id || c.p(1) != password) return@open fail(404, "Unknown invitation")
        val config = AES256JNCryptor(2000).encryptData("$principal\n${c.base}".toByteArray(), "QR_CODE_PASSWORD_PLACEHOLDER".toCharArray())
        ok(obj("configurationString" to Base64.getEncoder().encodeToString(config)))
    }

    // crash reports (OwnCustomCrashActivity), kept for reading back
    open("POST", "api.feedback.example/feedbacks", create("crashreports") { _, row -> row.addProperty("date", nowServer()) })
    open("GET", "api.feedback.example/feedbacks", list("crashreports"))

    // the update check and the update notes
    open("GET", "api.vendor.example/appversions/Android/{app}/{track}") { _ ->
        setting("latestversion", "").takeIf { it.isNotBlank() }?.let { ok(obj("latestVersion" to it)) } ?: notFound()
    }
    open("GET", "api.backend.example/v1/appversions/Android/{app}/{version}/{principal}/updateNotesAds") { _ ->
        setting("updatenotes", "").takeIf { it.isNotBlank() }?.let { ok(JsonParser.parseString(File(it).readText())) } ?: notFound()
    }

    // the user manual, one PDF per language
    open("GET", "api.manuals.example/user_manuals/apps/{file}") { c ->
        setting("manuals", "").takeIf { it.isNotBlank() && Regex("""manual_\w+\.pdf""").matches(c.p(0)) }
            ?.let { File(it, c.p(0)) }?.takeIf { it.isFile }?.let { Reply(200, it.readBytes(), "application/pdf") } ?: notFound()
    }

    // usage logging
    open("POST", "api.sitetools.example/logging", create("logging"))
}
