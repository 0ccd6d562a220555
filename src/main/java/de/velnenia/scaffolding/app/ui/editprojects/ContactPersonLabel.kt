/*
 * Turns a partner into label text made of its display name followed by its role in parentheses, as
 * in "name (role)".
 */
package de.velnenia.scaffolding.app.ui.editprojects

import de.velnenia.scaffolding.app.database.PartnerRelationEntry

private object ContactPersonLabel : (PartnerRelationEntry) -> CharSequence {
    override fun invoke(partner: PartnerRelationEntry): CharSequence {
        return partner.displayName + " (" + partner.role + ")"
    }
}
