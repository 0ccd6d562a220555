/*
 * Launches the app into its landing page and checks that the continue, invitation and register
 * buttons each have a size and stand one below another without overlapping.
 */
package de.velnenia.scaffolding.app.ui.landingpage

import android.graphics.Rect
import android.view.View
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.start.AppStart
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The landing page the first start routes to shows its three buttons one below another. */
@RunWith(RobolectricTestRunner::class)
class LandingPageLayoutTest {

    @Test
    fun threeButtonsStandOneBelowAnother() {
        val screen = AppStart.launch(RuntimeEnvironment.getApplication(), 4).screen
        val bounds = listOf(R.id.continue_button, R.id.invitation_button, R.id.register_button).map { id ->
            val button = screen.findViewById<View>(id)
            // Window coordinates let buttons that sit in different parents be compared.
            val at = IntArray(2).also { button.getLocationInWindow(it) }
            Rect(at[0], at[1], at[0] + button.width, at[1] + button.height)
        }

        bounds.forEach { assertTrue("button of no size: $it", it.height() > 0 && it.width() > 0) }
        // zipWithNext pairs neighbours, continue with invitation and invitation with register.
        // Only the bottom has to be at or above the next top, so touching edges pass.
        bounds.zipWithNext().forEach { (upper, lower) -> assertTrue("$upper overlaps $lower", upper.bottom <= lower.top) }
    }
}
