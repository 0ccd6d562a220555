/*
 * Lets the user set a gable's height and width on two seek bars and pick its type, then reports a
 * new or edited Gable, or null, through onSelected. The seek bars count in steps of 10 up to the
 * height and width passed in. Each move updates a metre label and shifts the divider view along
 * that axis. The type field's text watcher stores the matching GableType in the field's tag. That
 * tag gates the OK button and is read when OK builds the result. Remove reports null and is
 * enabled only when a target is being edited.
 */
package app.anchor.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.velnenia.scaffolding.R.layout as LayoutIds
import de.velnenia.scaffolding.R.string as ResStrings
import app.databinding.TwoSeekBarBinding
import gable.Gable
import gable.GableType
import app.extensions.positiveButton
import app.extensions.setEnabledState
import util.negativeButton

@SuppressLint("SetTextI18n")
internal object SizePickerDialog {

  fun show(
    activity: Activity,
    height: Int,
    width: Int,
    types: Set<GableType>,
    target: Gable?,
    onSelected: (Gable?) -> Unit,
  ) {

    val binding = TwoSeekBarBinding.inflate(activity.layoutInflater)

    // Prefers the target's type id, else the first type in the set; stays null when the set is
    // empty or no id matches.
    var type = types.find { it.id == (target?.type?.id ?: types.firstOrNull()?.id) }

    val dialog =
      MaterialAlertDialogBuilder(activity)
        .setTitle(ResStrings.gableDialogTitle)
        .setView(binding.root)
        .setPositiveButton(android.R.string.ok) { _, _ -> onSelected(buildSelection(binding, target)) }
        .setNegativeButton(ResStrings.remove) { _, _ -> onSelected(null) }
        .create()

    dialog.setOnShowListener {
      // The watcher must be added before the text is set below, so preselecting the type also
      // fills the tag and enables OK.
      binding.inputField.setupTypeSuggestions(dialog, types)
      bindValues(binding, height, width, target)

      dialog.negativeButton().setEnabledState(target != null)

      // preselect the matching type
      binding.inputField.setText(type?.name, false)
    }

    dialog.show()
  }

  private fun buildSelection(
    binding: TwoSeekBarBinding,
    target: Gable?,
  ): Gable? {

    // Progress counts steps of 10, so a progress of 12 yields 120.
    val height = binding.verticalSeekBar.progress * 10
    val width = binding.horizontalSeekBar.progress * 10

    // no type; no selection!
    val resolved = binding.inputField.tag as? GableType ?: return null

    // An edited gable keeps its target's sortOrder.
    return if (target == null) Gable(height, width, resolved)
    else Gable(height, width, resolved, target.sortOrder)
  }

  private fun Int.toMeters() = (this * 10) / 100f

  private fun Int.halved() = this / 2

  private fun bindValues(
    binding: TwoSeekBarBinding,
    height: Int,
    width: Int,
    gable: Gable?,
  ) {

    binding.startLabel.text = "%.1fm".format(height / 100f)
    val verticalSeekBar =
      binding.verticalSeekBar.apply {
        // Example: a height of 250 gives a maximum of 25 steps and, with no gable, a start of 125
        // / 10 = 12 steps, shown as 1.2m against the 2.5m end label.
        maxValue = height / 10
        progress = (gable?.heightValue ?: height.halved()) / 10
        onProgressChangeListener = { updateHeight(binding, it) }
      }

    // The listener only fires on later changes, so the label and divider are updated once here for
    // the starting progress.
    updateHeight(binding, verticalSeekBar.progress)

    binding.endLabel.text = "%.1fm".format(width / 100f)
    val horizontalSeekBar =
      binding.horizontalSeekBar.apply {
        maxValue = width / 10
        progress = (gable?.widthValue ?: width.halved()) / 10
        onProgressChangeListener = { updateWidth(binding, it) }
      }

    updateWidth(binding, horizontalSeekBar.progress)
  }

  private fun updateHeight(binding: TwoSeekBarBinding, progress: Int) {
    moveDotVertical(binding, progress)
    showMeters(binding.titleText, progress)
  }

  private fun moveDotVertical(binding: TwoSeekBarBinding, progress: Int) {
    // Inverted because a vertical bias of 0 is the top: progress 0 puts the divider at the bottom,
    // full progress at the top.
    val bias = 1f - (progress * 1f / binding.verticalSeekBar.maxValue)
    binding.divider.run {
      val lp = layoutParams as ConstraintLayout.LayoutParams
      lp.verticalBias = bias
      // Assigning the params back makes the view lay out again with the new bias.
      layoutParams = lp
    }
  }

  private fun updateWidth(binding: TwoSeekBarBinding, progress: Int) {
    moveDotHorizontal(binding, progress)
    showMeters(binding.subtitleText, progress)
  }

  private fun moveDotHorizontal(binding: TwoSeekBarBinding, progress: Int) {
    // Not inverted: progress 0 puts the divider at the left edge, full progress at the right.
    val bias = progress * 1f / binding.horizontalSeekBar.maxValue
    binding.divider.run {
      val lp = layoutParams as ConstraintLayout.LayoutParams
      lp.horizontalBias = bias
      layoutParams = lp
    }
  }

  private fun showMeters(view: TextView, progress: Int) {
    view.text = "%.1fm".format(progress.toMeters())
  }

  private fun AutoCompleteTextView.setupTypeSuggestions(dialog: AlertDialog, types: Set<GableType>) {
    setAdapter(ArrayAdapter(context, LayoutIds.dropdown_item, types.map { it.name }))

    addTextChangedListener(
      object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          // OK enables only when the text matches a type.
          tag = types.find { it.name == s?.toString() }
          dialog.positiveButton().setEnabledState(tag != null)
        }

        override fun afterTextChanged(s: Editable?) {}
      }
    )
  }
}
