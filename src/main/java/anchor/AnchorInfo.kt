/*
 * Parcelize generates the parcel code; hasAnchors tells whether the border carries any anchor at
 * all.
 */
package anchor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The anchors of one cell border with the cell's height and mounted flag. */
@Parcelize
data class AnchorInfo(
    val anchors: List<FilterSelection>,
    val height: Int,
    val mounted: Boolean = true,
) : Parcelable {

    fun hasAnchors(): Boolean = anchors.isNotEmpty()
}
