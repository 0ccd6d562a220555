/*
 * Supplies OAuth tokens to the CustomAuthenticator contract. It reads the stored access token on
 * the IO dispatcher and asks the repository for a token refresh, returning the new access and
 * refresh pair. When a refresh fails, it logs the failed request; if the network is available and
 * the login was verified, it also opens the re-login dialog on the main looper.
 */
package de.velnenia.scaffolding.app.utilities

import android.content.Context
import de.velnenia.scaffolding.app.features.oath.OAuthRepository
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.database.TokenResult
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class OAuthAuthenticator(private val authRepo: OAuthRepository, private val context: Context) : CustomAuthenticator {

    private fun showReloginDialog() {
        // The dialog launch is posted to the main looper rather than run on the calling thread.
        onUiThreadMainLooper {
            context.launchFullscreenDialog(DialogState.ReLogin)
        }
    }

    override suspend fun accessToken(): String? = withContext(Dispatchers.IO) {
        authRepo.getToken()?.access
    }

    override fun onRefreshFailed(failedRequest: Request) {
        Timber.tag(OAuthAuthenticator::class.java.simpleName).e("Failed to refresh tokens: $failedRequest")
        // Offline failures or unverified logins only log and never prompt the user.
        if (App.isNetworkAvailable() && Prefs.loginVerified) {
            showReloginDialog()
        }
    }

    override suspend fun refreshTokens(response: Response): Pair<String, String> {
        // Any result other than ValidToken throws, with the triggering response in the message.
        when (val result = authRepo.refreshToken()) {
            is TokenResult.ValidToken -> result.token.let { return it.access to it.refresh }
            else -> throw RuntimeException("Failed to refresh tokens: $response")
        }
    }
}
