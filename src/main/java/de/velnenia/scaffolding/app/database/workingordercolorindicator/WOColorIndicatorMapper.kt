/*
 * Builds a Realm entry from a color indicator read from JSON, carrying the color code and its
 * filter logic.
 */
package de.velnenia.scaffolding.app.database.workingordercolorindicator

import com.squareup.moshi.JsonClass
import de.velnenia.scaffolding.app.database.Mapper
import de.velnenia.scaffolding.app.utilities.extensions.asRealmList

@JsonClass(generateAdapter = true)
data class WOColorIndicatorMapper(
        val colorCode: String,
        val filterLogic: List<String>?
) : Mapper<WOColorIndicatorEntry> {

    /**
     * Leaves id empty and sortOrder 0 from the entry's defaults, so entries stored this way would
     * share one primary key.
     */
    override fun mapped() = WOColorIndicatorEntry(
            colorCode = colorCode,
            logic = filterLogic.asRealmList()
    )

    /**
     * Derives sortOrder and id from the position, e.g. index 2 with colorCode "red" gives id
     * "2-red", so equal colors at different positions stay distinct.
     */
    fun mapWithIndex(index: Int) = mapped().also {
        it.sortOrder = index
        it.id = "$index-${it.colorCode}"
    }
}
