/*
 * Starts a manual, expedited sync for the app's sync account after checking free internal storage.
 * sync chooses the thread, and checkStorageAndSync compares free space against the minimum. When
 * space is low it warns on the UI thread, with a dialog or a toast depending on a stored
 * preference. Every path ends in requestSyncNow, which builds the extras with createSyncBundle.
 */
@file:JvmName("SyncKt")

package de.velnenia.scaffolding.app.utilities

import android.content.ContentResolver
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.sync.AccountCreator
import de.velnenia.scaffolding.app.sync.SyncAdapter.SyncType
import de.velnenia.scaffolding.app.utilities.extensions.checkBox_
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_
import de.velnenia.scaffolding.app.utilities.extensions.showSafe
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.runOnUiThread

/**
 * The two flags are set first, so a key with the same name in the caller's bundle overrides them
 * through putAll.
 */
private fun createSyncBundle(bundle: Bundle?, type: SyncType?): Bundle {
    val syncBundle = Bundle()
    syncBundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true)
    syncBundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true)
    bundle?.let {
        syncBundle.putAll(bundle)
    }
    type?.let {
        // The ordinal is stored, so reordering the SyncType constants changes the number a reader
        // of this extra sees.
        syncBundle.putInt(BroadcastIntents.SyncType, type.ordinal)
    }

    return syncBundle
}

private fun Context.checkStorageAndSync(bundle: Bundle?, type: SyncType?) {
    // When async is false, this check runs on the caller's thread.
    if (availableInternalStorageInMb() < MinimumFreeSpaceRequiredMb) {
        runOnUiThread {
            if (Prefs.showLowStorageDialog) {
                showLowStorageDialog(bundle, type)
            } else {
                showLowStorageToastAndSync(bundle, type)
            }
        }
    } else {
        requestSyncNow(bundle, type)
    }
}

/**
 * The sync is requested only when OK is pressed, and cancelable(false) keeps the dialog from being
 * dismissed any other way.
 */
private fun Context.showLowStorageDialog(bundle: Bundle?, type: SyncType?) =
        MaterialDialog.Builder(this)
                .title(R.string.warning)
                .cancelable(false)
                .onNegative_(android.R.string.ok) {
                    requestSyncNow(bundle, type)
                }
                .checkBox_(R.string.showAgain, Prefs.showLowStorageDialog) {
                    // Unchecking the box stores false, so later low-storage cases take the toast
                    // path instead.
                    Prefs.showLowStorageDialog = it
                }
                .content(R.string.lowStorageSpaceToSync)
                .showSafe()

private fun Context.showLowStorageToastAndSync(bundle: Bundle?, type: SyncType?) {
    Toast.makeText(this, R.string.lowStorageToast, Toast.LENGTH_SHORT).show()
    requestSyncNow(bundle, type)
}

private fun Context.requestSyncNow(bundle: Bundle?, type: SyncType?) =
        ContentResolver.requestSync(AccountCreator.getSyncAccount(this), AccountCreator.AUTHORITY, createSyncBundle(bundle, type))

fun Context.sync(type: SyncType? = null, async: Boolean = true, bundle: Bundle? = null) {
    if (async) {
        // Exceptions thrown in the block go to _handleThreadException.
        doAsync(::_handleThreadException) {
            checkStorageAndSync(bundle, type)
        }
    } else {
        checkStorageAndSync(bundle, type)
    }
}
