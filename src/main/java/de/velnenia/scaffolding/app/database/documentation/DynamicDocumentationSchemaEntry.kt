/*
 * Holds documentation schema entries that are stored in Realm, passed between components as
 * Parcelables and built from a JSON array by fromJson. fromJson turns each JSON object into an
 * entry and also upserts a DynamicDocumentationTemplateEntry with the same id, so it has to run
 * inside a coroutine. Applicable entity types are stored as one '|'-delimited string, and
 * applicableEntities decodes that string back into RelType values. writeToParcel and CREATOR read
 * and write the fields in the same fixed order.
 */
package de.velnenia.scaffolding.app.database.documentation

import android.os.Parcel
import android.os.Parcelable

import com.github.kittinunf.fuel.json.FuelJson

import de.velnenia.scaffolding.app.database.migrations.RealmMigrations
import de.velnenia.scaffolding.app.utilities.extensions.asRealmList
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrNull
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import de.velnenia.scaffolding.app.utilities.extensions.toStringList
import de.velnenia.scaffolding.app.utilities.extensions.StringRealmListParceler

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DynamicDocumentationSchemaEntry(
    @PrimaryKey
    var id: Long = -1,
    var name: String = "",
    var description: String = "",
    var status: String = "",
    var createdBy: Long = -1,
    var createdOn: String = "",
    var editedBy: Long = -1,
    var editedOn: String = "",
    var applicableFor: String = "",
    var virtualAssistantImage: String? = null,
    var virtualAssistantText: String? = null,
    var availableActions: RealmList<String> = RealmList()
) : RealmObject(), Parcelable {

    /**
     * Splitting "|A|B|" gives "", "A", "B", "". Only tokens equal to some RelType rawType are
     * kept, in their original order.
     */
    val applicableEntities
        get() = applicableFor.split('|').mapNotNull { type -> RelType.values().firstOrNull { it.rawType == type } }

    /**
     * The write order here must match the read order in createFromParcel exactly. writeString
     * accepts the two nullable assistant fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(status)
        parcel.writeLong(createdBy)
        parcel.writeString(createdOn)
        parcel.writeLong(editedBy)
        parcel.writeString(editedOn)
        parcel.writeString(applicableFor)
        parcel.writeString(virtualAssistantImage)
        parcel.writeString(virtualAssistantText)
        // StringRealmListParceler.create in CREATOR reads this list back.
        with(StringRealmListParceler) { availableActions.write(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DynamicDocumentationSchemaEntry> {
            override fun createFromParcel(parcel: Parcel): DynamicDocumentationSchemaEntry {
                // The non-null String fields are asserted with !!, while the two assistant fields
                // are read back as possibly null.
                return DynamicDocumentationSchemaEntry(
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        StringRealmListParceler.create(parcel)!!
                )
            }

            override fun newArray(size: Int): Array<DynamicDocumentationSchemaEntry?> {
                return arrayOfNulls(size)
            }
        }

        suspend fun fromJson(json: FuelJson): List<DynamicDocumentationSchemaEntry> =
                json.toArrayWithJsonObjects().map { jo ->
                    val id = jo.optLong("id")

                    // The template upsert is awaited before each entry is built, so templates are
                    // stored one object after another as map walks the array.
                    DynamicDocumentationTemplateEntry.fromIncludePositionsJson(id, jo).insertOrUpdateAwait()

                    // Missing keys get the optLong and optString fallbacks, not the constructor
                    // defaults. Two document types that map to rawTypes X and Y give "|X|Y|", and
                    // an empty array gives "||".
                    return@map DynamicDocumentationSchemaEntry(
                            id,
                            jo.optString("name"),
                            jo.optString("description"),
                            jo.optString("status"),
                            jo.optLong("createdBy"),
                            jo.optString("createdOn"),
                            jo.optLong("editedBy"),
                            jo.optString("editedOn"),
                            // document types are stored as raw RelType names, delimited and enclosed by '|'
                            jo.optJSONArray("applicableEntities").toStringList().map { type ->
                                RealmMigrations.fromDocumentTypeToRelType(type)?.rawType
                            }.joinToString(prefix = "|", postfix = "|", separator = "|"),
                            jo.getStringOrNull("virtualAssistantImage"),
                            jo.getStringOrNull("virtualAssistantText"),
                            jo.optJSONArray("availableActions").toStringList().asRealmList()
                    )
                }
    }
}
