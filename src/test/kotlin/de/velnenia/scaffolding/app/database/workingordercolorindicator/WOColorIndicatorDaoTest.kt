/*
 * Checks WOColorIndicatorDao under the app's Robolectric setup, with inserts and deletes run on
 * the main dispatcher through onMain and reads made directly through fetchAll. Entries are
 * expected sorted by their numeric field. An insert with an existing id replaces that entry, logic
 * list included, and deleteAll leaves nothing behind.
 */
package de.velnenia.scaffolding.app.database.workingordercolorindicator

import android.os.Looper
import io.realm.RealmList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Runs under the app (VeroApp opens the default Realm through Koin, RealmDatabase.module). */
@RunWith(RobolectricTestRunner::class)
class WOColorIndicatorDaoTest {

    /** Runs a suspending DAO call on the main dispatcher, turning the main Looper until it is done. */
    private fun <T> onMain(block: suspend () -> T): T {
        // The main looper does not run by itself here, so the loop below idles it until the call
        // completes, failing after 10 seconds.
        val call = CoroutineScope(Dispatchers.Main).async { block() }
        val deadline = System.currentTimeMillis() + 10_000
        while (!call.isCompleted) {
            check(System.currentTimeMillis() < deadline) { "DAO call did not finish" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // The call has already completed, so runBlocking only returns its value or rethrows its
        // exception.
        return runBlocking { call.await() }
    }

    @Test
    fun storesSortsUpdatesByIdAndDeletesIndicators() {
        onMain { WOColorIndicatorDao.deleteAll() }
        onMain { WOColorIndicatorDao.insert(WOColorIndicatorEntry("late", 2, "#f00", RealmList("state == 2")), WOColorIndicatorEntry("early", 1, "#0f0")) }
        assertEquals(listOf("early", "late"), WOColorIndicatorDao.fetchAll().map { it.id })

        // same id: the stored entry is replaced, not added
        onMain { WOColorIndicatorDao.insert(WOColorIndicatorEntry("late", 0, "#00f")) }
        // With its value now 0, late sorts before early, which keeps 1.
        assertEquals(listOf("late" to "#00f", "early" to "#0f0"), WOColorIndicatorDao.fetchAll().map { it.id to it.colorCode })
        // The replacing entry has no logic, so the old entry's list is gone too.
        assertEquals(emptyList<String>(), WOColorIndicatorDao.fetchAll().first().logic)

        onMain { WOColorIndicatorDao.deleteAll() }
        assertEquals(emptyList<String>(), WOColorIndicatorDao.fetchAll().map { it.id })
    }
}
