/*
 * Checks the first-start route with the manifest's `VeroApp` and no stored tenant. The launcher is
 * the working-order list, which hands over to `MainActivity`, and the final screen shows the
 * customer-access text.
 */
package de.velnenia.scaffolding.start

import org.robolectric.RuntimeEnvironment
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.god.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A first start through the start command's path: the manifest's VeroApp, no tenant -> the landing page. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstStartRoutesFromTheLauncherToTheLandingPage() {
        val app = RuntimeEnvironment.getApplication()
        // No `@Config` application is set here, so the application comes from the manifest, unlike
        // the seeded tests.
        assertTrue(app is VeroApp)

        val result = AppStart.launch(app, 4)

        assertEquals(WorkingOrderListActivity::class.java.name, result.launcher)
        // The path lists each activity in the order it was reached, starting with the launcher
        // itself.
        assertEquals(listOf(WorkingOrderListActivity::class.java.name, MainActivity::class.java.name), result.path)
        assertTrue(AppStart.visibleTexts(result.screen).contains(app.getString(R.string.customerAccess)))
    }
}
