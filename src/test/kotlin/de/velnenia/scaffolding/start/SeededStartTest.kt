/*
 * Checks that a logged-in start with a seeded server ends on the working-order list, with both
 * seeded orders on screen in separate rows. The companion's class setup runs first. It writes a
 * seed file with two orders planned for today and stores the start options as `start.*` system
 * properties. The test then runs `AppStart` with `StartOptions.fromSystem()`, finds each order's
 * text on the list, climbs from it to the row the `RecyclerView` holds, and compares the two rows'
 * screen rectangles.
 */
package de.velnenia.scaffolding.start

import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.annotation.GraphicsMode

/**
 * build/start.sh --server PORT --tenant demo --user demo --password SECRET --seed FILE, with the README's example seed,
 * on the start's phone screen: the two synced working orders each have their own row on the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StoredStateVeroApp::class, qualifiers = "w411dp-h891dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SeededStartTest {

    @Test
    fun aLoggedInStartShowsTheSeededWorkingOrdersAfterTheSyncItRequests() {
        // The options come from the system properties that `options()` set before this class's
        // tests ran.
        val result = AppStart.run(RuntimeEnvironment.getApplication(), StartOptions.fromSystem())

        assertEquals(WorkingOrderListActivity::class.java, result.screen.javaClass)
        val root = result.screen.window.decorView
        // For each order text, the search finds the text view. It then climbs parents until the
        // view's parent is the `RecyclerView`, so `row` is the list item itself. That item's
        // screen position and size become a `Rect`.
        val rows = listOf("Scaffold east side", "Facade north side").map { order ->
            var row: View = checkNotNull(shown(root, order)) { AppStart.visibleTexts(result.screen).toString() }
            while (row.parent !is RecyclerView) row = row.parent as View
            IntArray(2).also { row.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + row.width, it[1] + row.height) }
        }
        // Both rows must lie fully inside the window and must not overlap. Two texts bound into
        // one item would give the same rectangle twice and fail the overlap check.
        assertTrue(rows.toString(), rows.all { Rect(0, 0, root.width, root.height).contains(it) } && !Rect.intersects(rows[0], rows[1]))
    }

    /** The text view on the screen (inside it, not on a tab beside it) that shows [text]. */
    private fun shown(view: View, text: String): View? = when {
        // The view must be shown and contain the text. Its screen x must fall in [0, window
        // width): on a 411dp-wide screen, a tab laid out to the right starts at x >= width and is
        // skipped.
        view is TextView && view.isShown && text in view.text.toString() &&
            IntArray(2).also { view.getLocationOnScreen(it) }[0] in 0 until view.rootView.width -> view
        // The search is depth-first over children in order, and the first match wins.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), text) }
        else -> null
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun options() {
            // The orders are planned for the current date, so they count as today's work whenever
            // the test runs.
            val today = LocalDate.now()
            val seed = File.createTempFile("seed", ".json").apply { deleteOnExit() }
            seed.writeText("""{"projects": [{"projectNo": 4711, "projectName": "Harbour Hall", "projectSiteCity": "Kiel", "projectType": 1, "isFrameContract": false}],
                "workingorders": [
                  {"uniqueKey": "4711-1", "projectNo": 4711, "workingOrderNo": 1, "status": 3, "plannedDate": "$today", "plannedStartTime": "07:00",
                   "plannedEndTime": "12:00", "shortDescription": "Scaffold east side", "staffPreplanned": [1001], "projectName": "Harbour Hall", "plannedTravelTime": 0.5},
                  {"uniqueKey": "4711-2", "projectNo": 4711, "workingOrderNo": 2, "status": 3, "plannedDate": "$today", "plannedStartTime": "12:30",
                   "plannedEndTime": "16:00", "shortDescription": "Facade north side", "staffPreplanned": [1001], "projectName": "Harbour Hall", "plannedTravelTime": 0.5}]}""")
            // Binding port 0 lets the system pick a free port, and the socket closes at once. Only
            // the number is passed on, as the server option.
            val options = mapOf("server" to ServerSocket(0).use { it.localPort }.toString(), "tenant" to "demo", "user" to "demo",
                "password" to "SECRET", "seed" to seed.path)
            // Each option becomes a property such as `start.server` or `start.seed`, the `start.*`
            // names the start command reads.
            options.forEach { (k, v) -> System.setProperty("start.$k", v) }
        }
    }
}
