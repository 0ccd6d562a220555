/*
 * Extensions on the re-login screen: one sends the entered password to fetch a new token, the
 * other logs the user out without dialogs, both running in the activity's lifecycle scope.
 */
package de.velnenia.scaffolding.app.controller.relogin

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.relogin.ReloginControl
import de.velnenia.scaffolding.app.network.forceUserLogoutWithoutDialogs
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.ui.fullscreendialogs.ReLoginUI
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.text

import androidx.lifecycle.lifecycleScope

import org.jetbrains.anko.indeterminateProgressDialog
import kotlinx.coroutines.launch

fun ReLoginUI.loginUser(act: FullscreenDialogActivity) {
    val pwd = password.text()

    // An empty password is flagged on the field and no request is made.
    if (pwd.isEmpty()) {
        password.error = R.string.passwordRequired.s()
    } else {
        val progressDialog = act.indeterminateProgressDialog(R.string.registeringUser)

        act.lifecycleScope.launch {
            val error = authRepo.fetchToken(Prefs.pnr.toString(), pwd)
            progressDialog.dismiss()

            // A null error means the token was fetched; the screen closes only if the activity is
            // not already finishing, otherwise the error, possibly null, is set on the field.
            if (error == null && !act.isFinishing) {
                ReloginControl.onReloginSuccess(act)
                act.done(ReLoginData())
            } else {
                password.error = error
            }
        }
    }
}

fun ReLoginUI.forceLogout(act: FullscreenDialogActivity) {
    act.lifecycleScope.launch {
        act.forceUserLogoutWithoutDialogs(true)
    }
}
