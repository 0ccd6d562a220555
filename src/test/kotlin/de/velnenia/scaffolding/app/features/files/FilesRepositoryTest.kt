/*
 * Runs two syncs of customer 7 through FilesRepository with a Realm-backed DAO and a FileApi that
 * delegates everything to FileApiFuel except fetchMediaForCustomer. That override returns whatever
 * list `served` holds at call time, so reassigning it changes the next sync's answer. Between the
 * syncs, file 5 gets a newer uploadTime and file 6 drops out, so the store must end with file 5
 * alone in its new version.
 */
package de.velnenia.scaffolding.app.features.files

import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A customer's files are synced into the local store. */
@RunWith(RobolectricTestRunner::class)
class FilesRepositoryTest {

    private fun file(id: Int, uploadTime: String) = WorkingOrderFileEntry(id = id, relType = "knr", relKey = "7", uploadTime = uploadTime)

    @Test
    fun aFileChangedOnTheServerIsStoredInItsNewVersionAndAnUnlistedOneRemoved() {
        var served = listOf(file(5, "2026-01-01 08:00:00"), file(6, "2026-01-01 08:00:00"))
        val api = object : FileApi by FileApiFuel {
            override suspend fun fetchMediaForCustomer(customerId: Long) = ApiResponse.Success(served)
        }
        val repo = FilesRepository(FileDaoRealm(Realm.getDefaultInstance()), api)
        // syncForCustomer is a suspend call; runBlocking runs it on the thread
        // StandInSession.onWorker provides.
        StandInSession.onWorker { runBlocking { repo.syncForCustomer(7) } }

        served = listOf(file(5, "2026-02-01 09:00:00"))
        StandInSession.onWorker { runBlocking { repo.syncForCustomer(7) } }

        val stored = Realm.getDefaultInstance().use { r -> r.where(WorkingOrderFileEntry::class.java).findAll().map { "${it.id} ${it.uploadTime}" } }
        assertEquals(listOf("5 2026-02-01 09:00:00"), stored)
    }
}
