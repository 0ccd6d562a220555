/*
 * Groups an image, its placeholder and spinner with an optional URL.
 */
package de.velnenia.scaffolding.app.ui.nkgi.detail

import android.widget.ImageView
import android.widget.ProgressBar

data class ImageWithSpinner(
    val imageView: ImageView,
    val placeholder: ImageView,
    val spinner: ProgressBar,
    var url: String? = null,
)
