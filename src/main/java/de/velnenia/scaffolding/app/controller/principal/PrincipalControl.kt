/*
 * Turns a scanned or typed QR code string into a deep-link URI, runs it through doQuickLogin and
 * acts on the result. A login result restarts into LoginActivity, a principal result offers a
 * dialog that leads there, and a failure shows a toast. The QrCodeScanner passed along is shared
 * by these helpers: each pauses it while a dialog or navigation takes over, and calls startPreview
 * again on cancel, dismiss or error. updatePrincipalSettings separately stores a chosen principal
 * in Prefs and adds a Realm entry unless PrincipalEntry.isPrincipalAlreadyPersisted reports it as
 * present.
 */
package de.velnenia.scaffolding.app.controller.principal

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.login.LoginActivity
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.network.DeepLinkResult
import de.velnenia.scaffolding.app.network.doQuickLogin
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.updateApiSettings
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.decodeCryptorQrCodeFromBase64
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.toUri
import de.velnenia.scaffolding.app.utilities.view.showInputDialog

import io.realm.Realm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import libs.qrcodescanner.QrCodeScanner

import org.cryptonode.jncryptor.AES256JNCryptor
import org.jetbrains.anko.longToast

/**
 * Prefs and the API settings are updated before the Realm write, so they change even when the
 * write below is skipped.
 */
suspend fun updatePrincipalSettings(success: PrincipalData.Success) {
    val (principal, url, apiType) = success

    Prefs.principal = principal
    Prefs.externalUrl = url
    updateApiSettings()
    // A call on the main thread is only reported to Analytics, not refused; the transaction still
    // runs.
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
    }
    // use closes the Realm instance after the block, also when the transaction throws.
    Realm.getDefaultInstance().use { realm ->
        if (!realm.isInTransaction) {
            realm.executeTransaction {
                val isPrincipalAlreadyPersisted = PrincipalEntry.isPrincipalAlreadyPersisted(
                        principal,
                        url,
                        apiType,
                        realm
                )

                // A duplicate ends the transaction without creating a second entry, but Prefs were
                // already overwritten above.
                if (isPrincipalAlreadyPersisted) return@executeTransaction

                val principalEntry = realm.createObject(PrincipalEntry::class.java)
                principalEntry.apply {
                    externalUrl = url
                    this.principal = principal
                    this.apiType = apiType
                }
            }
        } else {
            // A nested write transaction is not started, so the entry is not written in this case
            // and only a report is sent.
            Analytics.reportException(IllegalStateException("Realm is already in write mode"))
        }
    }
}

private fun showErrorToast(activity: Activity, scanner: QrCodeScanner?, message: String) {
    activity.longToast(message)
    scanner?.startPreview()
}

private fun navigateToLogin(scanner: QrCodeScanner?, activity: Activity) {
    scanner?.pause()
    activity.startActivity(Intent(activity, LoginActivity::class.java).apply {
        // NEW_TASK with CLEAR_TASK drops the current back stack so LoginActivity becomes the only
        // screen; data is set to null so no URI is forwarded.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        action = Intent.ACTION_VIEW
        data = null
    })
}

private fun handlePrincipalSuccess(
    scanner: QrCodeScanner?,
    activity: Activity,
    success: PrincipalData.Success
) {
    scanner?.pause()
    showChoosePrincipalDialog(activity, scanner, success)
}

private fun showChoosePrincipalDialog(
    activity: Activity,
    scanner: QrCodeScanner?,
    success: PrincipalData.Success
) {
    MaterialDialog.Builder(activity)
            .title(success.principal)
            .content(R.string.choosePrincipalDialog)
            .positiveText(R.string.choosePrincipal)
            .onPositive_ {
                // Launches LoginActivity with the same cleared-task intent as navigateToLogin, so
                // the paused scanner is not resumed on this path.
                activity.startActivity(Intent(activity, LoginActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    action = Intent.ACTION_VIEW
                    data = null
                })
            }
            .cancelListener { resumeScannerOnCancel(scanner, it) }
            .show()
}

/**
 * Runs when the principal dialog is cancelled, restarting the preview that handlePrincipalSuccess
 * paused.
 */
private fun resumeScannerOnCancel(scanner: QrCodeScanner?, it: DialogInterface) {
    scanner?.startPreview()
}

suspend fun JNCryptorUse.processRawQrCode(
    input: String,
    activity: Activity,
    scanner: QrCodeScanner? = null
) {

    // The input is prefixed with the app scheme so doQuickLogin can treat it as a deep link; if
    // toUri yields null, the call returns with no toast and the scanner is left as it was.
    val uri = ("de.scaffolding.app://" + input).toUri()
            ?: return

    // doQuickLogin and all three branches run on the main dispatcher, because they show toasts and
    // dialogs and start activities.
    withContext<Unit>(Dispatchers.Main) {
        when (val result = doQuickLogin(this@processRawQrCode, uri)) {
            is DeepLinkResult.Success.Login -> navigateToLogin(scanner, activity)
            is DeepLinkResult.Success.Principal -> handlePrincipalSuccess(scanner, activity, result.principalData)
            is DeepLinkResult.Failure -> showErrorToast(activity, scanner, result.message)
        }
    }
}

private fun processScannedInput(
    use: JNCryptorUse,
    input: String,
    activity: AppCompatActivity,
    scanner: QrCodeScanner
) {
    // lifecycleScope ties the coroutine to the activity, so it is cancelled when the activity is
    // destroyed.
    activity.lifecycleScope.launch { use.processRawQrCode(input, activity, scanner) }
}

/**
 * Lets the user type in the encrypted principal instead of scanning it
 */
fun JNCryptorUse.displayEnterEncryptedPrincipalDialog(
    scanner: QrCodeScanner,
    act: AppCompatActivity
) {
    // The scanner stays paused while the input dialog is open; dismissing the dialog restarts the
    // preview, and submitted text goes through processRawQrCode.
    scanner.pause()
    showInputDialog(
            act,
            titleRes = R.string.enterPrincipalTitle,
            onDismissed = { scanner.startPreview() }) {
        processScannedInput(this@displayEnterEncryptedPrincipalDialog, it, act, scanner)
    }
}

/**
 * Decodes a QR code input string using a JNCryptor instance
 * @return the decoded and trimmed content, or null if it could not be decoded
 */
fun JNCryptorUse.decodeQrCode(input: String): String? {
    return input.decodeCryptorQrCodeFromBase64(AES256JNCryptor(2000), "QR_CODE_PASSWORD_PLACEHOLDER")?.trim()
}
