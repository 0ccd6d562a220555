/*
 * Shows a modal dialog where the user edits a measured label's side lengths, area and attached
 * records, then turns the edits into a LayoutSpec. show inflates the layout and fills the record
 * list. It picks which fields to fill from the owner's measure type, and wires OK to submitResult
 * and Cancel to EmptySpec. Each field's tag keeps the value it was filled with, so submitResult
 * can compare the edits against it and send EmptySpec when nothing changed. The label is told when
 * editing opens and again when the dialog is dismissed.
 */
package app.ar.overlay

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ArInput
import app.ar.overlay.LayoutSpec.ItemSpec.CountSpec
import app.ar.overlay.LayoutSpec.ItemSpec.FixedSpec
import app.ar.overlay.LayoutSpec.ItemSpec.RatioSpec
import app.ar.overlay.LayoutSpec.ItemSpec.SquareSpec
import app.core.R
import app.measure.BoxMeasure
import app.measure.LineMeasure
import app.measure.PolylineMeasure
import app.measure.PolylineMeasure2
import app.measure.RectangleMeasure
import app.measure.RectangleShape
import app.ui.formatFloat
import app.ui.addTextChangedCallback
import app.ui.parseFloatOr
import app.ui.roundTo
import app.ui.setText
import app.ui.text
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputLayout
import kotlin.properties.Delegates

object ShapeLabelDialog {

    fun show(
        label: ArLabelNode,
        onDone: (LayoutSpec) -> Unit
    ) {
        // This is paired with onEditClosed in the dismiss listener below.
        label.onEditTapped()

        // These are late-bound because the onPositive lambda is created before the custom view is
        // read, and reading them before assignment throws.
        var side1 by Delegates.notNull<TextInputLayout>()
        var side2 by Delegates.notNull<TextInputLayout>()
        var area by Delegates.notNull<TextInputLayout>()
        var items by Delegates.notNull<RecyclerView>()

        val dialog = MaterialDialog.Builder(label.owner.context)
            .customView(R.layout.shape_label_dialog, false)
            .canceledOnTouchOutside(false)
            .positiveText(android.R.string.ok)
            .negativeText(android.R.string.cancel)
            .onPositive { dialog, _ ->
                submitResult(dialog, label, side1, side2, area, items, onDone)
            }
            .onNegative { _, _ ->
                onDone(LayoutSpec.EmptySpec)
            }
            .dismissListener {
                label.onEditClosed()
            }
            .build()

        // Without a custom view, nothing is shown and onDone is never called.
        val view = dialog.customView ?: return

        side1 = view.findViewById<TextInputLayout>(R.id.shapeSide1)
        side2 = view.findViewById<TextInputLayout>(R.id.shapeSide2)
        area = view.findViewById<TextInputLayout>(R.id.shapeArea)
        items = view.findViewById<RecyclerView>(R.id.shapeItems)

        // Fill items and select them
        setupItemList(dialog, label)

        // Display values and setup text watchers, etc
        bindShape(dialog, label, side1, side2, area)

        dialog.show()
    }

    private fun setupItemList(
        dialog: MaterialDialog,
        label: ArLabelNode
    ) = dialog.apply {
        // Records with a blank displayString are left out of the list, but the preselection comes
        // from all records at this index.
        val inputArray = label.owner.records.filter { !it.displayString.isBlank() }
        val states = label.owner.getRecordsAt(label.index)

        val recycler = dialog.customView!!.findViewById<RecyclerView>(R.id.shapeItems)
        val subtitle = dialog.customView!!.findViewById<TextView>(R.id.shapeItemsSubtitle)

        recycler.adapter = LabelDialogAdapter(inputArray, states) { selected ->
            subtitle.text = context.getString(R.string.shapeSelectedItemsCount, selected)
        }
    }

    private fun bindShape(
        dialog: MaterialDialog,
        label: ArLabelNode,
        side1: TextInputLayout,
        side2: TextInputLayout,
        area: TextInputLayout
    ) {

        // Only the first matching branch runs. Any other owner shows measures 0 and 1, with the
        // length at index 0 as the area.
        when (val owner = label.owner) {
            is PolylineMeasure2 -> bindIndexedValue(dialog, owner, label, side1)
            is LineMeasure -> bindSingleValue(dialog, owner.measureAt(0), side1)
            is PolylineMeasure -> bindMultiValue(dialog, label, side1, side2, area)
            else -> bindTwoSides(dialog, label, side1, side2, area, 0, 1)
        }

    }

    private fun bindSingleValue(
        dialog: MaterialDialog,
        length: Float,
        side1: TextInputLayout
    ) {
        side1.setSideValue(length)
    }

    private fun bindIndexedValue(
        dialog: MaterialDialog,
        owner: PolylineMeasure2,
        label: ArLabelNode,
        side1: TextInputLayout
    ) {
        side1.setSideValue(owner.measureAt(label.index))
    }

