/*
 * Stores one Realm-persisted line of an oversizes record and converts it for the api. Each line is
 * a position, a title head or a title sum, told apart only by the api string kept in itemType. The
 * companion factories create each kind. A position can point to its title head through
 * titleHeadId, which holds that head's id. The inverse relation yields the owning head entry,
 * toJson builds the api payload, and the list extensions pick entries by kind or by title head.
 */
package de.velnenia.scaffolding.app.ui.measurements

import com.github.salomonbrys.kotson.jsonObject
import de.velnenia.scaffolding.app.ui.dialogs.ManualMeasurementInfo
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class OversizesPositionEntry : RealmObject() {
    /**
     * Each new instance gets a fresh random UUID, and positions store this value in titleHeadId to
     * refer to their title head.
     */
    @PrimaryKey var id: String = UUID.randomUUID().toString()
    var desc: String = ""
    var detailDesc: String = ""
    var itemType: String = ""
    var serviceItemNo: String = ""
    var titleHeadId: String = ""
    var state: String = ""
    var colorCode: String = ""
    var measuringKey: String = ""
    var quantity: Double = 0.0
    var quantityDepth: Double = 0.0
    var quantityHeight: Double = 0.0
    var quantityLength: Double = 0.0
    var subItemsAvailableInformation: Int = 0
    var reportedQuantity: Double = 0.0
    var reportedWorkers: RealmList<Long> = RealmList()
    var reportedCoWorkers: RealmList<Long> = RealmList()
    /**
     * Realm fills this with every head entry whose positions list contains this entry, and the
     * head getter returns the first one. It yields null when nothing links here, or when the
     * object is unmanaged and the field keeps its null default.
     */
    @LinkingObjects("positions") private val _head: RealmResults<OversizesHeadEntry>? = null

    /**
     * Equality also compares quantity and reportedQuantity, so two copies with the same id but
     * quantities 2.0 and 3.0 are unequal. They still share a hash code, because hashCode uses only
     * id.
     */
    override fun equals(other: Any?): Boolean {
        return other is OversizesPositionEntry && other.id == this.id &&
            other.quantity == this.quantity && other.reportedQuantity == this.reportedQuantity
    }

    override fun hashCode(): Int {
        return this.id.hashCode()
    }

    val head: OversizesHeadEntry? get() {
        return this._head?.firstOrNull()
    }

    fun getItemTypeEnum(): OversizesItemType? {
        // An empty or unrecognised itemType returns null, so toJson then sends a null itemType.
        return OversizesItemType.values().find { it.apiValue == this.itemType }
    }

    /**
     * Serializes this entry into the JSON representation used by the api.
     */
    fun toJson() = jsonObject(
        "description" to desc,
        "detailDescription" to detailDesc,
        "itemType" to getItemTypeEnum()?.apiValue,
        "quantity" to quantity,
        "quantityDepth" to quantityDepth,
        "quantityHeight" to quantityHeight,
        "quantityLength" to quantityLength,
        "subItemsAvailableInformation" to subItemsAvailableInformation,
        "serviceItemNo" to serviceItemNo
    )

    companion object {
        /**
         * Creates a [OversizesPositionEntry] from a predefined position ([MeasurementWrapper.Predefined]).
         */
        fun fromMeasurementWrapper(predefined: MeasurementWrapper.Predefined, titleHead: OversizesPositionEntry?): OversizesPositionEntry {
            return OversizesPositionEntry().apply {
                desc = predefined.name
                // Without a title head this stays empty, so filterManualsFor("") returns such
                // positions.
                titleHeadId = titleHead?.id ?: ""
                serviceItemNo = predefined.id

                val values = predefined.values
                quantity = values?.amount ?: 0.0
                quantityLength = values?.length ?: 0.0
                // The wrapper's width is stored as depth.
                quantityDepth = values?.width ?: 0.0
                quantityHeight = values?.height ?: 0.0
                itemType = OversizesItemType.Position.apiValue
            }
        }

        /**
         * Creates a [OversizesPositionEntry] of [OversizesItemType.TitleHead].
         */
        fun titleHead(description: String, info: ManualMeasurementInfo): OversizesPositionEntry {
            return OversizesPositionEntry().apply {
                desc = description
                quantity = info.quantity
                itemType = OversizesItemType.TitleHead.apiValue
            }
        }

        /**
         * Creates a [OversizesPositionEntry] of [OversizesItemType.TitleSum].
         */
        fun titleSum(description: String): OversizesPositionEntry {
            return OversizesPositionEntry().apply {
                desc = description
                itemType = OversizesItemType.TitleSum.apiValue
            }
        }
    }
}

/**
 * Custom Mapper to filter [OversizesPositionEntry]s by [OversizesItemType].
 */
fun List<OversizesPositionEntry>.filterTitleHeads(): List<OversizesPositionEntry> {
    // Entries whose itemType matches no enum value are dropped here and by filterPositions.
    return filter { it.getItemTypeEnum() == OversizesItemType.TitleHead }
}

/**
 * Custom Mapper to filter [OversizesPositionEntry]s by [OversizesItemType].
 */
fun List<OversizesPositionEntry>.filterPositions(): List<OversizesPositionEntry> {
    return filter { it.getItemTypeEnum() == OversizesItemType.Position }
}

/**
 * Simple extension to filter manual inserted [OversizesPositionEntry]s by title head.
 */
fun List<OversizesPositionEntry>.filterManualsFor(headId: String): List<OversizesPositionEntry> {
    return filter { it.titleHeadId == headId }
}
