package de.velnenia.scaffolding.app.database

import com.github.kittinunf.fuel.json.FuelJson
import com.github.salomonbrys.kotson.jsonObject

import de.velnenia.scaffolding.app.ui.resourceadministration.CreateEditResourceViews
import de.velnenia.scaffolding.app.utilities.buildSearchString
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.copyFromRealm
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.getLongOrNull
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrEmpty
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.where

import org.json.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

import com.google.gson.JsonObject

/*
    A resource that can be tracked, cached in the realm.
*/

open class ResourceEntry : RealmObject() {
    enum class BleGroup(val apiString: String) {
        VEHICLE( "VEHICLE"),
        PSE("PSE"),

    }

    @PrimaryKey var id: Long = -1
    var gruppe: String = "" // group
    var kurzname: String = "" // short text
    var langtext: String = "" // long text
    var info: String = ""
    var sort: String = ""
    var lagerort: String = "" // storage location
    var lteartikel: String = ""

    var gb1: String = "" // business sector
    /**
     * The stored apiString is what fetchByBleGroup queries on; changing an apiString orphans rows
     * already cached with the old value.
     */
    var bleGroupEnum: String = BleGroup.VEHICLE.apiString // api string of the resource's ble group
    var vondat: String = ""
    var bisdat: String = ""
    var hu: String = "" // general inspection
    var asu: String = "" // emission test
    var fuelConsumption: String = "" // consumption
    var profilePictureUrl: String = ""
    var thumbPathUrl: String = ""

    var ownerId: Long = -1
    var userId: Long? = null

    val bleGroup: BleGroup?
        get() {
            // Returns null when bleGroupEnum matches no apiString, for example when it is empty.
            BleGroup.values().forEach { bleGroup -> if(this.bleGroupEnum == bleGroup.apiString) return bleGroup }
            return null
        }

    val state: ResourceState
        get() {
            // Active needs the validity window to contain now: with both dates set, vondat must be
            // past and bisdat future. With only bisdat set, a future bisdat suffices; with only
            // vondat set, a past vondat suffices. With neither, or a past bisdat, the result is
            // Ex.
            with(bisdat) {
                if (isBlank()) {
                    // The server can send the literal text "null" for vondat, so it is treated
                    // like a blank date.
                    if (vondat.isNotBlank() && vondat != "null") {
                        val vonBisDatum = vondat.fromServerDateTimeRobust()
                        if (vonBisDatum.isBeforeNow)
                            return ResourceState.Active
                    }
                } else {
                    var vonBisDatum = this.fromServerDateTimeRobust()

                    if (vondat.isBlank() || vondat == "null") {
                        // vondat is blank or the literal "null", so exclusively calculate with bisdat.
                        if (vonBisDatum.isAfterNow) {
                            // yes, it's after now. it's active
                            return ResourceState.Active
                        }
                    } else {
                        // skip the literal "null" value
                        if (vondat != "null") {
                            val vonDatum = vondat.fromServerDateTimeRobust()
                            if (vonDatum.isBeforeNow && vonBisDatum.isAfterNow) {
                                // it's now between von and bis, it's active
                                return ResourceState.Active
                            }
                        }
                    }
                }
            }

            return ResourceState.Ex
        }

    /**
     * Only id, gruppe, kurzname and lagerort are searchable; other fields do not match.
     */
    fun searchRepr(): StringBuilder {
        return buildSearchString(
            id.toString(), gruppe, kurzname, lagerort
        )
    }

    override fun toString(): String = "ResourceEntry[${id} - ${kurzname} (${this.bleGroup})]"

    /**
     * Equality and hashCode use only id, so two entries that differ in every other field are still
     * equal. Entries left at the default id -1 all compare equal.
     */
    override fun equals(other: Any?): Boolean {
        val otherRE = other as? ResourceEntry
        otherRE?.also {
            return otherRE.id == id
        }

        return false;
    }

    override fun hashCode(): Int = id.hashCode()

