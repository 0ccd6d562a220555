/*
 * Shows a dialog for entering a decimal number that callers exchange as an Int scaled by 100: an
 * initial 150 appears as 1.5, and typed text is multiplied by 100 and rounded before onConfirmed
 * gets it. Each text change re-runs the validator to toggle the OK button and the field error, and
 * the keyboard Done action goes through that same OK button. Quick-action chips pass their stored
 * Int straight to the callbacks, and a long press on a chip first asks for confirmation.
 */
package app.anchor.ui

import android.app.Activity
import android.content.Context
import android.text.method.DigitsKeyListener
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import app.databinding.ChipInputBinding
import dialogs.AlertDialogBuilder
import resources.R
import app.extensions.addTextChangedCallback
import app.extensions.getTextOrEmpty
import app.extensions.positiveButton
import app.extensions.setAlwaysVisibleSoftInput
import app.extensions.setEnabledState
import app.extensions.setFormattedText
import app.extensions.setOnDoneAction
import app.extensions.setResizeSoftInput
import app.extensions.toFloatOrNull
import utils.addSeparatorKey
import utils.clearChips
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt

object NumberInputDialog {

    fun showInputDialog(
        activity: Activity,
        hintRes: Int,
        initialValue: Int?,
        validator: InputValidator = NumericValidator,
        quickActionValues: List<Int>? = null,
        onConfirmed: (value: Int) -> Unit,
        onAnchorHold: ((Int) -> Unit)? = null,
    ) {
        val labelText = activity.getString(hintRes)
        val binding = ChipInputBinding.inflate(activity.layoutInflater)

        val dialog = AlertDialogBuilder(activity)
            .setTitle(activity.getString(R.string.input_number_title, labelText))
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val value = binding.inputLayout.getTextOrEmpty().toFloatOrNull() ?: return@setPositiveButton
                onConfirmed(value.toPercent())
            }
            .create()

        dialog.setOnShowListener {
            // With no initial value the field starts without accepted input, so OK stays disabled
            // until the text watcher enables it.
            dialog.positiveButton().isEnabled = initialValue != null
        }

        dialog.setOnDismissListener {
            dialog.setAlwaysVisibleSoftInput()
        }

        dialog.setResizeSoftInput()

        // Submit through the positive button on the keyboard action
        binding.inputLayout.setOnDoneAction {
            // callOnClick runs the positive button's listener, so Done parses and confirms the
            // same way tapping OK does.
            dialog.positiveButton().callOnClick()
        }

        initialValue?.let { value ->
            binding.inputLayout.setFormattedText(R.string.current_value_hint, value.toFraction())
            // Selecting the prefilled text lets the first keystroke replace it.
            binding.inputLayout.editText?.selectAll()
        }

        binding.inputLayout.hint = labelText
        binding.inputLayout.setupDecimalInput()

        binding.inputLayout.addTextChangedCallback { input ->
            dialog.positiveButton().setEnabledState(validator.isValid(input))
            binding.inputLayout.error = validator.getError(input, activity)
        }

        binding.chipGroup.addQuickActionChips(
            values = quickActionValues,
            onSelected = {
                dialog.dismiss()
                onConfirmed(it)
            },
            onChipLongClicked = {
                dialog.dismiss()
                // Falls back to onConfirmed when no long-press handler is given
                onAnchorHold?.invoke(it) ?: onConfirmed(it)
            }
        )

        dialog.show()
    }

    private fun ChipGroup.addQuickActionChips(
        values: List<Int>?,
        onSelected: (Int) -> Unit,
        onChipLongClicked: (Int) -> Unit
    ) {
        // A null list removes existing chips, while a non-null list appends chips without clearing
        // first.
        if (values == null) {
            clearChips()
            return
        }

        values.forEach { value ->
            val chip = Chip(context)
            // The label shows the scaled value, so a stored 250 is shown as 2.5.
            chip.text = chip.context.getString(R.string.chip_label, value / 100f)
            chip.isCloseIconVisible = false
            chip.isCheckable = false
            chip.isClickable = true

            chip.setOnClickListener { onSelected(value) }
            chip.setOnLongClickListener {
                // Returning true consumes the long press, so the chip's click listener does not
                // also fire.
                it.context.showConfirmDialog(value) { onChipLongClicked(value) }
                true
            }
            addView(chip)
        }
    }

    private fun Context.showConfirmDialog(value: Int, onPositive: () -> Unit) {
        AlertDialogBuilder(this)
            .setTitle(getString(R.string.percent_title, value / 100f))
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                onPositive()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun Int.toFraction(): Float = (this * 1f / 100)
    /**
     * Inverse of toFraction with rounding: 0.256 becomes 25.6 and rounds to 26.
     */
    private fun Float.toPercent(): Int = (this * 100).roundToInt()

    private fun TextInputLayout.setupDecimalInput() {
        val separators = listOf('.', ',')
        val decimal = DecimalFormatSymbols.getInstance(Locale.getDefault()).decimalSeparator
        val allowed = "0123456789$decimal"
        // In a locale whose separator is ',', allowed is the digits plus ',' and secondary is
        // ['.']; a locale with any other separator leaves both characters in secondary, and index
        // 0 is '.'.
        val secondary = separators - decimal

        editText?.keyListener = DigitsKeyListener.getInstance(allowed)

        addSeparatorKey(secondary[0], 0)
        addSeparatorKey(decimal, 1)
    }
}
