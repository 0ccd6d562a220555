/*
 * Lists the sections a detail screen can show and derives their order from a name list in the
 * build configuration.
 */
package de.velnenia.scaffolding.app.ui.workingorderdetail

import de.velnenia.scaffolding.BuildConfig
import de.velnenia.scaffolding.app.utilities.extensions.orNullIfEmpty

/**
 * Entries are looked up by name from BuildConfig.DETAIL_VIEWS_ORDER.
 */
enum class DetailViewKey {
    START_DATE,
    END_DATE,
    INFO,
    CONSTRUCTION_SITE_ADDRESS,
    CUSTOMER_OFFICE,
    TECHNICAL_CONTACT,
    TO_SCAFFOLD_LIST,
    TO_SCAFFOLD_ITEM,
    TO_CONTACT_EVENT,
    ASSOCIATED_WORKING_ORDERS,
    SUB_PROJECTS,
    OVERSIZES,
    LINKED_QUOTATION_REQUEST,
    WORK_DESCRIPTION_TASK,
    WORK_DESCRIPTION_SHORT_TEXT,
    WORK_DESCRIPTION_LONG_TEXT,
    SECURITY_BOX,
    CHAT_ROW,
    KIOSK_MODE,
    CONTACT_PERSONS,
    TEAM,
    TO_TEAM_ATTENDANCE_REPORT,
    RESOURCES,
    DOCUMENTATION,
    MEDIA
    ;

    companion object {
        /**
         * Names matching no entry are dropped, duplicates are kept, and the order follows the
         * build list; if orNullIfEmpty yields null, every entry in declaration order is returned.
         */
        fun fromBuildConfig(): List<DetailViewKey> =
            BuildConfig.DETAIL_VIEWS_ORDER.mapNotNull { key -> DetailViewKey.values().firstOrNull { it.name == key} }.orNullIfEmpty() ?: values().toList()
    }
}
