/*
 * Wires up a shape's popup view. It finds the text box, label and measurement rows, and
 * LabelRowBinder enables or greys out the label and measurement rows. Each row's click is bound to
 * an action that reaches the activity and shape through this binder, so one PopupBinder serves all
 * three actions.
 */
package de.elrevel.measurelib

import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import app.measure2.R
import measure.canMeasure
import measure.hasLabel
import app.measure2.hide
import annotation.MeasureShape

internal class PopupBinder(
    val activity: MeasureActivity,
    val shape: MeasureShape,
) : (View, PopupWindow) -> Unit {
    override fun invoke(view: View, popup: PopupWindow) {
        bindPopup(view, popup)
    }

    fun bindPopup(view: View, popup: PopupWindow) {
        val labelRowBinder = LabelRowBinder(this)
        val textBox = view.findViewById<RelativeLayout>(R.id.textBox)
        val label = view.findViewById<RelativeLayout>(R.id.label)
        val labelIcon = view.findViewById<ImageView>(R.id.labelIcon)
        val labelText = view.findViewById<TextView>(R.id.labelText)
        val measurement = view.findViewById<RelativeLayout>(R.id.measurement)
        val measurementIcon = view.findViewById<ImageView>(R.id.measurementIcon)
        val measurementText = view.findViewById<TextView>(R.id.measurementText)
        // The label row is enabled only if the shape has a label, and the measurement row only if
        // the shape can be measured.
        labelRowBinder.bindRow(label, labelIcon, labelText, shape.hasLabel())
        labelRowBinder.bindRow(measurement, measurementIcon, measurementText, shape.canMeasure())
        activity.bindClick(textBox, popup, AddShapeAction(this))
        activity.bindClick(label, popup, ResetMeasureAction(this))
        // Without scaffold values, the measurement row is hidden and gets no click handler;
        // PickMeasurementAction repeats the same null check.
        if (activity.scaffoldValues == null) {
            measurement.hide()
        } else {
            activity.bindClick(measurement, popup, PickMeasurementAction(this))
        }
    }
}
