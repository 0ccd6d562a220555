package app.anchor.ui

import action.Action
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
import util.layoutInflater
import util.onTextChanged
import util.positiveButton
import util.setEnabledState
import util.text
import util.toIntOrDefault

internal object GridInputDialog {

  fun show(
    context: Context,
    onConfirmed: (Action.CreateMatrix) -> Unit,
  ) {

    val binding = ThreeInputBinding.inflate(context.layoutInflater)

    val items = Orientation.values()

    val formatted: List<String> = items.map { context.getString(it.labelRes) }

    val orientAdapter = ArrayAdapter(context, LayoutIds.dropdown_item, formatted)

    (binding.orientation.editText as? AutoCompleteTextView).apply {
      if (this != null) {
        setAdapter(orientAdapter)
        setText(formatted[0], false)
      }
    }

    MaterialAlertDialogBuilder(context)
      .setTitle(ResStrings.gridDialogTitle)
      .setView(binding.root)
      .setCancelable(false)
      .setPositiveButton(android.R.string.ok) { _, _ ->
        val width = binding.rows.text.toIntOrDefault(0) + 1
        val height = binding.columns.text.toIntOrDefault(0) + 1
        // Maps the shown label back to its enum by position. indexOf gives -1 for text not in the
        // list, which throws.
        val orientation =
          items[formatted.indexOf(binding.orientation.text)]

        // report value
        onConfirmed(Action.CreateMatrix(width, height, orientation))
      }
      .create().apply {
        // Listeners are attached after show, when the positive button exists.
        setOnShowListener {
          binding.rows.onTextChanged { updateConfirmEnabled(it, binding.columns, this) }
          binding.columns.onTextChanged { updateConfirmEnabled(it, binding.rows, this) }
          // Sets the initial state so OK starts disabled until both fields hold positive numbers.
          updateConfirmEnabled(binding.rows.text, binding.columns, this)
        }
      }
      .show()
  }

  /**
   * OK requires both fields to parse to an int above 0. Blank or unparseable text counts as 0.
   */
  private fun updateConfirmEnabled(
    text: String,
    other: TextInputLayout,
    dialog: AlertDialog,
  ) {
    (text.toIntOrDefault(0) > 0 && other.text.toIntOrDefault(0) > 0).also { dialog.positiveButton().setEnabledState(it) }
  }
}
