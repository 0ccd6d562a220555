/*
 * Carries the editor states produced by the measurement screen, plus two Int-to-Int index maps,
 * back to the caller, and converts them to and from a Parcel. writeToParcel and CREATOR share one
 * order: the count-prefixed state list, then each map as a count followed by key and value pairs.
 */
package matrix.measurement

import android.os.Parcel
import android.os.Parcelable
import app.editor.action.EditorState

data class MatrixMeasurementOutput(
    val states: List<EditorState>,
    val indexToDisplayIndex: Map<Int, Int>,
    val indexToOriginIndex: Map<Int, Int>,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatrixMeasurementOutput> =
            object : Parcelable.Creator<MatrixMeasurementOutput> {
                override fun createFromParcel(parcel: Parcel): MatrixMeasurementOutput {
                    val sizeAllState = parcel.readInt()
                    val allStates = mutableListOf<EditorState>()
                    // Each state was written with writeParcelable, so it is read back with this
                    // class's class loader; the non-null assertion throws if one comes back null.
                    repeat(sizeAllState) {
                        allStates.add(
                            parcel.readParcelable(MatrixMeasurementOutput::class.java.classLoader)!!
                        )
                    }

                    val sizeToDisplay = parcel.readInt()
                    val indexToDisplayIndex = mutableMapOf<Int, Int>()
                    repeat(sizeToDisplay) {
                        // Pairs are read key first, then value, matching writeToParcel; for the
                        // map {0=2} the parcel holds 1, 0, 2.
                        indexToDisplayIndex += parcel.readInt() to parcel.readInt()
                    }

                    val sizeToOrigin = parcel.readInt()
                    val indexToOriginIndex = mutableMapOf<Int, Int>()
                    repeat(sizeToOrigin) {
                        // The second map follows the same count, key, value layout as the first.
                        indexToOriginIndex += parcel.readInt() to parcel.readInt()
                    }

                    return MatrixMeasurementOutput(
                        states = allStates,
                        indexToDisplayIndex = indexToDisplayIndex,
                        indexToOriginIndex = indexToOriginIndex
                    )
                }

                override fun newArray(size: Int): Array<MatrixMeasurementOutput?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(states.size)
            states.forEach {
                writeParcelable(it, flags)
            }

            writeInt(indexToDisplayIndex.size)
            // Key before value, in the order the reader expects.
            indexToDisplayIndex.forEach {
                writeInt(it.key)
                writeInt(it.value)
            }

            writeInt(indexToOriginIndex.size)
            indexToOriginIndex.forEach {
                writeInt(it.key)
                writeInt(it.value)
            }
        }
    }
}
