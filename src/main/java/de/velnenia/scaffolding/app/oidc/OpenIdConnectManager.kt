/*
 * Runs an OpenID Connect login with AppAuth. It finds the issuer's configuration under the
 * external URL plus "oidc", registers the client dynamically and launches the authorization screen
 * from a fragment. It then swaps the returned code for tokens and trades the access token for a
 * server session token over Fuel. The callback-based AppAuth calls are wrapped as suspend
 * functions, and every step reads and updates one shared AuthState, which is saved to private
 * preferences only once a session exists. startAuthorizationFlow must come before
 * handleAuthorizationFlowResult, and refresh needs a refresh token already in the state.
 */
package de.velnenia.scaffolding.app.oidc

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.extensions.authentication
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.coroutines.awaitByteArrayResponseResult
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.activity.login.loginWithOpenIdConnect
import de.velnenia.scaffolding.app.features.oath.OAuthRepository
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrNull
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ClientSecretBasic
import net.openid.appauth.RegistrationRequest
import net.openid.appauth.RegistrationResponse
import net.openid.appauth.TokenResponse
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

class OpenIdConnectManager internal constructor(
    private val applicationContext: Context,
    private val authRepo: OAuthRepository
) {
    /**
     * Set by dispose(). While it is true, getAuthState reads the saved state, and the next
     * getAuthorizationService call builds a new service and clears the flag.
     */
    private var disposed = false
    /**
     * Loaded once at construction from preferences, or a new empty AuthState if nothing is saved.
     * The AppAuth callbacks update this same instance.
     */
    private val authState = loadAuthState()
    /**
     * A var so that getAuthorizationService can swap in a new service after dispose().
     */
    private var authService = AuthorizationService(applicationContext)

    /**
     * Registers the client to get a [RegistrationResponse].
     * This is a suspendCoroutine based wrapper for [AuthorizationService.performRegistrationRequest]
     */
    private suspend fun registerClientAwait(config: AuthorizationServiceConfiguration, redirectUri: Uri) =
        suspendCoroutine<RegistrationResponse> { continuation ->
            val registrationRequest = RegistrationRequest.Builder(config, listOf(redirectUri)).build()
            // The request holds exactly one redirect URI, which buildAuthorizationIntent later
            // reads back with first().
            getAuthorizationService().performRegistrationRequest(
                registrationRequest,
                object : AuthorizationService.RegistrationResponseCallback {
                    override fun onRegistrationRequestCompleted(response: RegistrationResponse?, ex: AuthorizationException?) {
                        // The registration is stored in the state so that clientSecret is there
                        // for the ClientSecretBasic used in both token requests.
                        getAuthState().update(response)
                        continuation.resumeContinuation(response, ex)
                    }
                })
        }

    /**
     * Fetches the configuration from the server.
     * This is a suspendCoroutine based wrapper for [AuthorizationServiceConfiguration.fetchFromIssuer]
     */
    private suspend fun discoverServiceConfigurationAwait(issuerUri: Uri) =
        suspendCoroutine<AuthorizationServiceConfiguration> { continuation ->
            AuthorizationServiceConfiguration.fetchFromIssuer(
                issuerUri,
                object : AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
                    override fun onFetchConfigurationCompleted(
                        configuration: AuthorizationServiceConfiguration?,
                        ex: AuthorizationException?
                    ) {
                        // resumeContinuation gives the exception priority over any configuration
                        // that came back with it.
                        continuation.resumeContinuation(configuration, ex)
                    }
                }
            )
        }

    /**
     * Creates a [TokenResponse] after permission was granted resulting in an [AuthorizationResponse].
     * This is a suspendCoroutine based wrapper for [AuthorizationService.performTokenRequest]
     */
    private suspend fun fetchTokensAwait(request: AuthorizationResponse) =
        suspendCoroutine<TokenResponse> { continuation ->
            getAuthorizationService().performTokenRequest(
                request.createTokenExchangeRequest(),
                ClientSecretBasic(getAuthState().clientSecret),
                object : AuthorizationService.TokenResponseCallback {
                    override fun onTokenRequestCompleted(tokenResponse: TokenResponse?, ex: AuthorizationException?) {
                        // Storing the token response in the state is what later lets
                        // createTokenRefreshRequest find a refresh token.
                        getAuthState().update(tokenResponse, ex)
                        continuation.resumeContinuation(tokenResponse, ex)
                    }
                })
        }

    /**
     * Builds the [Intent] for the authentication flow.
     */
    private fun buildAuthorizationIntent(config: AuthorizationServiceConfiguration, response: RegistrationResponse): Intent {
        // registerClientAwait put a single redirect URI in the request, so first() returns it.
        val redirectUri = response.request.redirectUris.first()
        // This is a code flow with prompt "login" and "consent". The login hint comes from
        // preferences and is null if writeLoginHint was never called.
        return getAuthorizationService().getAuthorizationRequestIntent(
            AuthorizationRequest.Builder(config, response.clientId, "code", redirectUri)
                .setScopes("openid", "offline_access", "urn:contact.de:cs.platform:scope:full")
                .setPromptValues("login", "consent")
                .setLoginHint(loadLoginHint())
                .build()
        )
    }

    /**
     * Read through getAuthState, so right after dispose() this returns the token saved in
     * preferences.
     */
    val accessToken: String?
        get() = getAuthState().accessToken

    /**
     * Starts the authentication flow.
     * @param fragment the fragment starting the flow.
     */
    suspend fun startAuthorizationFlow(fragment: Fragment) {
        // appendPath adds one segment, so an external URL whose path ends in "base" gives an
        // issuer whose path ends in "base/oidc".
        val issuerUri = Uri.parse(Prefs.externalUrl).buildUpon().appendPath("oidc").build()
        val redirectUri = Uri.parse(AUTHORIZATION_REDIRECT)

        Timber.e("Starting oidc-flow for issuer($issuerUri) and redirect($redirectUri)")

        // Discovery must finish before registration, because registration needs the endpoints it
        // returns. Either step throws on an AuthorizationException.
        val config = discoverServiceConfigurationAwait(issuerUri)
        val response = registerClientAwait(config, redirectUri)
        // The result comes back to the fragment under AUTHORIZATION_REQUEST, and the caller hands
        // it to handleAuthorizationFlowResult.
        fragment.startActivityForResult(buildAuthorizationIntent(config, response), AUTHORIZATION_REQUEST)
    }

    /**
     * Returns null at once for other request codes, so any activity result can be passed in. Null
     * data raises IllegalStateException, and an error carried in the intent is thrown as is.
     */
    suspend fun handleAuthorizationFlowResult(requestCode: Int, data: Intent?, forNewSession: Boolean = true): AuthResponse? {
        if (requestCode != AUTHORIZATION_REQUEST) return null
        when (data) {
            null -> error("Intent is missing extras")
            else -> when (val ex = AuthorizationException.fromIntent(data)) {
                null -> {
                    // Throws IllegalArgumentException if the intent holds neither an error nor a
                    // response.
                    val request = requireNotNull(AuthorizationResponse.fromIntent(data))
                    // The authorization response goes into the state before the token exchange so
                    // the state's last response matches the tokens that follow.
                    getAuthState().update(request, null)
                    val tokens = fetchTokensAwait(request)

                    // With forNewSession false, the new tokens are not used directly. refresh()
                    // runs the refresh, end-session and new-session steps, its result is dropped
                    // and null is returned.
                    return if (forNewSession) createNewSessionAwait(tokens) else {
                        refresh()
                        null
                    }
                }
                else -> throw(ex)
            }
        }
    }

    /**
     * Refresh our oAuth tokens, and create a new session with the server.
     * @return the [AuthResponse] or null if it could not be retrieved
     */
    suspend fun refresh() : AuthResponse? {
        // Refreshing first means a failed refresh throws before the current server session is
        // ended.
        val tokens = refreshTokensAwait()
        // The Boolean from the end-session call is not checked, so a new session is requested
        // either way.
        endCurrentSessionAwait()

        // Calls loginWithOpenIdConnect only when a session token came back; otherwise returns
        // null.
        return createNewSessionAwait(tokens)?.apply {
            loginWithOpenIdConnect(sessionToken, refreshToken)
        }
    }

    fun dispose(){
        // After this, the instance can still be used, since the next service call makes a new
        // AuthorizationService.
        Timber.e("Disposing OIDCManager")
        disposed = true
        // Goes through getAuthorizationService. If the flag was already set, that first builds a
        // new service, disposes it and clears the flag.
        getAuthorizationService().dispose()
    }

    /**
     * Refreshes an already established [TokenResponse].
     * This is a suspendCancellableCoroutine based wrapper for [AuthorizationService.performTokenRequest]
     */

    private suspend fun refreshTokensAwait() =
        suspendCancellableCoroutine<TokenResponse> { continuation ->
            getAuthorizationService().performTokenRequest(
                getAuthState().createTokenRefreshRequest(),
                ClientSecretBasic(getAuthState().clientSecret),
                object : AuthorizationService.TokenResponseCallback {
                    // Cancelling the coroutine does not stop the HTTP request; the callback still
                    // updates the state when it arrives.
                    override fun onTokenRequestCompleted(tokenResponse: TokenResponse?, ex: AuthorizationException?) {
                        getAuthState().update(tokenResponse, ex)
                        continuation.resumeContinuation(tokenResponse, ex)
                    }
                })
        }


    /**
     * Logs out the end of the device (/endsession on the server)
     * @return true if the server reported a success
     */
    private suspend fun endCurrentSessionAwait(): Boolean =
        Fuel.post("server/endsession")
            .authentication()
            .header(HEADER_SKIP_EXPIRES_CHECK, true)
            .awaitByteArrayResponseResult()
            .second.isSuccessful


    /**
     * Tries to create a session with the given tokens.
     */
    private suspend fun createNewSessionAwait(tokens: TokenResponse): AuthResponse? = with(tokens) {
        // Throws IllegalStateException if the token response has no access token or no refresh
        // token.
        val id = checkNotNull(accessToken)
        val returnUrl = checkNotNull(refreshToken)

        // Sends the access token as a bearer token with the form body want_token=1.
        val json = Fuel.post("server/newsession").authentication().bearer(id).body("want_token=1")
            .awaitJson()

        val (_, response, result) = json
        // A non-success status or a failed JSON parse gives null, and nothing is saved.
        if (!response.isSuccessful || result !is Result.Success) return null

        // A missing session_token also returns null before anything is saved.
        val sessionToken = result.get().obj().getStringOrNull("session_token") ?: return null
        // The AuthState is saved only after a usable session token, so a failed attempt leaves the
        // earlier saved state in place.
        saveAuthState(getAuthState())
        // The repository is updated on the main dispatcher.
        withContext(Dispatchers.Main) { authRepo.updateToken(sessionToken) }
        return AuthResponse(sessionToken, returnUrl)
    }

    // Creates a fresh service once after dispose(), otherwise returns the current one
    private fun getAuthorizationService() = if(disposed){
        // Clearing the flag here means only the first call after dispose() builds a new service;
        // that instance is stored in authService, so later calls reuse it.
        disposed = false
        authService = AuthorizationService(applicationContext)
        authService
    } else authService

    /**
     * While disposed is set, each call parses the saved JSON again and returns a new object.
     */
    private fun getAuthState() = if(disposed) loadAuthState() else authState

    /**
     * An exception wins over a response. If both are null, the coroutine fails with a
     * RuntimeException instead of resuming with null.
     */
    private fun <T> Continuation<T>.resumeContinuation(response: T?, ex: Exception?) {
        when {
            ex != null -> resumeWithException(ex)
            response == null -> resumeWithException(RuntimeException("response is null!"))
            else -> resume(response)
        }
    }

    companion object {
        /**
         * Sent with startActivityForResult and checked in handleAuthorizationFlowResult.
         */
        private const val AUTHORIZATION_REQUEST = 42
        /**
         * Registered as the only redirect URI and used as the authorization request's redirect.
         */
        private const val AUTHORIZATION_REDIRECT = "de.scaffolding.app.oidc:/redirect"
        /**
         * Sent with the value true on the end-session request.
         */
        private const val HEADER_SKIP_EXPIRES_CHECK = "X-SKIP-EXPIRES-CHECK"

        private const val LOGIN_HINT_KEY = "loginHint"
        private const val AUTH_PREFS_NAME = "authPrefs"
        private const val AUTH_STATE_JSON_KEY = "stateJson"

        /**
         * Lazy, so the preferences are opened from the application context only on first use.
         */
        private val authPrefsLazy = lazy {
            VeroApp.context.getSharedPreferences(AUTH_PREFS_NAME, Context.MODE_PRIVATE)
        }
        private val getAuthPrefs by authPrefsLazy

        /**
         * No saved JSON gives an empty AuthState. AppAuth's jsonDeserialize throws JSONException
         * on malformed JSON.
         */
        private fun loadAuthState() =
            getAuthPrefs.getString(AUTH_STATE_JSON_KEY, null)?.let(AuthState::jsonDeserialize) ?: AuthState()

        private fun loadLoginHint() = getAuthPrefs.getString(LOGIN_HINT_KEY, null)

        /**
         * edit without commit applies the change in the background.
         */
        private fun clearAuthState() = getAuthPrefs.edit {
            remove(AUTH_STATE_JSON_KEY)
        }

        private fun clearLoginHint() = getAuthPrefs.edit {
            remove(LOGIN_HINT_KEY)
        }

        private fun saveAuthState(authState: AuthState) = getAuthPrefs.edit {
            putString(AUTH_STATE_JSON_KEY, authState.jsonSerializeString())
        }

        /**
         * commit = true writes at once, so a following startAuthorizationFlow reads the new hint.
         */
        fun writeLoginHint(hint: String) = getAuthPrefs.edit(commit = true) {
            putString(LOGIN_HINT_KEY, hint)
        }

        /**
         * Removes both keys from preferences only; a live manager keeps its AuthState in memory.
         */
        fun resetAuthPrefs() {
            clearAuthState()
            clearLoginHint()
        }

        val module = module {
            // Koin single, so one manager and one AuthState are shared across the app.
            single { OpenIdConnectManager(androidContext(), get()) }
        }
    }
}
