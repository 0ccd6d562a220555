package de.velnenia.scaffolding.app.utilities

import kotlin.math.abs

/**
 * This object is used to generate strong colors for our avatar thumbnails.
 *
 * The colors are a static subset of material ARGB values, so we are limited to rainbow colors.
 *
 * The actual generation is using a simple hash modulo 17 (size of our array).
 */
object MaterialColors {
    /**
     * The index formula depends on the array size, so adding or removing an entry changes the
     * color picked for existing names.
     */
    private val colorHexes = arrayOf("#ffe57373", "#fff06292", "#ffba68c8", "#ff9575cd",
                                     "#ff7986cb", "#ff64b5f6", "#ff4fc3f7", "#ff4dd0e1",
                                     "#ff4db6ac", "#ff81c784", "#ffaed581", "#ffff8a65",
                                     "#ffd4e157", "#ffffd54f", "#ffffb74d", "#ffa1887f",
                                     "#ff90a4ae")

    /**
     * Returns the generated color for the provided string,
     *
     * @param name String to generate a color hex for
     * @return color hex in the form `#ff000000`
     */
    fun getColorHex(name: String): String = colorHexes[abs(name.hashCode() % colorHexes.size)]
}
