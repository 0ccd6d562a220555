/*
 * Carries the sets of markers, anchor types and gable types, optional starting editor states and
 * an interaction state into the matrix measurement screen, and converts them to and from an
 * Android Parcel. The init block rejects starting states of the Intro, Finished and EditHistory
 * kinds, so any constructor call throws on them, including the one made while reading a parcel.
 * writeToParcel and CREATOR use the same fixed order: three count-prefixed sets, a presence flag
 * and count for the states, then the interaction state's enum name. Any change on one side must be
 * matched on the other.
 */
package matrix.measurement

import android.os.Parcel
import android.os.Parcelable
import app.editor.action.EditorState
import gable.GableType
import anchor.AnchorType
import marker.view.Marker2 as Marker

/**
 * Model for carrying input to the matrix measurement screen
 *
 * - markers -> markers that can be used in the measurement
 * - anchorTypes -> anchors that can be used in the measurement
 * - gableTypes -> gables that can be used in the measurement
 * - initialStates -> initial states of the measurement
 * - interactionState -> interaction state of the measurement
 */

data class MatrixMeasurementInput(
    val markers: Set<Marker>,
    val anchorTypes: Set<AnchorType>,
    val gableTypes: Set<GableType>,
    val initialStates: Set<EditorState>?,
    val interactionState: InteractionState,
) : Parcelable {
    /**
     * A null initialStates passes every check, because the safe call yields null and null is not
     * equal to true.
     */
    init {
        if (initialStates?.any { it is EditorState.Intro } == true) {
            throw IllegalArgumentException("initialStates must not contain MatrixState.ReadOnly")
        }

        if (initialStates?.any { it is EditorState.Finished } == true) {
            throw IllegalArgumentException("initialStates must not contain MatrixState.Finished")
        }

        if (initialStates?.any { it is EditorState.EditHistory } == true) {
            throw IllegalArgumentException("initialStates must not contain MatrixState.EditingMatrix")
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatrixMeasurementInput> =
            object : Parcelable.Creator<MatrixMeasurementInput> {
                override fun createFromParcel(parcel: Parcel): MatrixMeasurementInput {
                    // Each set is read as a count followed by that many entries, each built by the
                    // element type's own CREATOR to match the element writeToParcel calls below.
                    val sizeMarkers = parcel.readInt()
                    // mutableSetOf keeps insertion order, so entries come back in the order they
                    // were written.
                    val markers = mutableSetOf<Marker>()
                    repeat(sizeMarkers) {
                        markers.add(Marker.CREATOR.createFromParcel(parcel))
                    }

                    val sizeAnchors = parcel.readInt()
                    val anchorTypes = mutableSetOf<AnchorType>()
                    repeat(sizeAnchors) {
                        anchorTypes.add(AnchorType.CREATOR.createFromParcel(parcel))
                    }

                    val sizeGables = parcel.readInt()
                    val gableTypes = mutableSetOf<GableType>()
                    repeat(sizeGables) {
                        gableTypes.add(GableType.CREATOR.createFromParcel(parcel))
                    }

                    // A flag of 0 means the states were null; any other value means a count and
                    // that many parcelables follow.
                    val initialStates =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            val sizeStates = parcel.readInt()
                            buildSet<EditorState> {
                                repeat(sizeStates) {
                                    // The non-null assertion throws if a stored state reads back
                                    // as null.
                                    add(
                                        parcel.readParcelable(
                                            MatrixMeasurementInput::class.java.classLoader
                                        )!!
                                    )
                                }
                            }
                        }

                    // valueOf throws IllegalArgumentException if the stored name matches no
                    // InteractionState constant, for example after a constant is renamed.
                    val interactionState = InteractionState.valueOf(parcel.readString()!!)

                    // Building through the constructor runs the init checks again on the data that
                    // was read.
                    return MatrixMeasurementInput(
                        markers = markers,
                        anchorTypes = anchorTypes,
                        gableTypes = gableTypes,
                        initialStates = initialStates,
                        interactionState = interactionState
                    )
                }

                override fun newArray(size: Int): Array<MatrixMeasurementInput?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(markers.size)
            markers.forEach {
                it.writeToParcel(this, flags)
            }

            writeInt(anchorTypes.size)
            anchorTypes.forEach {
                it.writeToParcel(this, flags)
            }

            writeInt(gableTypes.size)
            gableTypes.forEach {
                it.writeToParcel(this, flags)
            }

            // For states {A, B} this writes 1, 2, A, B; for null it writes only 0, keeping the
            // reader's flag check in step.
            if (initialStates == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(initialStates.size)
                initialStates.forEach {
                    writeParcelable(it, flags)
                }
            }

            // Written by name rather than ordinal, so reading depends on constant names and not on
            // their order.
            writeString(interactionState.name)
        }
    }
}
