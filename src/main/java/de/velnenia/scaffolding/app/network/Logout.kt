/*
 * Logs the user out from a FragmentActivity and guards against losing data first. logoutUser runs
 * three checks in order, and each may dismiss the progress dialog and ask the user something. It
 * waits for a running sync, uploads unsynced time-track events and photos, and asks for
 * confirmation while upload workers are busy; any check returning false aborts.
 * forceUserLogoutWithoutDialogs then unregisters the user on the server unless told to keep the
 * registration. Logout.cleanUp wipes cache, services, workers, settings, database and auth prefs,
 * and then LoginActivity starts in a fresh task.
 */
package de.velnenia.scaffolding.app.network

import android.content.Context

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.app.oidc.OpenIdConnectManager
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.services.BluetoothService
import de.velnenia.scaffolding.app.utilities.deleteCache
import de.velnenia.scaffolding.app.utilities.resetAppSettingsAndDatabase
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.work.await
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.coroutines.awaitByteArrayResponseResult
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.activity.login.LoginActivity
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.database.TimeTrackEvent
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.services.BleDiscoveryService
import de.velnenia.scaffolding.app.services.BleSmartPSEService
import de.velnenia.scaffolding.app.services.BleTimeTrackingService
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.ui.dialogs.LogoutConfirmPhotoUploadDialog
import de.velnenia.scaffolding.app.ui.dialogs.SyncState
import de.velnenia.scaffolding.app.utilities.DialogTags
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.dismissSafe
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.isOnWifi
import de.velnenia.scaffolding.app.utilities.extensions.stopLocationService
import io.realm.Realm
import io.realm.Sort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import org.jetbrains.anko.notificationManager
import timber.log.Timber

object Logout {

    /**
     * Services and workers are stopped before settings and database are reset. The optional dialog
     * shows 20, 40, 60, 80, 90 and 100, and Prefs.loginVerified is cleared last.
     */
    suspend fun cleanUp(context: Context, dialog: MaterialDialog? = null) {
        // 20
        dialog?.setProgress(20)
        context.deleteCache()

        // 40
        dialog?.setProgress(40)
        context.stopBackgroundServices()

        // 60
        dialog?.setProgress(60)
        stopWorkers()

        // 80
        dialog?.setProgress(80)
        resetAppSettingsAndDatabase(context)

        // 90
        dialog?.setProgress(90)
        OpenIdConnectManager.resetAuthPrefs()

        // 100
        dialog?.setProgress(100)
        Prefs.loginVerified = false
    }

}


/**
 * Returns true at once when no sync is running. Otherwise it shows a cancellable wait dialog and
 * suspends until SyncAdapter reports the sync finished, resuming with false if the wait dialog was
 * cancelled in the meantime.
 */
private suspend fun awaitActiveSync(context: FragmentActivity, dialog: MaterialDialog): Boolean {
    if (Prefs.syncing) {
        dialog.dismissSafe()
        return suspendCancellableCoroutine { cont ->
            val syncWaitDialog = context.createSyncWaitDialog()
            SyncAdapter.registerOnSyncFinished(true) {
                if (!syncWaitDialog.isCancelled()) {
                    syncWaitDialog.dismiss()
                    cont.resume(true)
                } else {
                    cont.resume(false)
                }
            }
        }
    }

    return true
}

/**
 * Queries Realm on Dispatchers.Main, opening and closing the instance inside use. Returns true
 * when nothing is pending. Otherwise it uploads behind a blocking dialog, first asking for
 * confirmation when there are photos not allowed on mobile data.
 */
private suspend fun awaitPendingHoursAndPhotosSync(parent: FragmentActivity, context: Context, repository: FilesRepository, dialog: MaterialDialog): Boolean {
    val hasToUpload = withContext(Dispatchers.Main) {
        Realm.getDefaultInstance().use { realm ->
            hasEntriesToUploadForLogout(realm, context)
        }
    }

    if (hasToUpload.anything) {
        dialog.dismissSafe()
        // nonPriorityPhotos is always empty on Wi-Fi, so this confirmation only appears off Wi-Fi
        // with photos whose sendOnMobile is false.
        if (hasToUpload.nonPriorityPhotos.isEmpty()) {
            return showUserLogoutDialog(context, repository)
        } else {
            val wasConfirmed = LogoutConfirmPhotoUploadDialog.show(context, hasToUpload.nonPriorityPhotos)
            return when {
                wasConfirmed -> showUserLogoutDialog(context, repository)
                else -> false
            }
        }
    }

    return true
}

private suspend fun awaitPendingUploadWorkers(context: Context, dialog: MaterialDialog): Boolean {
    if (SyncState.isInProgress()) {
        dialog.dismissSafe()
        return suspendCancellableCoroutine { cont ->
            val alert = AlertDialog.Builder(context)
                .setMessage(R.string.pendingWorkersLogoutDialogMessage)
                .setPositiveButton(R.string.yes) { _, _ ->
                    cont.resume(true)
                }
                .setNegativeButton(R.string.no) { _, _ ->
                    cont.resume(false)
                }
                .setOnDismissListener {
                    // Dismissal also follows a button click, when the continuation is already
                    // resumed. The isActive check stops a second resume, which would throw.
                    if (cont.isActive) {
                        cont.resume(false)
                    }
                }
                .show()
            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getColorRes(R.color.red500))
        }
    }

    return true
}

/**
 * Shows a non-cancelable progress dialog while uploadEntriesForLogout runs, then returns its
 * result. On failure a toast is shown and the logout stops.
 */