    /**
     * Fills two sides and the area field, then recomputes the area hint whenever either side is
     * edited. len stays the original value from getLengthAt(i), so each new product is compared
     * with that value.
     */
    private fun bindTwoSides(
        dialog: MaterialDialog,
        label: ArLabelNode,
        side1: TextInputLayout,
        side2: TextInputLayout,
        area: TextInputLayout,
        i: Int,
        j: Int
    ) {
        val owner = label.owner

        val s1 = owner.measureAt(i)
        val s2 = owner.measureAt(j)
        val len = owner.getLengthAt(i)

        side1.setSideValue(s1)
        side2.setSideValue(s2)
        area.setSideValue(len)

        side1.addTextChangedCallback {
            val val1 = it.parseFloatOr(0f)
            val val2 = side2.text.parseFloatOr(0f)
            dialog.setAreaHelperText(val1, val2, len, area)
        }
        side2.addTextChangedCallback {
            val val1 = side1.text.parseFloatOr(0f)
            val val2 = it.parseFloatOr(0f)
            dialog.setAreaHelperText(val1, val2, len, area)
        }
    }

    private fun bindMultiValue(
        dialog: MaterialDialog,
        label: ArLabelNode,
        side1: TextInputLayout,
        side2: TextInputLayout,
        area: TextInputLayout
    ) {
        val owner = label.owner
        val lastIndex = owner.getSegments().lastIndex

        // On the last segment only side1 is filled, and side2 and area are left untouched. Any
        // other segment is paired with the last one.
        if (label.index == lastIndex) {
            bindSingleValue(dialog, owner.measureAt(lastIndex), side1)
        } else {
            bindTwoSides(dialog, label, side1, side2, area, label.index, lastIndex)
        }
    }

    private fun submitResult(
        dialog: MaterialDialog,
        label: ArLabelNode,
        side1: TextInputLayout,
        side2: TextInputLayout,
        area: TextInputLayout,
        items: RecyclerView,
        onDone: (LayoutSpec) -> Unit
    ) {
        // Tags hold the values set by setSideValue. A field never filled that way has no Float
        // tag, so the equality check below fails for it and a spec is always built.
        val prevSide1 = side1.tag as? Float
        val prevSide2 = side2.tag as? Float
        val prevArea = area.tag as? Float


        // A comma is accepted as the decimal separator, so "2,5" parses to 2.5. Empty or
        // unparsable text becomes 0.
        val newSide1 = side1.editText?.text?.toString()?.replace(',', '.')?.toFloatOrNull() ?: 0f
        val newSide2 = side2.editText?.text?.toString()?.replace(',', '.')?.toFloatOrNull() ?: 0f
        val newArea = area.editText?.text?.toString()?.replace(',', '.')?.toFloatOrNull() ?: 0f
        val newItems = (items.adapter as LabelDialogAdapter).selectedItems

        val owner = label.owner
        // Typed values are compared with the rounded originals. The record list must also equal
        // this index's records, in the same order.
        if (newSide1 == prevSide1?.roundTo() &&
            newSide2 == prevSide2?.roundTo() &&
            newArea == prevArea?.roundTo() &&
            newItems == owner.getRecordsAt(label.index)
        ) {
            onDone(LayoutSpec.EmptySpec)
            return
        }

        // The spec type follows the owner's class. An unlisted owner yields EmptySpec even after
        // edits.
        onDone(
            if (owner is RectangleMeasure || owner is BoxMeasure || owner is RectangleShape) {
                RatioSpec(newSide1, newSide2, newItems)
            } else if (owner is LineMeasure) {
                FixedSpec(newSide1, newItems)
            } else if (owner is PolylineMeasure2) {
                CountSpec(label.index, newSide1, newItems)
            } else if (owner is PolylineMeasure) {
                createUpdate(label.index, newSide1, newSide2, newItems)
            } else LayoutSpec.EmptySpec
        )
    }

    /**
     * Wraps a two-side RatioSpec together with the segment index it applies to.
     */
    private fun createUpdate(index: Int, newSide1: Float, newSide2: Float, newItems: List<ArInput>) =
        SquareSpec(index, RatioSpec(newSide1, newSide2, newItems))

    private fun MaterialDialog.setAreaHelperText(
        side1: Float,
        side2: Float,
        len: Float?,
        area: TextInputLayout
    ) {
        // Sides 2 and 3 give 6. The hint is cleared when this matches the rounded original area,
        // and otherwise shows the new product.
        val newArea = (side1 * side2).roundTo()
        val prevArea = len?.roundTo()

        if (newArea == prevArea) {
            area.helperText = null
        } else {
            area.helperText = context.getString(R.string.shapeAreaHelper, newArea)
        }
    }


    /**
     * Stores the value in tag for submitResult. A null value hides the field instead of showing
     * empty text.
     */
    private fun TextInputLayout.setSideValue(len: Float?) {
        this.tag = len

        if (len == null) {
            this.visibility = View.GONE
        } else {
            this.visibility = View.VISIBLE
            this.setText(len.formatFloat())
        }
    }
}
