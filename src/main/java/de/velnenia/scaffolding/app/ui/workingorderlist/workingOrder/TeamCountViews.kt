package de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * The team count part of a bookable row: its container, the count text with its layout, the
 * caption under it and the team leader's picture.
 */
data class TeamCountViews(
    val layout: View,
    val textLayout: View,
    val text: TextView,
    val stateText: TextView,
    val teamLeaderImage: ImageView
)
