/*
 * Holds the color and dash effect applied to a DashedView indicator.
 */
package de.velnenia.scaffolding.app.ui.share.adapter

import de.velnenia.scaffolding.app.views.DashedView

data class DashedViewState(
    val color: String,
    val effect: DashedView.Effect
)
