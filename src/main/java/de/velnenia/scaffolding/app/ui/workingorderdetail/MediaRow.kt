/*
 * Bundles a media row's nullable image views and counter text; measurements alone defaults to
 * null.
 */
package de.velnenia.scaffolding.app.ui.workingorderdetail

import android.widget.ImageView
import android.widget.TextView

data class MediaRow(
    val media: ImageView?,
    val measurements: ImageView? = null,
    val documentation: ImageView?,
    val documentationCounter: TextView?,
)
