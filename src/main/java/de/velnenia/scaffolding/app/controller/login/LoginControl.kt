/*
 * Handles a login deep link when LoginActivity starts. doHandleLoginIntent takes the intent's data
 * and clears it, then takes one of three paths. An already verified user is sent to the working
 * order list, an unverified user gets doQuickLogin on a main-dispatcher coroutine, and an intent
 * with no link calls setupViews with the stored flag. Every quick-login outcome ends in
 * setupViews: true for Login, and false for Principal and Failure, each of those two with a toast.
 * handleLoginIntent wraps the call and ignores BadTokenException.
 */
package de.velnenia.scaffolding.app.controller.login

import android.content.Intent.ACTION_VIEW
import android.net.Uri
import android.view.WindowManager
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import android.widget.Toast.LENGTH_SHORT
import androidx.lifecycle.lifecycleScope
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.login.LoginActivity
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.network.DeepLinkResult
import de.velnenia.scaffolding.app.network.doQuickLogin
import de.velnenia.scaffolding.app.prefs.Prefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private fun showLoginFailure(activity: LoginActivity, function: (Boolean) -> Unit, message: String) {
    Toast.makeText(activity, message, LENGTH_SHORT).show()
    function(false)
}

private fun announceLoginResult(activity: LoginActivity, handleLogin: (Boolean) -> Unit, newPrincipal: Boolean) {
    // A Principal result shows persistedNewPrincipal, then sets up the views as not verified.
    if (!newPrincipal)
        Toast.makeText(activity, R.string.persistedNewPrincipal, LENGTH_LONG).show()
    handleLogin(newPrincipal)
}

fun LoginActivity.doHandleLoginIntent(setupViews: (loginVerified: Boolean) -> Unit) {

    val data = intent.data
    // Clearing the data makes a later call on the same intent take the else branch instead of
    // repeating the login.
    intent.data = null

    if (intent.action == ACTION_VIEW && data != null) {

        if (Prefs.loginVerified) {
            Toast.makeText(this, R.string.alreadyLoggedInForNewPrincipal, LENGTH_LONG).show()
            WorkingOrderListActivity.start(this, false)
            // Finishing removes the login screen so the user stays on the working order list.
            finish()
        } else
            lifecycleScope.launch(Dispatchers.Main) {

                when (val result = doQuickLogin(this@doHandleLoginIntent, data)) {
                    is DeepLinkResult.Success.Login -> {
                        announceLoginResult(this@doHandleLoginIntent, setupViews, true)
                    }
                    is DeepLinkResult.Success.Principal -> {
                        announceLoginResult(this@doHandleLoginIntent, setupViews, false)
                    }
                    is DeepLinkResult.Failure -> {
                        showLoginFailure(this@doHandleLoginIntent, setupViews, result.message)
                    }
                }
            }
    } else {
        setupViews(Prefs.loginVerified)
    }
}

fun LoginActivity.handleLoginIntent(setupViews: (loginVerified: Boolean) -> Unit) {
    try {
        // A BadTokenException thrown synchronously is ignored, and setupViews is then not called.
        doHandleLoginIntent(setupViews)
    } catch (e: WindowManager.BadTokenException) {
    }
}
