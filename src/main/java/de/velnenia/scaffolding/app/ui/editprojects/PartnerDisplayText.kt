/*
 * Formats a partner relation for display, e.g. name A with role B becomes "A (B)".
 */
package de.velnenia.scaffolding.app.ui.editprojects

import de.velnenia.scaffolding.app.database.PartnerRelationEntry

internal object PartnerDisplayText : Function1<PartnerRelationEntry, CharSequence> {
    override fun invoke(entry: PartnerRelationEntry): CharSequence =
         entry.displayName + " (" + entry.role + ")"
}
