/*
 * Holds the views of one list row for a RecyclerView, with one subclass per row layout. Each
 * subclass maps its binding onto the shared properties subject, starIcon, copiedView and
 * contextMenu, so code that works on BaseRowVH can fill any row the same way. Views that only one
 * layout has, such as body, stateButton, image, minus and plus, stay on the subclass.
 */
package de.velnenia.scaffolding.app.ui.documentation.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.databinding.RowIconBinding
import de.velnenia.scaffolding.databinding.RowIconWithImageCircleBinding
import de.velnenia.scaffolding.databinding.RowIconWithStateButtonBinding
import de.velnenia.scaffolding.databinding.RowIconWithTwoButtonsBinding

sealed class BaseRowVH(val root: View): RecyclerView.ViewHolder(root) {

  abstract val subject: TextView
  abstract val starIcon: AppCompatCheckBox
  /**
   * Null for ImageCircleVH and TwoButtonStateVH, whose layouts have no such label, so callers must
   * check before using it.
   */
  abstract val copiedView: TextView?
  abstract val contextMenu: AppCompatImageButton

  class PlainRowVH(val binding: RowIconBinding): BaseRowVH(binding.root) {
    override val subject: TextView = binding.subject
    val body: TextView = binding.body
    override val starIcon: AppCompatCheckBox = binding.starCheckBox
    override val copiedView: TextView = binding.extra
    override val contextMenu: AppCompatImageButton = binding.actionMenu
  }

  class StateButtonVH(val binding: RowIconWithStateButtonBinding): BaseRowVH(binding.root) {
    override val subject: TextView = binding.include3.subject
    val body: TextView = binding.include3.body
    override val starIcon: AppCompatCheckBox = binding.include3.starCheckBox
    val stateButton: AppCompatCheckBox = binding.stateButton
    override val copiedView: TextView = binding.include3.extra
    /**
     * The row texts and star come from the included row, but the context menu is the outer
     * layout's button, not the included actionMenu.
     */
    override val contextMenu: AppCompatImageButton = binding.outerActionMenu

    init {
      // The included row's divider is hidden once, when the holder is created; nothing here shows
      // it again when the holder is rebound.
      binding.include3.divider.hide()
    }
  }

  class ImageCircleVH(val binding: RowIconWithImageCircleBinding): BaseRowVH(binding.root) {
    override val subject: TextView = binding.include2.subject
    val body: TextView = binding.include2.body
    override val starIcon: AppCompatCheckBox = binding.include2.starCheckBox
    val image: ShapeableImageView = binding.circleImageView
    override val copiedView: TextView? = null
    override val contextMenu: AppCompatImageButton = binding.outerActionMenu

    init {
      binding.include2.divider.hide()
    }
  }

  class TwoButtonStateVH(val binding: RowIconWithTwoButtonsBinding): BaseRowVH(binding.root) {
    override val subject: TextView = binding.include.subject
    val body: TextView = binding.include.body
    override val starIcon: AppCompatCheckBox = binding.include.starCheckBox
    val minus: AppCompatImageButton = binding.minusButton
    val plus: AppCompatImageButton = binding.plusButton
    override val copiedView: TextView? = null
    override val contextMenu: AppCompatImageButton = binding.outerActionMenu

    init {
      binding.include.divider.hide()
    }
  }
}
