/*
 * Holds the parsed sheet response and converts it into storage entries. mapped(keys) builds one
 * OversizesHeadEntry from the sheet number and attaches the caller's relation keys. Each nested
 * Position is mapped on its own and the results are collected with toRealmList.
 */
package de.velnenia.scaffolding.app.features.oversizes.repository.api

import com.squareup.moshi.JsonClass
import de.velnenia.scaffolding.app.database.Mapper
import de.velnenia.scaffolding.app.database.MapperWithKeys
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.ui.measurements.OversizesHeadEntry
import de.velnenia.scaffolding.app.ui.measurements.OversizesPositionEntry
import de.velnenia.scaffolding.app.utilities.extensions.toRealmList

@JsonClass(generateAdapter = true)
data class OversizesResponse(
    val billingServiceSheetNo: Long,
    val billingServiceSheetVersionNo: Long,
    val positions: List<Position>
) : MapperWithKeys<OversizesHeadEntry> {

    /**
     * The head id is only the sheet number. Two versions of the same sheet therefore get the same
     * head id. relKeys is set after construction, inside apply.
     */
    override fun mapped(keys: RelKeys): OversizesHeadEntry {
        return OversizesHeadEntry(
            id = billingServiceSheetNo.toString(),
            positions = positions.map { it.mapped() }.toRealmList()
        ).apply { relKeys = keys }
    }

    /**
     * When the JSON leaves out detailDescription, measuringUnitKey, quantity or reportedQuantity,
     * Moshi's generated adapter uses the defaults given here. The other fields must be present.
     */
    @JsonClass(generateAdapter = true)
    data class Position(
        val billingServiceSheetItemId: Long,
        val billingServiceSheetNo: Long,
        val billingServiceSheetVersionNo: Long,
        val colorCode: String,
        val itemType: String,
        val description: String,
        val detailDescription: String = "",
        val measuringUnitKey: String = "",
        val quantity: Double = 0.0,
        val reportedQuantity: Double = 0.0,
        val state: String
    ) : Mapper<OversizesPositionEntry> {

        /**
         * Builds a fresh entry and copies the fields across one by one.
         */
        override fun mapped(): OversizesPositionEntry {
            return OversizesPositionEntry().apply {
                // The composite id keeps positions from different sheets and versions apart. For
                // example, sheet 1200, version 3, item 7 gives "1200-3-7".
                id = "$billingServiceSheetNo-$billingServiceSheetVersionNo-$billingServiceSheetItemId"
                desc = description
                detailDesc = detailDescription
                measuringKey = measuringUnitKey
                this.itemType = this@Position.itemType
                this.quantity = this@Position.quantity
                this.reportedQuantity = this@Position.reportedQuantity
                this.itemType = this@Position.itemType
                this.colorCode = this@Position.colorCode
                this.state = this@Position.state
            }
        }
    }
}
