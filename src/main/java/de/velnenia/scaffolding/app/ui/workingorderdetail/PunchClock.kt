/*
 * Groups the views of a punch clock section and lets its four punch layouts be disabled together
 * for a fixed time.
 */
package de.velnenia.scaffolding.app.ui.workingorderdetail

import android.view.View
import android.widget.TextView
import de.velnenia.scaffolding.app.utilities.onUiThreadDelayed

data class PunchClock(
    val driveLayout: View,
    val workLayout: View,
    val breakLayout: View,
    val endLayout: View,
    val driveText: TextView?,
    val workText: TextView?,
    val breakText: TextView?,
    val mediaRow: MediaRow?,
    val layout: View
) {

    private val layouts = listOf(driveLayout, workLayout, breakLayout, endLayout)

    // Disables all punch buttons and re-enables them on the UI thread after the given delay.
    fun disableTemporarily(duration: Long) {
        layouts.forEach { v -> v.isEnabled = false }
        // Each call schedules its own re-enable, so with overlapping calls the earliest timer
        // re-enables every button before the later delay ends.
        onUiThreadDelayed(duration) {
            layouts.forEach { v -> v.isEnabled = true }
        }
    }

}
