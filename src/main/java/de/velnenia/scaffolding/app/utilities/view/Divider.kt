/*
 * Creates one-pixel divider views in the light divider color inside Anko linear and relative
 * layouts, and hides the first divider of a list or of the first row. In the linear variant,
 * topMargin is applied as given, in pixels, while marginLeftDp is converted through dip(); the
 * relative variant pins its line to the parent's bottom.
 */
package de.velnenia.scaffolding.app.utilities.view

import android.view.View

import de.velnenia.scaffolding.R

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.view
import de.velnenia.scaffolding.app.utilities.extensions.hide

fun _LinearLayout.divider(topMargin: Int = 0, marginLeftDp: Int = 0): View {
    return view {
        backgroundResource = R.color.default_divider_color_light
    }.apply {
        lparams {
            // The height is a raw pixel value, so the line stays one pixel thick on every screen
            // density.
            height = 1
            this.topMargin = topMargin
            leftMargin = dip(marginLeftDp)
        }
    }
}

fun _RelativeLayout.divider(topMargin: Int = 0): View {
    return view {
        backgroundResource = R.color.default_divider_color_light
    }.apply {
        lparams {
            height = 1
            this.alignParentBottom()
        }
    }
}

fun hideDividers(dividers: List<View>) {
    // Only the first divider is hidden; an empty list is left alone.
    if (dividers.isNotEmpty()) {
        dividers.first().hide()
    }
}


fun hideRowDividers(rows: List<RowIconText>) {
    // Does nothing when the list is empty or the first row has no divider.
    rows.firstOrNull()?.divider?.hide()
}
