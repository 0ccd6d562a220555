/*
 * Keeps the comment layout, its bottom sheet and a shadow view in step, so they are shown or
 * hidden together. show gives the layout a 56dp bottom margin and hide resets it to 0. The layout
 * must sit in a CoordinatorLayout, or the cast throws.
 */
package de.velnenia.scaffolding.app.ui.photopreview

import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.view.CommentsBottomSheet
import org.jetbrains.anko.dip

data class CommentViews(val layout: LinearLayout, val bottomSheet: CommentsBottomSheet, private val shadow: View) {

    fun hide() {
        (layout.layoutParams as CoordinatorLayout.LayoutParams).bottomMargin = 0
        bottomSheet.hide()
        shadow.hide()
    }

    fun show() {
        (layout.layoutParams as CoordinatorLayout.LayoutParams).bottomMargin = layout.context.dip(56)
        bottomSheet.show()
        shadow.show()
    }
}
