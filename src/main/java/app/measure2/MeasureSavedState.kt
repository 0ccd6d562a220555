/*
 * Holds a measuring view's drawing state so it can be written into a Parcel and rebuilt from one.
 * writeToParcel stores the fields in a fixed order, and the private Parcel constructor reads them
 * back in that same order, so both must change together. The selected shape is stored as its index
 * in shapes rather than as a shape.
 */
package app.measure2

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import annotation.MeasureShape
import de.elrevel.measurelib.DrawTool
import de.elrevel.measurelib.MeasureMode

class MeasureSavedState : View.BaseSavedState {
    var mode: MeasureMode = MeasureMode.LABELING
    var tool: DrawTool = DrawTool.DRAW_LINE
    var matrix: FloatArray = newFloatArray(9)
        private set
    var shapes: List<MeasureShape> = listOf()
    var shapeColor: Int = -1
    var strokeWidth = 3
    var undoShapeIndices: List<Int> = listOf()
    var redoShapeIndices: List<Int> = listOf()
    var selectedShape: MeasureShape? = null
    var imageUri: Uri? = null
    constructor(superState: Parcelable) : super(superState)

    private constructor(parcel: Parcel) : super(parcel) {
        // A missing mode falls back to DRAWING, not to the field's LABELING default, while a
        // missing tool keeps DRAW_LINE.
        mode = parcel.readString()?.let { MeasureMode.valueOf(it) } ?: MeasureMode.DRAWING
        parcel.readString()?.let { DrawTool.valueOf(it).let { mtool ->
            tool = mtool }
        }
        matrix = parcel.floatArray()
        shapes = parcel.readTypedList(MeasureShape.CREATOR)
        // The index is -1 when nothing was selected or the selection was not in shapes, and
        // getOrNull turns that into null.
        selectedShape = shapes.getOrNull(parcel.readInt())
        imageUri = parcel.readParcelable(Uri::class.java.classLoader)
        shapeColor = parcel.readInt()
        strokeWidth = parcel.readInt()
        undoShapeIndices = parcel.ints
        redoShapeIndices = parcel.ints
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(mode.name)
        dest.writeString(tool.name)
        dest.writeFloatArray(matrix)
        dest.writeTypedList(shapes)
        dest.writeInt(shapes.indexOf(selectedShape))
        dest.writeParcelable(imageUri, flags)
        dest.writeInt(shapeColor)
        dest.writeInt(strokeWidth)
        dest.writeList(undoShapeIndices)
        dest.writeList(redoShapeIndices)
    }
    override fun describeContents(): Int = 0
    /**
     * The companion is named CREATOR so Android can find the static creator, which rebuilds the
     * state through the private constructor.
     */
    companion object CREATOR : Parcelable.Creator<MeasureSavedState> {
        override fun newArray(size: Int): Array<MeasureSavedState?> = arrayOfNulls(size)
        override fun createFromParcel(source: Parcel): MeasureSavedState = MeasureSavedState(source)
    }
}
