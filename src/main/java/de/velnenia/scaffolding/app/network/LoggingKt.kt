/*
 * Sends device and usage reports to backend endpoints with Fuel: an app-usage record and a device
 * version record during sync, standalone analytics events, and FCM token registration. Each
 * payload is a Gson JsonObject built from Prefs and BuildConfig values.
 */
package de.velnenia.scaffolding.app.network

import android.os.Build
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.coroutines.awaitByteArrayResponseResult
import com.github.salomonbrys.kotson.jsonArray
import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.JsonObject
import de.velnenia.scaffolding.BuildConfig
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.getDeviceIdentifier
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.analytics.AnalyticsEvent
import de.velnenia.scaffolding.app.utilities.analytics.AnalyticsResult
import de.velnenia.scaffolding.app.utilities.extensions.addIfNotNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Suspends until the logging endpoint answers; the returned result is discarded, so a failed post
 * is not reported to the caller.
 */
private suspend fun postLogging(adapter: SyncAdapter) {
    val payload: JsonObject = buildAppUsagePayload(adapter)
    val request = Fuel.post("${Prefs.loggingUrl}logging")
        .body(payload).header(mapOf("principal" to "logging"))
    request.awaitByteArrayResponseResult()
}

private fun buildAppUsagePayload(adapter: SyncAdapter) = jsonObject(
    "type" to "app_usage",
    "pnr" to Prefs.pnr,
    "identifier" to adapter.context.getDeviceIdentifier(),
    "appVersion" to "${BuildConfig.VERSION_CODE}",
    "principal" to Prefs.principal,
    "apiUrl" to Prefs.externalUrl,
    "origin" to "android",
    "apiType" to "veltanex",
    "permissions" to jsonArray(Permission.values().map { it.toString().lowercase() })
)

private suspend fun postVersion() {
    val payload: JsonObject = jsonObject(
        "androidVersion" to Build.VERSION.SDK_INT,
        "deviceVendor" to Build.MANUFACTURER,
        "versionCode" to "${BuildConfig.VERSION_CODE}"
    )
    // The path is relative, unlike the logging posts, which prefix Prefs.loggingUrl.
    val request = Fuel.post("versions/${Prefs.pnr}")
        .body(payload)
    request.awaitByteArrayResponseResult()
}

/**
 * Not suspending: response() sends the request asynchronously, and the callback receives only the
 * Response, without the result or error.
 */
fun postLoggingEvent(
    fcmToken: String,
    event: AnalyticsEvent,
    principal: String? = null,
    callback: ((Response) -> Unit)? = null
) {
    val payload: JsonObject = jsonObject(
        "type" to "app_usage",
        "pnr" to 0,
        "trackingIdentifier" to fcmToken,
        "appVersion" to BuildConfig.VERSION_CODE,
        "apiType" to "veltanex",
        "origin" to "android",
        "actionableConstant" to event.actionVariant
    )
    payload.addIfNotNull("principal", principal)
    val request = Fuel.post("${Prefs.loggingUrl}logging")
        .body(payload).header(mapOf("principal" to "logging"))
    request.response { _, response, _ -> callback?.invoke(response) }
}

/**
 * Posts the usage record first, then the version record.
 */
suspend fun postVersionAndLoggingInfo(adapter: SyncAdapter) {
    postLogging(adapter)
    postVersion()
}

/**
 * Any exception, including a failed token fetch, yields Failure, as does a non-successful response
 * status.
 */
suspend fun uploadFcmToken(): AnalyticsResult = withContext(Dispatchers.IO) {
    try {
        val token: String = Analytics.fcmToken.await()
        val payload = jsonObject("gcm_regid" to token, "pnr" to Prefs.pnr)
        val request = Fuel.post("fcm/register").body(payload)
        val (_, response) = request.awaitJson()
        if (response.isSuccessful) AnalyticsResult.Success.Registered(token)
        else AnalyticsResult.Failure
    } catch (e: Exception) {
        AnalyticsResult.Failure
    }
}
