package de.velnenia.scaffolding.app.ui.detailview

import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.documentation.RelType

/**
 * StandaloneTravel has no rel type mapping, so fromRelKeys never returns it.
 */
enum class DetailFragmentType {
    WorkingOrder,
    Project,
    StandaloneTravel;

    companion object {
        /**
         * Maps the rel type of [relKeys] to a fragment type, or null for any other rel type.
         */
        fun fromRelKeys(relKeys: RelKeys): DetailFragmentType? = when (relKeys.relType) {
            RelType.Project -> Project
            RelType.WorkingOrder -> WorkingOrder
            else -> null
        }
    }
}