    companion object {

        //region JSON parsing
        fun fromJson(json: JSONObject): ResourceEntry {
            return ResourceEntry().apply {
                id = json.getLong("rnr")
                gruppe = json.optString("gruppe")
                kurzname = json.optString("kurzname")
                langtext = json.optString("langtext")
                info = json.optString("info")
                sort = json.optString("sort")
                lagerort = json.optString("lagerort")
                lteartikel = json.optString("lteartikel")
                gb1 = json.optString("gb1")
                vondat = json.optString("vondat")
                // From bisdat on, the fields use getStringOrEmpty, so a missing key leaves the
                // field empty rather than failing.
                bisdat = json.getStringOrEmpty("bisdat")
                hu = json.getStringOrEmpty("hu")
                asu = json.getStringOrEmpty("asu")
                fuelConsumption = json.getStringOrEmpty("fuelConsumption")
                profilePictureUrl = json.getStringOrEmpty("profilePictureUrl")
                thumbPathUrl = json.getStringOrEmpty("thumbPathUrl")

                //region owner properties
                ownerId = json.optLong("ownerId")

                // userId is nullable, unlike ownerId, which keeps its Long type.
                userId = json.getLongOrNull("userId")
                //endregion

                bleGroupEnum = json.optString("bleGroupEnum")
            }
        }

        // Builds one entry per object in the JSON array; an empty array gives an empty list.
        fun fromJson(j: FuelJson): List<ResourceEntry> {
            return j.toArrayWithJsonObjects().map { json ->
                ResourceEntry().apply {
                    id = json.getLong("rnr")
                    gruppe = json.optString("gruppe")
                    kurzname = json.optString("kurzname")
                    langtext = json.optString("langtext")
                    info = json.optString("info")
                    sort = json.optString("sort")
                    lagerort = json.optString("lagerort")
                    lteartikel = json.optString("lteartikel")
                    gb1 = json.optString("gb1")
                    vondat = json.optString("vondat")
                    bisdat = json.getStringOrEmpty("bisdat")
                    hu = json.getStringOrEmpty("hu")
                    asu = json.getStringOrEmpty("asu")
                    fuelConsumption = json.getStringOrEmpty("fuelConsumption")
                    profilePictureUrl = json.getStringOrEmpty("profilePictureUrl")
                    thumbPathUrl = json.getStringOrEmpty("thumbPathUrl")

                    //region owner properties
                    ownerId = json.optLong("ownerId")

                    userId = json.getLongOrNull("userId")
                    //endregion

                    bleGroupEnum = json.optString("bleGroupEnum")
                }
            }
        }
        //endregion

        //region database operations
        //region fetchId() & co

        /**
         * Fetches the ResourceEntry for the given [id].
         * @param[id] the resource entry identifier.
         * @param[realm] an already opened realm.
         */
        fun fetchById(id: Long, realm: Realm): ResourceEntry? {
            return realm.where<ResourceEntry>()
                        .equalTo("id", id)
                        .firstOrNull(realm)
        }

        suspend fun fetchById(id: Long): ResourceEntry? = withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use { realm ->
                realm.where<ResourceEntry>()
                     .equalTo("id", id)
                     .awaitFirst()
            }
        }

        fun fetchForOwner(ownerId: Long): List<ResourceEntry> {
            Realm.getDefaultInstance().use { realm ->
                return realm.where<ResourceEntry>().equalTo("ownerId", ownerId).findAll().copyFromRealm()
            }
        }

        //endregion


        /**
         * Fetches the resource title for the given [id], if present. Otherwise returns the id as a string.
         * @param[id]: the id of the resource
         * @param[realm]: must be open
         * @return: the user set name (["kurzname"]), if the resource exists in the resource registry, else the id, converted to string.
         */
        fun fetchNameSafe(id: Long, realm: Realm): String {
            // Falls back to the id as text when no cached resource has that id; kurzname itself is
            // returned even if empty.
            return realm.where<ResourceEntry>().equalTo("id", id).firstOrNull(realm)
                        ?.kurzname ?: id.toString()
        }

