/*
 * Holds a resource section's root view, header text and list as one value.
 */
package de.velnenia.scaffolding.app.ui.workingorderdetail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

data class ResourcesView(
    val root: View,
    val header: TextView,
    val rv: RecyclerView
)
