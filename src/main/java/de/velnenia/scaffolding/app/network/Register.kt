/*
 * Wraps the registration server's HTTP endpoints, which check an email, register and confirm a
 * principal, and fetch a configuration by invitation. Every call builds its URL from
 * Prefs.registrationUrl, sends the same fixed header, and awaits a JSON reply through Fuel. A
 * reply counts only when both the HTTP status and the parse result succeed. Otherwise
 * errorMessage(result) becomes an ApiResponse error. A successful reply that lacks the expected
 * field yields an error with no message.
 */
package de.velnenia.scaffolding.app.network

import android.net.Uri
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonObject
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.dialogs.InvitationCredentials
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.errorMessage
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrNull
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import de.velnenia.scaffolding.app.utilities.toMd5

object Register {

    /**
     * Sent unchanged with every request in this object.
     */
    private val defaultHeaders = mapOf("principal" to "master_principal")

    suspend fun checkEmailForRegisterAtApi(email: String) : ApiResponse<String> {
        // The email is interpolated straight into the path, so it is not URL-encoded here, unlike
        // the invitation credentials below.
        val (_, response, result) = Fuel.get("${Prefs.registrationUrl}principals/checkemail/$email").header(defaultHeaders).awaitJson()
        return if(response.isSuccessful && result is Result.Success) {
            // The body is expected to be an array, and only its first element's principal_key is
            // used; an empty array or a missing key leads to ApiResponse.error().
            val key = result.get().toArrayWithJsonObjects().firstOrNull()?.getStringOrNull("principal_key")
            key?.let {
                ApiResponse.Success(it)
            } ?: ApiResponse.error()
        } else ApiResponse.error(errorMessage(result))
    }

    suspend fun confirmPrincipal(principal : String, confirmationCode : String) : ApiResponse<PrincipalConfirmation> {
        // Fuel timeouts are in milliseconds, so confirmation waits up to 80 seconds.
        val (_, response, result) = Fuel.post("${Prefs.registrationUrl}principals/confirm").timeout(80000).body(
            jsonObject("principal_key" to principal,
            "confirmation_code" to confirmationCode)
        ).header(defaultHeaders).awaitJson()

        return if(response.isSuccessful && result is Result.Success) {
            val data = result.get().obj()
            // A false status is still returned as a success, so callers must check
            // PrincipalConfirmation's status, not just the response type.
            val (status, message) = data.getBoolean("status") to data.getString("message")
            ApiResponse.success(PrincipalConfirmation(status, message))
        } else ApiResponse.error(errorMessage(result))
    }

    suspend fun getConfigurationByInvitation(credentials: InvitationCredentials) : ApiResponse<String> {
        // appendPath encodes each segment, so an id or password containing '/' or spaces stays a
        // single path segment.
        val uri = Uri.parse(Prefs.registrationUrl)
                .buildUpon()
                .appendPath("v1")
                .appendPath("app")
                .appendPath("configByInvitation")
                .appendPath(credentials.id)
                .appendPath(credentials.password)
                .build()

        val (_, response, result) = Fuel.get(uri.toString()).header(defaultHeaders).awaitJson()

        return if(response.isSuccessful && result is Result.Success) {
            val configurationString = result.get().obj().getStringOrNull("configurationString")

            configurationString?.let {
                ApiResponse.success(it)
            } ?: ApiResponse.error()
        } else ApiResponse.error(errorMessage(result))
    }

    suspend fun registerPrincipal(companyName: String, email: String, password: String) : ApiResponse<String> {
        // The password never leaves the device as typed; only its toMd5 result is sent as passwd.
        val md5password = password.toMd5()
        // The 600000 ms timeout lets registration wait up to ten minutes.
        val (_, response, result) = Fuel.post("${Prefs.registrationUrl}principals").body(
                jsonObject("company_name" to companyName,
                        "email" to email,
                        "passwd" to md5password,
                        "origin" to "de.scaffolding.app",
                        "confirm_link" to "")
        ).timeout(600000).header(defaultHeaders).awaitJson()

        return if(response.isSuccessful && result is Result.Success) {
            // The confirm_link from the server becomes the success value.
            val confirmLink = result.get().obj().getStringOrNull("confirm_link")
            confirmLink?.let {
                ApiResponse.success(it)
            } ?: ApiResponse.error()
        } else ApiResponse.error(errorMessage(result))
    }
}
