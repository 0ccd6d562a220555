/*
 * Configures the shared Fuel client from stored preferences and keeps its base URL current when
 * the server answers with a 307 redirect. updateApiSettings is the public entry: it reads the
 * principal, the default locale's language and the token from the default Realm, and pushes them
 * into the app's auth and header interceptors. It then resets FuelManager, attaches the redirect
 * interceptor, swaps in the OkHttp-backed client and sets the base path from Prefs. On a 307, the
 * Location URL, cut at BasePathIdentifier, is written to the current principal, Fuel's base path
 * and Prefs, unless it already matches Prefs.externalUrl.
 */
@file:JvmName("ApiKt")

package de.velnenia.scaffolding.app.rest

import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Response

import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.OAuthToken
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.BasePathIdentifier
import de.velnenia.scaffolding.app.utilities.FuelOkHttpClient
import de.velnenia.scaffolding.app.utilities.redirectInterceptor
import de.velnenia.scaffolding.app.utilities.extensions.takeUntil

import io.realm.Realm

import java.util.Locale

import kotlin.io.use

import kotlinx.coroutines.runBlocking

/**
 * Apply default network settings to Fuel.
 */
private fun addNetworkInterceptors() {
    FuelManager.instance.apply {
        // reset runs before the interceptor is added, so each call starts from defaults instead of
        // layering onto the previous configuration.
        reset()
        addRedirectInterceptors(this)
    }
}

/**
 * Apply a redirect interceptor to take care of a 307 redirect.
 *
 * @param fuelManager The [FuelManager] which should get the interceptor attached.
 */
private fun addRedirectInterceptors(fuelManager: FuelManager) {
    fuelManager.addResponseInterceptor(
        fuelManager.redirectInterceptor(
            { response -> handleRedirect(response) },
            false
        )
    )
}

/**
 * This method checks if the specified [response] is a redirect response.
 * If so, the original base url is replaced with the one given by the redirect.
 *
 * @param response The response from an api call.
 */
private fun handleRedirect(response: Response) {
    // Only status 307 is acted on; every other status passes through untouched.
    when (response.statusCode) {
        307 -> {
            // Only the first Location value is used; a missing header or a null result from
            // takeUntil leaves the base URL unchanged.
            response.headers["Location"]?.firstOrNull()
                ?.takeUntil(BasePathIdentifier)?.apply {
                    updateBaseUrl(this)
                }
        }
    }
}

/**
 * This method applies various [FuelManager] configurations.
 */
private fun applyNetworkSettings() {
    addNetworkInterceptors()
    FuelManager.instance.apply {
        // inject custom engine
        client = FuelOkHttpClient(VeroApp.httpClient)
        // set base url
        basePath = getBaseUrl()
    }
}

private fun getBaseUrl(): String {
    val idt = Prefs.externalUrl
    return if (idt.endsWith("/")) idt.dropLast(1) else idt
}

/**
 * This method updates the current [OAuthToken] and headers of the [AuthInterceptor] and [HeaderInterceptor].
 *
 * @param token The token for the auth interceptor.
 * @param principal The principal for the request headers.
 * @param language The language for the request headers.
 */
private fun updateInterceptors(
    token: OAuthToken?,
    principal: String,
    language: String
) {
    VeroApp.authInterceptor.updateToken(token)
    VeroApp.headerInterceptor.updateHeaders(principal, language)
}

/**
 * Store the specified [url] in the [Prefs], if it has not already been set.
 */
private fun updateBaseUrl(url: String) {
    // Returning early on an unchanged URL skips the blocking principal update for redirects that
    // point at the known base.
    if (Prefs.externalUrl == url) return
    // runBlocking holds the interceptor's thread until the principal has stored the new URL, so
    // the later steps run only after it.
    runBlocking {
        PrincipalEntry.fetchCurrentPrincipal().updateExternalUrl(url)
    }
    // Fuel's base path changes at once, so later requests use the new host without calling
    // updateApiSettings again.
    FuelManager.instance.basePath = url
    Prefs.externalUrl = url
}

/**
 * This method applies the stored principal, the current language and the stored token
 * to the api-interceptors and the network settings.
 */
fun updateApiSettings() {
    val principal = Prefs.principal
    val language = Locale.getDefault().language
    val token = Realm.getDefaultInstance().use {
        OAuthToken.fetchToken(it)
    }
    updateInterceptors(token, principal, language)
    // Runs after Prefs holds the latest URL, because getBaseUrl reads Prefs.externalUrl when the
    // base path is set.
    applyNetworkSettings()
}
