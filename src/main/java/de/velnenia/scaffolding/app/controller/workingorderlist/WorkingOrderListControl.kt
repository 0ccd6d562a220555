/*
 * Runs a polling loop, tied to the activity lifecycle, that updates the refresh menu item every
 * two seconds on the main thread. Each pass compares three things: whether a sync is active,
 * whether the refresh action view is showing, and whether entries are waiting for upload. The
 * running job is kept in syncVerifierJob and cleared when the loop ends. setSyncAnimation turns
 * the refresh animation on or off. One Realm instance serves the loop for its whole life and is
 * closed by use when the loop exits.
 */
package de.velnenia.scaffolding.app.controller.workingorderlist

import androidx.lifecycle.lifecycleScope
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.network.hasEntriesToUploadForLogout
import de.velnenia.scaffolding.app.utilities.App
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * This Thread will regularly check if workingorders are to upload and will change the sync icon
 */
internal fun WorkingOrderListActivity.launchSyncVerifierThread() {
    // launchWhenCreated suspends the body while the activity is below CREATED and cancels it once
    // the lifecycle is destroyed, which is the only way this endless loop ends normally.
    syncVerifierJob = lifecycleScope.launchWhenCreated {
        try {
            withContext(Dispatchers.Main) {
                // Opening the Realm inside the Main context keeps the instance on the thread that
                // queries it, because Realm instances are thread-confined.
                Realm.getDefaultInstance().use { realmInf ->
                    while (true) {
                        // While the options menu is not yet available, the pass is skipped but the
                        // delay still runs.
                        menu?.let { menu ->
                            val syncActive = App.isSyncActive()
                            val syncMenuItem = menu.findItem(R.id.abRefresh)
                            // A non-null action view is taken to mean the refresh animation is
                            // currently playing.
                            val isRefreshActive = syncMenuItem?.actionView != null
                            val entryCount =
                                hasEntriesToUploadForLogout(realmInf, this@launchSyncVerifierThread).anything

                            // The alert icon is set only when nothing is syncing and entries are
                            // pending upload.
                            if (!isRefreshActive && !syncActive && entryCount) {
                                syncMenuItem?.setIcon(R.drawable.refresh_alert)
                            }

                            // Animation playing but sync finished stops it; no animation, sync
                            // active and network up starts it; every other combination leaves the
                            // item as it is.
                            if (isRefreshActive && !syncActive) {
                                setSyncAnimation(state = false)
                            } else if (!isRefreshActive && syncActive && App.isNetworkAvailable()) {
                                setSyncAnimation(state = true)
                            }
                        }

                        // Sleep for 2 sec before the next check
                        delay(2000)
                    }
                }
            }
        } catch (e: Exception) {
            // Cancelling the coroutine also lands here, since CancellationException is a subclass
            // of Exception.
            Timber.tag(CoroutineScope::class.java.simpleName).e("SyncVerifier thread got interrupted!")
        } finally {
            syncVerifierJob?.cancel()
            // Nulling the reference drops the finished job from the activity.
            syncVerifierJob = null
        }
    }
}

/**
 * Only logs and delegates; the loop calls it solely when the animation state must change, so it is
 * not triggered again on every tick.
 */
private fun WorkingOrderListActivity.setSyncAnimation(state: Boolean) {
    if (state) {
        Timber.tag(WorkingOrderListActivity::class.java.simpleName)
            .d("Starting the sync animation inside verifier")
        startRefreshAnimation()
    } else {
        Timber.tag(WorkingOrderListActivity::class.java.simpleName).d("Stopping the sync animation inside verifier")
        stopRefreshAnimation()
    }
}
