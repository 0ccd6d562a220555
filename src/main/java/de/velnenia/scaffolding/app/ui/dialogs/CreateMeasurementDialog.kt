/*
 * Collects a name and four numbers (quantity, length, width, height) in a custom-view dialog, and
 * passes them to the caller as MeasurementValues when Apply is pressed. show inflates the form,
 * prefills it from optional earlier values and builds the dialog. It then wires text listeners
 * that turn Apply on or off.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import android.view.LayoutInflater

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.getPositiveButton
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.onTextChanged
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.app.utilities.extensions.toDoubleOr
import de.velnenia.scaffolding.databinding.DialogMeasurementDimensionsBinding

object CreateMeasurementDialog {

    /**
     * The name field is always set from content. The four numeric fields are filled only when
     * values is non-null, and Double.toString means 2.0 appears as "2.0".
     */
    private fun fillForm(binding: DialogMeasurementDimensionsBinding, content: String, values: MeasurementValues?) {
        binding.name.setText(content)

        values?.let {
            binding.quantity.setText(it.amount.toString())
        }
        values?.let {
            binding.length.setText(it.length.toString())
        }
        values?.let {
            binding.width.setText(it.width.toString())
        }
        values?.let {
            binding.height.setText(it.height.toString())
        }
    }

    private fun setupView(dialog: MaterialDialog, binding: DialogMeasurementDimensionsBinding) {
        val inputs = listOf(
                binding.height,
                binding.length,
                binding.width,
                binding.quantity
        )

        inputs.forEach { input ->
            input.onTextChanged {
                // Apply stays enabled while at least one of the four fields has non-blank text.
                // For example, clearing the last filled field disables it, and typing into any
                // field enables it again.
                dialog.getPositiveButton().isEnabled = inputs.any { field -> field.text().isNotBlank() }
            }
        }
    }

    fun show(
            ctx: Context,
            content: String,
            values: MeasurementValues? = null,
            onSelected: (MeasurementValues) -> Unit
    ) {
        val binding = DialogMeasurementDimensionsBinding.inflate(LayoutInflater.from(ctx))
        fillForm(binding, content, values)

        val dialog = MaterialDialog.Builder(ctx)
                .title(R.string.createMeasurementTitle)
                .negativeText(R.string.cancel)
                .onPositive_(R.string.apply) {
                    val amount = binding.quantity.text().toDoubleOr(0.0)
                    val length = binding.length.text().toDoubleOr(0.0)
                    val width = binding.width.text().toDoubleOr(0.0)
                    val height = binding.height.text().toDoubleOr(0.0)

                    onSelected(MeasurementValues(amount, length, width, height))
                }
                .customView(binding.root, false)
                .build()

        // Listeners are attached after fillForm, so its setText calls don't trigger them. They are
        // also attached after build, because each listener reads the built dialog's positive
        // button.
        setupView(dialog, binding)

        dialog.show()
    }
}
