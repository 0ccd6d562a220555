package dev.elrevel.armeasurelib

import android.view.View
import android.widget.TextView

import ui.ViewVisibility

internal data class CustomToastBinding(private val root: View, private val title: TextView, private val body: TextView) {
    fun bind(titleRes: Int, bodyRes: Int) {
        // A zero resource id for either text hides the whole toast instead of showing half of it.
        if (titleRes == 0 || bodyRes == 0) return ViewVisibility.hide(root)
        title.setText(titleRes)
        body.setText(bodyRes)
        ViewVisibility.show(root)
    }
}