        suspend fun fetchNameSafe(id: Long): String = withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use { realm ->
                realm.where<ResourceEntry>().equalTo("id", id).awaitFirst()
                     ?.kurzname ?: id.toString()
            }
        }

        /**
         * Returns a map from the given list of resource ids to their names, see [fetchNameSafe].
         */
        fun mapNamesToIds(ids: List<Long>, realm: Realm): Map<Long, String>
            = ids.associateWith { fetchNameSafe(it, realm) }

        /**
         * Returns a map from the given list of resource ids to their titles.
         */
        fun fetchTitles(realm: Realm, ids: List<Long>): Map<Long, String>
            = ids.associateWith { fetchNameSafe(it, realm) }

        fun fetchPictureUrl(id: Long): String? {
            val resource = Realm.getDefaultInstance().use { realm ->
                realm.where<ResourceEntry>().equalTo("id", id).firstOrNull(realm)
            }
            // A missing resource is logged and yields null, so callers cannot tell it apart from a
            // resource without pictures.
            if (resource == null) {
                Timber
                    .tag(ResourceEntry.Companion::class.java.simpleName)
                    .w("Failed to query resource with id: $id")
                return null
            }
            // The thumbnail wins over the profile picture; a blank URL counts as absent.
            return resource.thumbPathOrNull() ?: resource.profilePictureOrNull()
        }

        fun fetchByBleGroup(group: BleGroup): List<ResourceEntry> {
            Realm.getDefaultInstance().use { realm ->
                return realm.where<ResourceEntry>()
                            .equalTo("bleGroupEnum", group.apiString)
                            .findAll()
                            .copyFromRealm()
            }
        }

        //endregion

        private fun JsonObject.addIfNotBlank(pair: Pair<String, String?>) {
            // Null and blank values are never sent, so a field emptied in the UI is left out of
            // the payload rather than sent empty.
            pair.second?.let { str ->
                if (!str.isBlank()) {
                    this.addProperty(pair.first, str)
                }
            }
        }


        /**
         * Yields a json, which can be sent to the API for updating [resource]'s fields.
         * @param[resource]: the resource to be edited
         * @param[views]: the UI containing the possibly edited values
         * @return a json object containing the non-blank fields drawn from the ui, to be edited at the server.
         */
        fun createPayload(
            views: CreateEditResourceViews,
            resource: ResourceEntry? = null
        ): JsonObject = jsonObject().apply {
            addIfNotBlank("langtext" to views.longText.text())
            addIfNotBlank("kurzname" to views.shortText.text())
            addIfNotBlank("gruppe" to views.group.text())
            addIfNotBlank("info" to views.info.text())
            addIfNotBlank("lagerort" to views.storageLocation.text())
            // A tag that is not a String becomes null and is skipped.
            addIfNotBlank("gb1" to views.businessSector.tag as? String?)
            addIfNotBlank("vondat" to views.validSince.tag as? String?)
            addIfNotBlank("bisdat" to views.validUntil.tag as? String?)
            addIfNotBlank("hu" to views.generalInspection.tag as? String?)
            addIfNotBlank("asu" to views.emissionTest.tag as? String?)
            addIfNotBlank("fuelConsumption" to views.fuelConsumption.text())

            addIfNotBlank("userId" to views.userId.toString())

            // Only when editing an existing resource is rnr added, along with profilePictureUrl,
            // which is sent even when blank.
            if (resource != null) {
                this.addProperty("rnr", resource.id)
                this.addProperty("profilePictureUrl", resource.profilePictureUrl)
            }
        }

        private fun ResourceEntry.profilePictureOrNull(): String? = this.profilePictureUrl.ifBlank { null }
        private fun ResourceEntry.thumbPathOrNull(): String? = this.thumbPathUrl.ifBlank { null }
    }
}
