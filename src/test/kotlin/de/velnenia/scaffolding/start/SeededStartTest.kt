package de.velnenia.scaffolding.start

import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import java.io.File
import java.net.ServerSocket
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** build/start.sh --server PORT --tenant demo --user demo --password SECRET --seed FILE, with the README's example seed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StoredStateVeroApp::class)
class SeededStartTest {

    @Test
    fun aLoggedInStartShowsTheSeededWorkingOrdersAfterTheSyncItRequests() {
        val result = AppStart.run(RuntimeEnvironment.getApplication(), StartOptions.fromSystem())

        assertEquals(WorkingOrderListActivity::class.java, result.screen.javaClass)
        val texts = AppStart.visibleTexts(result.screen)
        assertTrue(texts.toString(), listOf("Scaffold east side", "Facade north side").all { order -> texts.any { order in it } })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun options() {
            val today = LocalDate.now()
            val seed = File.createTempFile("seed", ".json").apply { deleteOnExit() }
            seed.writeText("""{"projects": [{"projectNo": 4711, "projectName": "Harbour Hall", "projectSiteCity": "Kiel", "projectType": 1, "isFrameContract": false}],
                "workingorders": [
                  {"uniqueKey": "4711-1", "projectNo": 4711, "workingOrderNo": 1, "status": 1, "plannedDate": "$today", "plannedStartTime": "07:00",
                   "plannedEndTime": "12:00", "shortDescription": "Scaffold east side", "staffPreplanned": [1001], "projectName": "Harbour Hall"},
                  {"uniqueKey": "4711-2", "projectNo": 4711, "workingOrderNo": 2, "status": 1, "plannedDate": "$today", "plannedStartTime": "12:30",
                   "plannedEndTime": "16:00", "shortDescription": "Facade north side", "staffPreplanned": [1001], "projectName": "Harbour Hall"}]}""")
            val options = mapOf("server" to ServerSocket(0).use { it.localPort }.toString(), "tenant" to "demo", "user" to "demo",
                "password" to "SECRET", "seed" to seed.path)
            options.forEach { (k, v) -> System.setProperty("start.$k", v) }
        }
    }
}
