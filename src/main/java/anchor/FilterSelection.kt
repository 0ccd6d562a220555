package anchor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One anchor of a cell border: its height in centimetres, its type and whether it is checked. */
@Parcelize
data class FilterSelection(
    val heightInCentimeters: Int,
    val anchorType: AnchorType,
    val checked: Boolean,
) : Parcelable {

    /** Where the anchor sits on a border of the given height: its height as a fraction of [height]. */
    fun positionFor(height: Int): Float = heightInCentimeters / height.toFloat()
}
