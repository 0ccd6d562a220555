/*
 * Replaces Robolectric's `ContentResolver.requestSync` so that every request's extras are kept per
 * sync status, not only the latest. The per-request counter and last extras on the status are
 * still updated as before.
 */
package de.velnenia.scaffolding.start

import android.accounts.Account
import android.content.ContentResolver
import android.os.Bundle
import java.util.WeakHashMap
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContentResolver

/** Robolectric's ContentResolver shadow, which keeps only the last requested sync's extras, with each request's extras kept. */
@Implements(ContentResolver::class)
class SyncRequestsShadow : ShadowContentResolver() {
    companion object {
        /** The extras of a status's requests not yet run, in the order they were requested. */
        val requested = WeakHashMap<Status, MutableList<Bundle>>()

        @JvmStatic @Implementation
        fun requestSync(account: Account, authority: String, extras: Bundle) = synchronized(requested) {
            // The `true` flag asks for the status to be created when this account and authority
            // have none yet.
            val status = getStatus(account, authority, true)
            status.syncRequests++
            status.syncExtras = extras
            // Requests are appended in call order under a lock. The map is weak, so a status no
            // longer referenced elsewhere drops out along with its list.
            requested.getOrPut(status) { ArrayList() }.add(extras)
        }
    }
}
