/*
 * Tracks a count against a total and reports it as a rounded percentage.
 */
package de.velnenia.scaffolding.app.ui.directoryofservices

import kotlin.math.roundToInt

data class DownloadProgress(
    var current: Int = 0,
    var total: Int = 100
) {
    fun getProgress() = ((current.toDouble() / total) * 100).roundToInt()
    fun increase() = current++
}
