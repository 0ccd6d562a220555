/*
 * Value holder for an optional Uri and id plus a shapes string.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.net.Uri

data class MeasurementData(
    val originalUri: Uri?,
    val originalFid: Long?,
    val jsonShapes: String
)
