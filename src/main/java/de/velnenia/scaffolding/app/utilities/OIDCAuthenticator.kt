/*
 * Adapts an OpenIdConnectManager to the CustomAuthenticator contract used for HTTP requests. The
 * current access token is read straight from the manager. A refresh asks the manager for new
 * tokens and returns them as a session/refresh pair. A failed refresh opens ReLoginActivity, but
 * only while the network is reachable.
 */
package de.velnenia.scaffolding.app.utilities

import android.content.Context
import android.content.Intent
import okhttp3.Request
import okhttp3.Response
import de.velnenia.scaffolding.app.activity.relogin.ReLoginActivity
import de.velnenia.scaffolding.app.oidc.OpenIdConnectManager
import org.jetbrains.anko.intentFor

internal class OIDCAuthenticator(private val oidcManager: OpenIdConnectManager, private val context: Context) : CustomAuthenticator {
    override suspend fun accessToken(): String? {
        return oidcManager.accessToken
    }

    override fun onRefreshFailed(failedRequest: Request) {
        if (App.isNetworkAvailable()) { // Suppress calling ReLoginActivity on network errors
            startReLoginActivity(failedRequest)
        }
    }

    override suspend fun refreshTokens(response: Response): Pair<String, String>? {
        try {
            val result = oidcManager.refresh()
            // A null refresh result yields null, so the caller gets no token pair.
            return result?.let {it.sessionToken to it.refreshToken}
        }
        finally {
            // The manager is discarded after every refresh attempt, successful or not.
            oidcManager.dispose()
        }

    }

    /**
     * Posted to the main looper so the activity start does not depend on the caller's thread.
     * NEW_TASK allows starting from a non-Activity context, and SINGLE_TOP reuses a login screen
     * already on top instead of stacking another.
     */
    private fun startReLoginActivity(failedRequest: Request) = onUiThreadMainLooper {
        context.startActivity(context.intentFor<ReLoginActivity>().apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }.putExtra("Request", failedRequest.toString()))
    }
}
