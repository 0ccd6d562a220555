/*
 * A persisted employee record that is filled from server JSON, stored in Realm keyed by pnr,
 * passed between Android components as a Parcelable, and exported as server JSON or a vCard.
 * Instance properties derive display names, address text, admin status and whether the employee is
 * still active. The companion's queries either use a caller-supplied Realm, which the caller keeps
 * open and closes, or open the default instance on the main dispatcher and close it when the block
 * ends. writeToParcel and CREATOR must read and write the fields in the same order, matching the
 * constructor's parameter order.
 */
package de.velnenia.scaffolding.app.database

import android.os.Parcel
import android.os.Parcelable

import com.github.kittinunf.fuel.json.FuelJson
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.set

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.buildSearchString
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust
import de.velnenia.scaffolding.app.utilities.joinStringParts
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.copyFromRealm
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.getIntOrNull
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrEmpty
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.nextColor
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects

import ezvcard.VCard
import ezvcard.parameter.AddressType
import ezvcard.parameter.EmailType
import ezvcard.parameter.TelephoneType
import ezvcard.property.Address
import ezvcard.property.StructuredName

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.where

import org.json.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.google.gson.JsonObject

import java.util.Random

/**
 * Represents an [Employee]
 */
open class EmployeeEntry(
    @PrimaryKey var pnr: Long = 0L,
    var firstName: String = "",
    var lastName: String = "",
    var displayName: String = "",
    var address: String = "",
    var zipCode: String = "",
    var city: String = "",
    var phoneNumber: String = "",
    var profession: String = "",
    var validSince: String = "",
    var validUntil: String = "",
    var birthDate: String = "",
    var nationality: String = "",
    var comment: String = "",
    var mostRecentContractId: Int? = null,
    var profilePictureUrl: String = "",
    var email: String = "",
    var mobilePhone: String = "",
    var username: String = "",
    var chatColor: Int = Random().nextColor(),
    var permissionGroupId: Int = 0,
    var registerToken: String = "",
    var businessUnit: String = "") : RealmObject(), Searchable, Parcelable {

    /**
     * Joins street, zip code and city with a comma separator, so it reads like "street, zip,
     * city".
     */
    val combinedAddress: String
        get() = joinStringParts(listOf(address, zipCode, city), ", ")

    // if the displayname is not blank, use it - otherwise,  name is build by combining 'lastName' and 'firstName'
    val name: String
        get() = displayName.orNullIfBlank() ?: "$lastName, $firstName".trim(' ', ',')

    /**
     * Shows the localized "you" text when this entry's pnr equals the pnr stored in Prefs, and
     * otherwise shows name, so a chat can mark the user's own messages.
     */
    val nameForChat : String
    get() = if(pnr == Prefs.pnr)  s(R.string.projectChatYou) else name

    /**
     * For example, pnr 12 whose name is "X" gives "12 - X".
     */
    val nameWithPnr: String
        get() = "$pnr - $name"

    /**
     * An empty end date means no end is set, so the employee counts as active; otherwise the
     * parsed end date must lie after the current time.
     */
    val isActive: Boolean
        get() = validUntil.isEmpty() || validUntil.fromServerDateTimeRobust().isAfterNow

    /**
     * permissionGroupId defaults to 0, and fromJson uses optInt, which yields 0 when the key is
     * missing, so such entries are not admins.
     */
    val isAdmin: Boolean
        get() = permissionGroupId == AdminGroupId

    override fun describeContents(): Int = 0

    /**
     * Identity is the pnr alone, so two entries with the same pnr but different names compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {

        return (other as? EmployeeEntry)?.pnr == pnr
    }

    /**
     * Hashes only pnr so that it stays consistent with equals.
     */
    override fun hashCode(): Int = pnr.hashCode()

    override fun searchRepr(): StringBuilder {
        // The space-joined first and last name is added as its own part, so a full-name query such
        // as "first last" can match; displayName is not included.
        return buildSearchString(pnr.toString(), firstName, lastName, "$firstName $lastName", address, zipCode, city)
    }


    /**
     * Builds the server payload, renaming fields to the server keys (validSince to validFrom,
     * validUntil to validTo, mobilePhone to mobile). wage_index and type are always sent as zero.
     */
    fun toJson(generateOnlyForSendingMails: Boolean): JsonObject {
        // The address joins the street and "zip city" with CRLF and trims the result, so when all
        // three are empty the leftover "\r\n " becomes "". validTo is sent as null when it is
        // blank.
        return jsonObject(
            "firstName" to firstName,
            "lastName" to lastName,
            "wage_index" to 0.0,
            "type" to 0,
            "address" to "$address\r\n$zipCode $city".trim(),
            "phone" to phoneNumber,
            "profession" to profession,
            "validFrom" to validSince,
            "nationality" to nationality,
            "comment" to comment,
            "profilePictureUrl" to profilePictureUrl,
            "mobile" to mobilePhone,
            "businessUnit" to businessUnit,
            "validTo" to validUntil.orNullIfBlank())
                .apply {
                    // email, username and birthDate are left out entirely when blank, not sent as
                    // empty strings.
                    if (email.isNotBlank()) this["email"] = email
                    if (username.isNotBlank()) this["username"] = username

                    if (birthDate.isNotBlank()) this["birthDate"] = birthDate

                    // pnr is included only when the caller asks for the mail-sending form.
                    if (generateOnlyForSendingMails) {
                        this["pnr"] = pnr
                    }
                }
    }

    /**
     * with(VCard()) makes the VCard the receiver, so the value of write() at the end becomes the
     * returned vCard text.
     */
    fun toVCardString(): String = with(VCard()) {
        // The given and family name come straight from firstName and lastName, while the formatted
        // name below uses displayName even when it is blank.
        setStructuredName(StructuredName().apply {
            given = firstName
            family = lastName
        })

        setFormattedName(displayName)
        addTelephoneNumber(phoneNumber, TelephoneType.WORK, TelephoneType.VOICE)
        addEmail(email, EmailType.WORK)

        val address = Address().apply {
            postalCode = zipCode
            // The label selects this entry's street field, because the VCard and the Address are
            // also in scope as receivers.
            streetAddress = this@EmployeeEntry.address
            locality = city
            types.add(AddressType.WORK)
        }
        addAddress(address)

        // profession used as title
        addTitle(profession)

        write()
    }

    companion object {
        const val AdminGroupId = 1

        /**
         * Reads the values in exactly the order writeToParcel writes them; moving any read or
         * write breaks every later field. Every string read uses !! because writeToParcel always
         * writes non-null strings.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EmployeeEntry> = object : Parcelable.Creator<EmployeeEntry> {
            override fun createFromParcel(source: Parcel): EmployeeEntry = EmployeeEntry(
                    source.readLong(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt().let { flag ->
                        if (flag == 0) {
                            // Flag 0 means writeToParcel wrote no contract value, so nothing more
                            // is read for this field.
                            null
                        } else {
                            source.readInt()
                        }
                    },
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt()/*Color*/,
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!
            )

            override fun newArray(size: Int): Array<EmployeeEntry?> = arrayOfNulls(size)
        }

        /**
         * Copies every stored entry out of Realm, then filters to active ones and sorts them in
         * memory, either by pnr or by the computed name.
         */
        @Deprecated("")
        fun fetchActiveEmployees(realm: Realm,
                                 sortByPnr: Boolean = false) =
                realm.copyFromRealm(realm.where<EmployeeEntry>().findAll()).filter { it.isActive }.let {
                    if (sortByPnr) {
                        it.sortedBy { it.pnr }
                    } else {
                        it.sortedBy { it.name }
                    }
                }

        /**
         * If no entry with this pnr is stored, nothing happens; otherwise the fetched entry gets
         * the new group and is written back with insertOrUpdate.
         */
        suspend fun changePermissionGroupId(pnr: Long, permissionGroupId: Int) {
            val employee = fetchByPnrSafe(pnr)

            if (employee != null) {
                employee.permissionGroupId = permissionGroupId

                employee.insertOrUpdateAwait()
            }
        }

        /**
         * Opens the default Realm on the main dispatcher and closes it once filtering and sorting
         * finish. Sorting by name uses the computed name, so a displayName takes part in the
         * order.
         */
        suspend fun fetchActiveEmployees(sortByPnr: Boolean = false): List<EmployeeEntry> =
            withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use { realm ->
                    realm.where<EmployeeEntry>()
                        .awaitAll()
                        .filter {
                            it.isActive
                        }.run {
                            if (sortByPnr) {
                                this.sortedBy {
                                    it.pnr
                                }
                            } else {
                                this.sortedBy {
                                    it.name
                                }
                            }
                        }
                }
            }

        /**
         * Uses the caller's Realm and does not switch dispatcher or sort, so results keep Realm's
         * order.
         */
        suspend fun fetchActiveEmployeesAwait(realm: Realm): List<EmployeeEntry> {
            return realm.where<EmployeeEntry>().awaitAll()

                .filter {
                    it.isActive
                }
        }

        /**
         * Switches to the main dispatcher before querying the caller's Realm.
         */
        suspend fun fetchAllAwait(realm: Realm): List<EmployeeEntry> =
            withContext(Dispatchers.Main) {
                realm.where<EmployeeEntry>().awaitAll()
            }

        /**
         * Starts from a default entry, so email, mobilePhone and username stay empty and chatColor
         * gets a new random value on every parse.
         */
        fun fromJson(json: JSONObject): EmployeeEntry = EmployeeEntry().apply {
            // getLong throws a JSONException when employeeNo is missing, so an entry without a pnr
            // is never built.
            pnr = json.getLong("employeeNo")
            firstName = json.getStringOrEmpty("firstName")
            lastName = json.getStringOrEmpty("lastName")

            validSince = json.getStringOrEmpty("validFrom")
            validUntil = json.getStringOrEmpty("validTo")
            birthDate = json.getStringOrEmpty("birthDate")

            // Inside this block the receiver is the nested picture object, so "url" is read from
            // it, while profilePictureUrl is still this entry's property.
            json.optJSONObject("profilePicture")?.apply {
                profilePictureUrl = getStringOrEmpty("url")
            }

            address = json.getStringOrEmpty("address")
            zipCode = json.getStringOrEmpty("zipCode")
            city = json.getStringOrEmpty("city")

            phoneNumber = json.getStringOrEmpty("phone")
            profession = json.getStringOrEmpty("profession")
            nationality = json.getStringOrEmpty("nationality")
            comment = json.getStringOrEmpty("comment")

            mostRecentContractId = json.getIntOrNull("mostRecentContractId")
            permissionGroupId = json.optInt("permissionGroupId")
            // The server's token field is stored as registerToken.
            registerToken = json.getStringOrEmpty("token")
            businessUnit = json.getStringOrEmpty("businessUnit")
            displayName = json.getStringOrEmpty("displayName")
        }

        /**
         * Create from a reply of the server
         */
        fun fromJson(j: FuelJson): List<EmployeeEntry> = j.toArrayWithJsonObjects().map {
            // Maps each element of the server array to an entry with the single-object overload.
            fromJson(it)
        }

        /**
         * Returns null when no entry with this pnr is stored.
         */
        fun fetchByPnr(pnr: Long, realm: Realm): EmployeeEntry? =
                realm.where<EmployeeEntry>().equalTo("pnr", pnr).firstOrNull(realm)

        /**
         * Unlike fetchByPnrSafe, this throws IllegalArgumentException instead of returning null
         * when the pnr is not stored.
         */
        @Deprecated("", ReplaceWith("this.fetchByPnrSafe(pnr)"))
        suspend fun fetchByPnr(pnr: Long) =
            withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use { realm ->
                    realm.where<EmployeeEntry>()
                        .equalTo("pnr", pnr)
                        .awaitFirst() ?: throw IllegalArgumentException("$pnr not persisted in employees table")
                }
            }



        suspend fun fetchByPnrSafe(pnr: Long): EmployeeEntry? =
            withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use { realm ->
                    realm.where<EmployeeEntry>()
                        .equalTo("pnr", pnr)
                        .awaitFirst()
                }
            }

        /**
         * Because pnr is the primary key, each pnr matches at most one entry, so repeated pnrs in
         * the input do not repeat results.
         */
        suspend fun fetchByPnrsAwait(pnrs: List<Long>, realm: Realm): List<EmployeeEntry> =
            realm.where<EmployeeEntry>()
                .`in`("pnr", pnrs.toTypedArray())
                .awaitAll()

        @Deprecated("")
        fun fetchByPnrsSafe(pnrs: List<Long>): List<EmployeeEntry> =
            Realm.getDefaultInstance().use { realm ->
                realm.where<EmployeeEntry>()
                    .`in`("pnr", pnrs.toTypedArray())
                    .findAll()
                    .copyFromRealm()
            }

        suspend fun fetchByPnrsSafeAwait(pnrs: List<Long>): List<EmployeeEntry> =
            withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use { realm ->
                    realm.where<EmployeeEntry>()
                        .`in`("pnr", pnrs.toTypedArray())
                        .awaitAll()

                }
            }

        /**
         * Falls back to the pnr as text, so an unknown pnr 4711 yields "4711".
         */
        fun fetchNameSafe(pnr: Long, realm: Realm): String =
            realm.where<EmployeeEntry>()
                .equalTo("pnr", pnr)
                .firstOrNull(realm)
                ?.name
                ?: pnr.toString()

        /**
         * Returns the plain name, without the "you" substitution of nameForChat, and falls back to
         * the localized unknown-employee text.
         */
        @Deprecated("")
        fun fetchNameForChat(pnr: Long): String = Realm.getDefaultInstance().use {
            it.where<EmployeeEntry>()
                    .equalTo("pnr", pnr)
                    .firstOrNull(it)?.name ?: s(R.string.unknownEmployee)
        }
        suspend fun fetchNameForChatAwait(pnr: Long): String =
            withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use { realm ->
                    realm.where<EmployeeEntry>()
                        .equalTo("pnr", pnr)
                        .awaitFirst()?.name ?: s(R.string.unknownEmployee)
                }
            }

        /**
         * Same fallback as the Realm-taking overload, but it opens and closes its own default
         * Realm on the main dispatcher.
         */
        suspend fun fetchNameSafe(pnr: Long): String =
            withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use { realm ->
                    realm.where<EmployeeEntry>()
                        .equalTo("pnr", pnr)
                        .awaitFirst()?.name ?: pnr.toString()
                }
            }

        /**
         * Runs one query per pnr. Repeated pnrs collapse into one map key, so [3, 3, 9] gives two
         * entries.
         */
        fun mapNamesToPnrs(pnrs: List<Long>, realm: Realm): Map<Long, String> =
            pnrs.associateWith {
                fetchNameSafe(it, realm)
            }

        /**
         * True when no stored entry has this pnr, meaning the record still has to be fetched.
         */
        fun needsToDownload(pnr: Long, realm: Realm) =
            realm.where<EmployeeEntry>()
                .equalTo("pnr", pnr)
                .count() == 0L
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(pnr)
            writeString(firstName)
            writeString(lastName)
            writeString(displayName)
            writeString(address)
            writeString(zipCode)
            writeString(city)
            writeString(phoneNumber)
            writeString(profession)
            writeString(validSince)
            writeString(validUntil)

            writeString(birthDate)
            writeString(nationality)
            writeString(comment)
            // For a contract, writeInt(1) runs inside the let before the outer writeInt writes the
            // id, producing the flag followed by the value; for null only a single 0 is written,
            // which createFromParcel reads as its flag.
            writeInt(mostRecentContractId.let { contract ->
                if (contract == null) {
                    0
                } else {
                    writeInt(1)
                    contract
                }
            })
            writeString(profilePictureUrl)
            writeString(email)
            writeString(mobilePhone)

            writeString(username)

            // Writes the stored color, so the unparceled copy keeps it instead of drawing a new
            // random one.
            writeInt(chatColor /*Color*/)
            writeInt(permissionGroupId)
            writeString(registerToken)
            writeString(businessUnit)
        }
    }
}
