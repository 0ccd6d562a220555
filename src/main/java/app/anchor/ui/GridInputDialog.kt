/*
 * Shows a modal dialog that asks for two numbers and an orientation, and reports them as an
 * Action.CreateMatrix through the callback. Both number fields control whether OK is enabled, are
 * checked again on every edit once the dialog is visible, and set the action's width and height.
 */
package app.anchor.ui

import app.editor.action.Action
import app.editor.action.Orientation
import android.content.Context
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import de.velnenia.scaffolding.R.layout as LayoutIds
import de.velnenia.scaffolding.R.string as ResStrings
import app.databinding.ThreeInputBinding
import app.extensions.addTextChangedCallback
import app.extensions.getTextOrEmpty
import app.extensions.inflater
import app.extensions.positiveButton
import app.extensions.setEnabledState
import app.extensions.toIntOrDefault

internal object GridInputDialog {

  fun show(
    context: Context,
    onConfirmed: (Action.CreateMatrix) -> Unit,
  ) {

    val binding = ThreeInputBinding.inflate(context.inflater())

    // Labels are built from this array in the same order, so a label's position in formatted is
    // also the index of its Orientation in items.
    val items = Orientation.values()

    val formatted: List<String> = items.map { context.getString(it.labelRes) }

    val orientAdapter = ArrayAdapter(context, LayoutIds.dropdown_item, formatted)

    (binding.thirdInputLayout.editText as? AutoCompleteTextView).apply {
      if (this != null) {
        setAdapter(orientAdapter)
        // Preselects the first orientation; passing false keeps the dropdown from filtering its
        // list down to that text.
        setText(formatted[0], false)
      }
    }

    MaterialAlertDialogBuilder(context)
      .setTitle(ResStrings.gridDialogTitle)
      .setView(binding.root)
      .setCancelable(false)
      .setPositiveButton(android.R.string.ok) { _, _ ->
        val width = binding.firstInputLayout.getTextOrEmpty().toIntOrDefault(0) + 1
        // Each entered number is raised by one, so entering 3 and 4 gives a 4 by 5 matrix.
        val height = binding.secondInputLayout.getTextOrEmpty().toIntOrDefault(0) + 1
        val orientation =
          items[formatted.indexOf(binding.thirdInputLayout.getTextOrEmpty())]

        // report value
        onConfirmed(Action.CreateMatrix(width, height, orientation))
      }
      .create().apply {
        // The positive button only exists once the dialog is shown, so the text callbacks and the
        // first enabled check are set up here.
        setOnShowListener {
          binding.firstInputLayout.addTextChangedCallback { updateConfirmEnabled(it, binding.secondInputLayout, this) }
          binding.secondInputLayout.addTextChangedCallback { updateConfirmEnabled(it, binding.firstInputLayout, this) }
          updateConfirmEnabled(binding.firstInputLayout.getTextOrEmpty(), binding.secondInputLayout, this)
        }
      }
      .show()
  }

  /**
   * Enables OK only when the edited field's text and the other field's text both parse to a number
   * greater than zero, so with both fields empty OK starts disabled.
   */
  private fun updateConfirmEnabled(
    text: String,
    other: TextInputLayout,
    dialog: AlertDialog,
  ) {
    (text.toIntOrDefault(0) > 0 && other.getTextOrEmpty().toIntOrDefault(0) > 0).also { dialog.positiveButton().setEnabledState(it) }
  }
}
