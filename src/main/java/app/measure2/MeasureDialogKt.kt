/*
 * Builds and shows a dialog for entering or editing a Measurement tied to a MeasureShape. An ID
 * field, a type spinner filled from spinnerItems and four number fields are inflated from one
 * layout, and when an existing measurement is passed, all of them are prefilled from it. Each
 * number field suggests the shape's valued edges, and confirming parses the fields into a new
 * Measurement handed to onPositive.
 */
package app.measure2

import android.app.Activity
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import annotation.MeasureShape

fun Activity.displayMeasurementDialog(
    shape: MeasureShape,
    spinnerItems: List<String>,
    measurement: Measurement? = null,
    onPositive: (measurement: Measurement) -> Unit
) {
    val view = layoutInflater.inflate(R.layout.dialog_measurement, null)
    val et_id = view.findViewById<EditText>(R.id.et_id)
    val s_type = view.findViewById<Spinner>(R.id.s_type)
    // The order amount, length, width, height is relied on when the positive button builds the
    // Measurement by index, so reordering it changes which value lands in which property; empty or
    // non-numeric fields arrive as 0.0.
    val number_inputs = arrayOf(
        view.findViewById<AutoCompleteTextView>(R.id.et_amount),
        view.findViewById<AutoCompleteTextView>(R.id.et_length),
        view.findViewById<AutoCompleteTextView>(R.id.et_width),
        view.findViewById<AutoCompleteTextView>(R.id.et_height)
    )

    measurement?.let { et_id.setText(it.id) }
    s_type.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, spinnerItems)
    // Selects the entry matching the stored service number, and falls back to the first entry when
    // it is not among spinnerItems.
    measurement?.let { s_type.setSelection(spinnerItems.indexOrNull(it.serviceNumber) ?: 0) }
    // Only edges with a value become suggestions, formatted as value then unit: a value of 2.5
    // with unit m gives "2.5 m", which the positive button parses back to 2.5.
    val dropdownChoices: List<String> = shape.edges.filter { it.value != null }.map { "${it.value} ${it.unit}" }
    // The width field is prefilled from depth, and any other ID yields 0.0.
    fun Measurement.getPrefillById(id: Int): Double = when (id) {
        R.id.et_amount -> amount
        R.id.et_length -> length
        R.id.et_width -> depth
        R.id.et_height -> height
        else -> 0.0
    }
    for (input in number_inputs) {
        input.setAdapter(ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, dropdownChoices))
        input.showDropDownOnTouch()
        measurement?.let { m -> input.setText(m.getPrefillById(input.id).toString()) }
    }

    // Inputs may carry a unit after the number; only the part before the first space is parsed.
    AlertDialog.Builder(this)
        .setTitle(R.string.title_measurement)
        .setView(view)
        .enableNegativeButton.setPositiveButton(R.string.ok) { _, _ ->
            val entered = Measurement(
                et_id.getTextString(),
                s_type.selectedItem as String,
                number_inputs[0].getTextString().substringBefore(" ").toDoubleOrNull() ?: 0.0,
                number_inputs[1].getTextString().substringBefore(" ").toDoubleOrNull() ?: 0.0,
                number_inputs[2].getTextString().substringBefore(" ").toDoubleOrNull() ?: 0.0,
                number_inputs[3].getTextString().substringBefore(" ").toDoubleOrNull() ?: 0.0
            )
            onPositive(entered)
        }.updatePositiveButtonAndShowDialog(et_id)
}
