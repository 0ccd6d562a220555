package de.velnenia.scaffolding.app.utilities.extensions

/**
 * Readable structure used as a descriptor on a [TapTarget] in a [TapTargetSequence]
 * @param titleRes [String] resource
 * @param bodyRes [String] resource
 * @param focalColor [Int] color resource
 * @param iconRes [Drawable] resource
 * @param iconColor [Int] Color resource
 */
data class TapTargetContent(
        val titleRes: Int,
        val bodyRes: Int,
        val focalColor: Int? = null, // color for the TapTarget
        val iconRes: Int? = null,
        val iconColor: Int? = null
)
