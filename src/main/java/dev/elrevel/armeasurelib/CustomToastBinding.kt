/*
 * Fills a toast-like view with title and body string resources, or hides the view when either
 * resource id is 0.
 */
package dev.elrevel.armeasurelib

import android.view.View
import android.widget.TextView

import app.ui.hide
import app.ui.show

internal data class CustomToastBinding(private val root: View, private val title: TextView, private val body: TextView) {
    fun bind(titleRes: Int, bodyRes: Int) {
        if (titleRes == 0 || bodyRes == 0) return root.hide()
        title.setText(titleRes)
        body.setText(bodyRes)
        root.show()
    }
}
