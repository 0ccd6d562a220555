/*
 * Parcelable description of what the map should load: everything of one relation type, or only the
 * listed ids.
 */
package de.velnenia.scaffolding.app.ui.gpsEntityMap

import android.os.Parcelable
import de.velnenia.scaffolding.app.database.documentation.RelType
import kotlinx.parcelize.Parcelize

sealed class QueryValues(private val type: RelType): Parcelable {
    /**
     * Both subclasses override this with their constructor value, which is the same value passed
     * to the base class.
     */
    open val relType: RelType
        get() {
            return type
        }

    @Parcelize
    data class Partial(override val relType: RelType, val ids: List<String>) : QueryValues(relType)

    @Parcelize
    data class All(override val relType: RelType) : QueryValues(relType)
}
