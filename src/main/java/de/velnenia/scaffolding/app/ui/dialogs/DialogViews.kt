/*
 * Groups a dialog layout's team and vehicle views, so they can be passed around as one value.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

data class DialogViews(
    val teamHeader: TextView,
    val editTeam: View,
    val teamList: RecyclerView,
    val divider: View,
    val vehiclePlaceholder: View,
    val vehicleHeader: View,
    val editVehicle: View,
    val vehicleList: RecyclerView
)
