package de.velnenia.scaffolding.app.ui.workingorderdetail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds views for the team card, which is composed of the card, its children, and a reference to
 * the [rv] recycler view.
 */
data class TeamView(
        val root: View,
        val header: TextView,
        val subheader: TextView,
        val rv: RecyclerView
)
