/*
 * Realm-persisted head record with customer, description, date and audit fields, a list of
 * position entries, and a relation kept as two raw strings. The relKeys property converts between
 * those strings and RelKeys, toJson builds outgoing JSON, and the companion looks records up by id
 * or clears their positions.
 */
package de.velnenia.scaffolding.app.ui.measurements

import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst

import com.github.salomonbrys.kotson.jsonObject

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class OversizesHeadEntry(
    @PrimaryKey
    var id: String = UUID.randomUUID().toString(),
    var customerId: Long = 0L,
    var detailDesc: String = "",
    var evaluationDate: String = "",
    var updatedAt: String = "",
    var updatedBy: Long = 0,
    var positions: RealmList<OversizesPositionEntry> = RealmList(),
    var isPending: Boolean = true
) : RealmObject() {
    var relType: String = ""
    var relKey: String = ""

    // Setting null leaves the stored relation untouched.
    var relKeys: RelKeys?
        get() = RelKeys.fromRaw(this.relType, this.relKey)
        set(value) {
            value ?: return;

            this.relType = value.relType.rawType;
            this.relKey = value.compoundKey
        }

    /**
     * Only customer, description, date and audit fields are serialized; id, positions, the pending
     * flag and the relation are left out.
     */
    fun toJson() = jsonObject(
        "addressReference" to customerId,
        "detailDescription" to detailDesc,
        "evaluationDate" to evaluationDate,
        "bdatum" to updatedAt,
        "buser" to updatedBy
    );

    /**
     * Equality also compares position lists while hashCode uses only id, so equal objects still
     * share a hash.
     */
    override fun equals(other: Any?): Boolean = other is OversizesHeadEntry
            && other.id == this.id
            && other.positions == positions

    override fun hashCode(): Int = id.hashCode()

    companion object {
        @Deprecated("")
        fun fetchById(id: String): OversizesHeadEntry? = Realm.getDefaultInstance().use {
            it.where(OversizesHeadEntry::class.java)
                .equalTo("id", id)
                .firstOrNull(it)
        }

        // Runs on the main dispatcher and awaits the first match before use closes the Realm.
        suspend fun fetchByIdAwait(id: String): OversizesHeadEntry? = withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use {
                it.where(OversizesHeadEntry::class.java)
                    .equalTo("id", id)
                    .awaitFirst()
            }
        }

        // The caller must hold a write transaction on realm for the delete; a null entry or
        // unknown id deletes nothing and returns null.
        fun wipePositionsFor(entry: OversizesHeadEntry?, realm: Realm) = realm
            .where(OversizesHeadEntry::class.java)
            .equalTo("id", entry?.id)
            .findFirst()
            ?.positions
            ?.deleteAllFromRealm()
    }
}