private suspend fun showUserLogoutDialog(context: Context, repository: FilesRepository): Boolean {
    val materialDialog = MaterialDialog.Builder(context)
        .tag(DialogTags.logout)
        .content(R.string.uploadingChanges)
        .progress(true, 100)
        .cancelable(false)
        .build()
    materialDialog.show()
    val userLogoutSuccess = uploadEntriesForLogout(context, repository)

    return suspendCancellableCoroutine { cont ->
        materialDialog.dismissSafe()

        if (!userLogoutSuccess) {
            Toast.makeText(context, R.string.logoutSyncFailed, Toast.LENGTH_SHORT).show()
            cont.resume(false)
        } else {
            cont.resume(true)
        }
    }
}

private fun Context.createSyncWaitDialog(): MaterialDialog {
    return MaterialDialog.Builder(this)
        .tag(DialogTags.logout)
        .progressIndeterminateStyle(true)
        .progress(true, 0)
        .content(R.string.waitingForSyncToFinish)
        .negativeText(R.string.cancel)
        .show()
}

/**
 * Stops location tracking and sends ACTION_SERVICE_STOP as a start command to each of the three
 * Bluetooth services.
 */
internal fun Context.stopBackgroundServices() {
    stopLocationService()
    startService(Intent(this, BleSmartPSEService::class.java).apply {
        action = BluetoothService.ACTION_SERVICE_STOP
    })
    startService(Intent(this, BleDiscoveryService::class.java).apply {
        action = BluetoothService.ACTION_SERVICE_STOP
    })
    startService(Intent(this, BleTimeTrackingService::class.java).apply {
        action = BluetoothService.ACTION_SERVICE_STOP
    })
}

/**
 * Cancels all notifications, then cleans up and restarts at LoginActivity only if unregistration
 * succeeded or keepRegistration is true. Otherwise nothing is wiped: a toast is shown and the
 * dialog is dismissed.
 */
suspend fun FragmentActivity.forceUserLogoutWithoutDialogs(keepRegistration: Boolean = false, dialog: MaterialDialog? = null) {
    notificationManager.cancelAll()
    val successfulUnregistration = when {
        keepRegistration -> true
        else -> unregisterUser()
    }

    if (successfulUnregistration) {
        Logout.cleanUp(this, dialog)
        dialog?.dismissSafe()
        Intent(this, LoginActivity::class.java).apply {
            // NEW_TASK with CLEAR_TASK removes the existing activity stack, so back navigation
            // cannot return to the logged-out screens.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            action = Intent.ACTION_VIEW
            data = null
            startActivity(this)
        }
    } else {
        Toast.makeText(this, R.string.networkErrorOnLogout, Toast.LENGTH_SHORT).show()
        dialog?.dismissSafe()
    }
}

/**
 * Cancels all WorkManager work and waits for the operation's result. Failures are only logged, so
 * cleanUp continues either way.
 */
internal suspend fun stopWorkers() {
    withContext(Dispatchers.Default) {
        try {
            val result = VeroApp.workManager
                .cancelAllWork()
                .result
                .await()

            Timber.d("Stopping Workers success: $result")
        } catch (e: Exception) {
            Timber.e("Stopping Workers failure: $e")
        }
    }
}

/**
 * Any result other than Success counts as not all uploaded.
 */
private val PhotoUploadResult.hasUploadedAll
    get() = when (this) {
        is PhotoUploadResult.Success -> hasUploadedAll
        else -> false
    }

/**
 * anything is true when an unsynced time-track event or an unsynced photo exists. For example, off
 * Wi-Fi with one unsynced photo whose sendOnMobile is true, the result is anything=true with an
 * empty photo list.
 */
suspend fun hasEntriesToUploadForLogout(realm: Realm, context: Context): HasToUpload {
    val timeTrackingEvents = realm.where(TimeTrackEvent::class.java)
        .equalTo("synced", false)
        .sort("timestamp", Sort.ASCENDING)
        .awaitAll()

    val photoEntries = PhotoEntry.fetchUnsyncedPhotosAwait(realm)
    val isOnWifi = context.isOnWifi()
    val hasAnyEntriesToUpload = timeTrackingEvents.isNotEmpty() || photoEntries.isNotEmpty()
    return when {
        isOnWifi -> HasToUpload(hasAnyEntriesToUpload, emptyList())
        else -> HasToUpload(anything = hasAnyEntriesToUpload, nonPriorityPhotos = photoEntries.filter { !it.sendOnMobile })
    }
}

/**
 * Each guard returns false when the user declines or cancels, and logout then ends without any
 * cleanup.
 */
suspend fun logoutUser(context: FragmentActivity, dialog: MaterialDialog, repository: FilesRepository) {
    if (!awaitActiveSync(context, dialog)) return
    if (!awaitPendingHoursAndPhotosSync(context, context, repository, dialog)) return
    if (!awaitPendingUploadWorkers(context, dialog)) return

    context.forceUserLogoutWithoutDialogs(dialog = dialog)
}

/**
 * Any non-2xx response, including a network failure, counts as failed and so blocks the logout
 * cleanup.
 */
suspend fun unregisterUser(): Boolean {
    val respString = "version/unregister/${Prefs.pnr}"
    val (_, response, _) = Fuel.get(respString).awaitByteArrayResponseResult()
    return response.isSuccessful
}

/**
 * Photos are uploaded first with the network restriction ignored, then time-track events. Both
 * always run, and both must report everything uploaded for the result to be true.
 */
suspend fun uploadEntriesForLogout(context: Context, repository: FilesRepository): Boolean {
    val photoUploadResult = uploadPhotos(context, ignoreNetwork = true, dataRepository = repository)
    val hourSyncReport = uploadTimeTrackEvents()
    return hourSyncReport.uploadedAllPossible && photoUploadResult.hasUploadedAll
}
