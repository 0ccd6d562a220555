/*
 * Moshi-parsed JSON form of a working-order filter that builds a new WorkingOrderFilterEntry,
 * splitting the localized name and values into per-language fields.
 */
package de.velnenia.scaffolding.app.database.workingorderfilter

import com.squareup.moshi.JsonClass
import de.velnenia.scaffolding.app.database.Mapper
import de.velnenia.scaffolding.app.utilities.extensions.asRealmList

@JsonClass(generateAdapter = true)
data class WorkingOrderFilterMapper(
    val filterType: String,
    val filterName: LocalizedString,
    val filterValues: LocalizedArray?,
    val filterLogic: List<String>
) : Mapper<WorkingOrderFilterEntry> {

    override fun mapped(): WorkingOrderFilterEntry = WorkingOrderFilterEntry().also {
        // Example: type MULTI_SELECT with German name Farbe and English name Color gives the id
        // MULTI_SELECT-Farbe-Color.
        it.id = "${this.filterType}-${filterName.de}-${filterName.en}"
        it.type = filterType
        it._nameEN = filterName.en
        it._nameDE = filterName.de
        it._valuesEN = filterValues?.en.asRealmList()
        it._valuesDE = filterValues?.de.asRealmList()
        it.logic = filterLogic.asRealmList()
    }
}
