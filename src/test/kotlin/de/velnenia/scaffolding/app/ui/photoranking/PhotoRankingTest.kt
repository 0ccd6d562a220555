/*
 * Checks that the drawer's photo ranking counts each uploader's photos and orders uploaders by
 * that count. A temporary JSON seed with one employee and three photo records starts a
 * StandInSession. The drawer's click listener is driven directly from a bare host activity. The
 * MainActivity it starts is rebuilt from the captured intent, and its visible texts are polled
 * until both ranked rows show. The session is stopped in `finally` whether or not the check
 * passes.
 */
package de.velnenia.scaffolding.app.ui.photoranking

import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.ui.navigationdrawer.NavigationViewClickListener
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import java.io.File
import java.time.LocalDate
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** The drawer's photo ranking lists each uploader of the last two weeks with their photo count, most first. */
@RunWith(RobolectricTestRunner::class)
class PhotoRankingTest {

    @Test
    fun twoUploadersAreRanked() {
        val today = LocalDate.now()
        // Each record is stamped with today's date at 09:00, so all three fall inside the two-week
        // window the ranking covers.
        fun photo(fid: Int, pnr: Int) = """{"fid": $fid, "uploader": $pnr, "mime_type": "image/jpeg", "upload_time": "$today 09:00:00"}"""
        // Uploader 2001 gets photos 1 and 2 and uploader 1001 gets photo 3. Only 2001 has an
        // employee entry in this seed.
        val seed = File.createTempFile("ranking", ".json").apply { writeText("""{
            "employees": [{"employeeNo": 2001, "firstName": "Anna", "lastName": "Roth", "displayName": "Anna Roth"}],
            "files": [${photo(1, 2001)}, ${photo(2, 2001)}, ${photo(3, 1001)}]}""") }
        val stand = StandInSession.start(seed = seed)
        try {
            val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            // The two `GlobalContext.get().get()` calls let Koin resolve the remaining constructor
            // arguments from their parameter types.
            NavigationViewClickListener(null, DrawerLayout(host), host, GlobalContext.get().get(), GlobalContext.get().get())
                .onNavigationItemSelected(RoboMenuItem(R.id.photoRanking))
            // `peekNextStartedActivity` leaves the intent queued, so `nextStartedActivity` on the
            // next line can still take it.
            StandInSession.idleUntil { shadowOf(host).peekNextStartedActivity() != null }
            val ranking = Robolectric.buildActivity(MainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            StandInSession.idleUntil(ranking, "two ranked rows") {
                // `windowed(3)` yields every run of three consecutive texts. For example, "1.",
                // "Anna Roth", "2", "2.", "Demo User", "1" contains both expected triples, so
                // rank, name and count must sit next to each other in that order.
                AppStart.visibleTexts(ranking).windowed(3).let { it.contains(listOf("1.", "Anna Roth", "2")) && it.contains(listOf("2.", "Demo User", "1")) }
            }
        } finally {
            stand.stop(0)
        }
    }
}
