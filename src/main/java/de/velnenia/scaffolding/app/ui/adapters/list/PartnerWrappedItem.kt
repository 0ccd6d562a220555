/*
 * Represents one row of the partner list: either a contact person with an optional role relation,
 * or a customer header carrying the names of the partners under it. Its equality decides selection
 * membership and header lookup in the adapter.
 */
package de.velnenia.scaffolding.app.ui.adapters.list

import de.velnenia.scaffolding.app.database.ContactPersonEntry
import de.velnenia.scaffolding.app.database.PartnerRelationEntry

/**
 * This class wraps contact persons for a wrapper around groups and headers.
 * We still show company names as headers.
 */
data class PartnerWrappedItem(
    val partner: ContactPersonEntry? = null,
    var partnerRelation: PartnerRelationEntry? = null,
    val customerHeader: String? = null,
    val partnerNames: List<String>? = null) {

    /**
     * Two items are equal when the partner ids, the relation partnerIds and the header text all
     * match; partnerNames and every other field are ignored.
     */
    override fun equals(other: Any?) = when {
        other !is PartnerWrappedItem -> false
        else -> other.partner?.id == partner?.id &&
                other.partnerRelation?.partnerId == partnerRelation?.partnerId &&
                other.customerHeader == customerHeader
    }

    /**
     * Combines the hashes of partner, relation, header and names, each step multiplying by 31.
     */
    override fun hashCode(): Int {
        var result = partner?.hashCode() ?: 0
        result = 31 * result + (partnerRelation?.hashCode() ?: 0)
        result = 31 * result + (customerHeader?.hashCode() ?: 0)
        result = 31 * result + (partnerNames?.hashCode() ?: 0)
        return result
    }

    /**
     * An item is a header exactly when it carries header text, whatever its other fields hold.
     */
    fun isHeader() = customerHeader != null
}
