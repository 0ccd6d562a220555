/*
 * Lets the user enter a name and a quantity for a manual measurement, optionally prefilled from
 * earlier info, and passes the result to onInput. The apply button is enabled only while the name
 * is not blank and the quantity is above zero. This check runs once at setup and again on every
 * edit of either field. Setup must come after build, because it needs the built dialog's positive
 * button.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.getPositiveButton
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.onTextChanged
import de.velnenia.scaffolding.app.utilities.extensions.setTextIfNotNull
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.app.utilities.extensions.toDoubleOr
import de.velnenia.scaffolding.databinding.DialogManualMeasurementBinding

object ManualMeasurementDialog {

  private fun setupView(
      dialog: MaterialDialog,
      binding: DialogManualMeasurementBinding,
      info: ManualMeasurementInfo?
  ) {
    binding.name.setTextIfNotNull(info?.name)
    binding.quantity.setTextIfNotNull(info?.quantity)

    // Checked once before any typing, so a prefilled or empty form starts with the right button
    // state.
    updateApplyButton(dialog, binding)
    listOf(binding.name, binding.quantity).forEach { editText ->
      editText.onTextChanged { _ -> updateApplyButton(dialog, binding) }
    }
  }

  internal fun updateApplyButton(dialog: MaterialDialog, binding: DialogManualMeasurementBinding) {
    // With 0.0 as the fallback, a quantity of "0" or one that won't parse keeps the button off,
    // while name "Beam" with quantity "2.5" turns it on.
    dialog.getPositiveButton().isEnabled = binding.name.text().isNotBlank() && binding.quantity.text().toDoubleOr(0.0) > 0.0
  }

  fun show(ctx: Context, info: ManualMeasurementInfo? = null, onInput: (ManualMeasurementInfo) -> Unit) {
    val binding = DialogManualMeasurementBinding.inflate(LayoutInflater.from(ctx))
    val dialog =
        MaterialDialog.Builder(ctx)
            .title(R.string.manualMeasurementDialogTitle)
            .customView(binding.root, false)
            .alwaysCallInputCallback()
            .negativeText(R.string.cancel)
            .inputType(InputType.TYPE_CLASS_TEXT)
            .onPositive_(R.string.apply) { dialog ->
              onInput(ManualMeasurementInfo(binding.name.text(), binding.quantity.text().toDouble()))
            }
            .build()
    setupView(dialog, binding, info)

    dialog.show()
  }
}
