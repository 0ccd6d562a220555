/*
 * Both actions pause the scanner, open one input dialog and turn the answer into QR code text for
 * PrincipalData.fromQrCode; they differ only in how that text is built. A failure shows its
 * message and restarts the preview. A success stores the settings on the IO dispatcher and only
 * then starts LoginActivity. The scanner is nullable and used through safe calls, so the dialog
 * works without one.
 */
package de.velnenia.scaffolding.app.activity.principal

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.login.LoginActivity
import de.velnenia.scaffolding.app.controller.principal.PrincipalData
import de.velnenia.scaffolding.app.controller.principal.updatePrincipalSettings
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.view.showInputDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.longToast

/**
 * Menu actions of the principal screen that let the user type a principal in instead of scanning
 * its QR code. The typed text is read like a scanned plain code, so the same checks apply.
 */
object PrincipalMenuActions {

    /**
     * Asks for the principal's lines as a QR code holds them (principal, URL, optional apiType and
     * register token), a typed "\n" separating them.
     */
    fun showEnterPrincipal(fragment: PrincipalFragment, act: PrincipalActivity) =
        askForPrincipal(fragment, act) { input -> input }

    /**
     * Asks for another principal on the server URL in use now.
     */
    fun showEnterBranch(fragment: PrincipalFragment, act: PrincipalActivity) =
        askForPrincipal(fragment, act) { input -> input + "\n" + Prefs.externalUrl }

    /**
     * toQrCode builds the code text from the input; for example typing P1 in showEnterBranch gives
     * P1, a newline and the stored external URL.
     */
    private fun askForPrincipal(fragment: PrincipalFragment, act: PrincipalActivity, toQrCode: (String) -> String) {
        // The scanner pauses while the user types; cancelling the input restarts the preview.
        fragment.scanner?.pause()
        showInputDialog(act, titleRes = R.string.enterPrincipalTitle, onDismissed = { fragment.scanner?.startPreview() }) { input ->
            when (val data = PrincipalData.fromQrCode(toQrCode(input))) {
                is PrincipalData.Failure -> {
                    // The input dialog is closed by now, so the preview is restarted here rather
                    // than by onDismissed.
                    act.longToast(data.message)
                    fragment.scanner?.startPreview()
                }
                is PrincipalData.Success -> fragment.lifecycleScope.launch {
                    // The settings are stored off the main thread, then the login screen replaces this one.
                    withContext(Dispatchers.IO) { updatePrincipalSettings(data) }
                    // Runs only once the store has finished; being in the fragment's
                    // lifecycleScope, it is cancelled if the fragment is destroyed first. NEW_TASK
                    // with CLEAR_TASK finishes the task's activities, so back does not return
                    // here.
                    act.startActivity(Intent(act, LoginActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                }
            }
        }
    }
}
