/*
 * Models a contact person as a Realm object that can also be passed between Android components as
 * a Parcelable. fromJson builds entries from a server JSON array and composes the id
 * "customerNo-partnerNo". customerId parses that id back, and fetchByCustomerId matches on its
 * prefix. fetchAll opens and closes its own default Realm on the IO dispatcher, while the other
 * query helpers use a Realm the caller supplies and keeps open. Equality rests on id alone, and
 * the parcel write order must match the constructor order CREATOR reads.
 */
package de.velnenia.scaffolding.app.database

import android.os.Parcel
import android.os.Parcelable

import com.github.kittinunf.fuel.json.FuelJson

import de.velnenia.scaffolding.app.utilities.buildSearchString
import de.velnenia.scaffolding.app.utilities.joinStringParts
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.copyFromRealm
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrEmpty
import de.velnenia.scaffolding.app.utilities.extensions.stripPhoneNumber
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every constructor parameter has a default, so Realm can build instances without arguments, and
 * the open modifiers let Realm subclass the type.
 */
open class ContactPersonEntry(
        @PrimaryKey
        open var id: String = "",

        open var personalTitle: String = "",
        open var firstName: String = "",
        open var lastName: String = "",
        open var jobTitle: String = "",
        open var phone: String = "",
        open var cell: String = "",
        open var fax: String = "",
        open var email: String = "",
        open var notes: String = "",
        open var postalCode: String = "",
        open var city: String = "",
        open var street: String = "",
        open var organization: String = ""
) : RealmObject(), Parcelable {

    // The id has the form "<customerNo>-<partnerNo>".
    val customerId: Long
        get() = id.split("-")[0].toLong()

    /**
     * Joins title, first and last name with a single space, and the list sort in
     * ContactPersonEntryKt compares entries by this value.
     */
    val combinedName: String
        get() = joinStringParts(listOf(personalTitle, firstName, lastName), " ")

    val combinedAddress: String
        get() = joinStringParts(listOf(street, postalCode, city), listOf(", ", " "))

    /**
     * True when at least one of phone, cell or email holds a non-whitespace character; fax and
     * address fields do not count.
     */
    fun hasInteractiveContactData() = !phone.isBlank() || !cell.isBlank() || !email.isBlank()

    fun searchRepr() = buildSearchString(personalTitle, firstName, lastName, jobTitle, phone, cell, fax, email,
            notes, postalCode, city, street, organization)

    /**
     * Two entries with the same id are equal whatever their other fields hold, and any
     * non-ContactPersonEntry is unequal. hashCode uses id as well, so hashed collections stay
     * consistent.
     */
    override fun equals(other: Any?) = (other as? ContactPersonEntry)?.id == id

    override fun hashCode() = id.hashCode()

    /**
     * Writes the fourteen fields in constructor order, id first. createFromParcel reads them back
     * by position, so adding or moving a field means changing both places.
     */
    override fun writeToParcel(out: Parcel, direction: Int) = out.run {
        writeString(id)
        writeString(personalTitle)
        writeString(firstName)
        writeString(lastName)
        writeString(jobTitle)
        writeString(phone)
        writeString(cell)
        writeString(fax)
        writeString(email)
        writeString(notes)
        writeString(postalCode)
        writeString(city)
        writeString(street)
        writeString(organization)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android's Parcelable
         * handling looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ContactPersonEntry> = object : Parcelable.Creator<ContactPersonEntry> {
            override fun newArray(size: Int): Array<ContactPersonEntry?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel) = ContactPersonEntry(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        /**
         * The query result is produced inside use, before the default instance is closed.
         */
        suspend fun fetchAll() = withContext(Dispatchers.IO) {
            Realm.getDefaultInstance().use { it.where(ContactPersonEntry::class.java).findAll().copyFromRealm() }
        }

        /**
         * The prefix keeps the dash, so customer 12 matches "12-3" but not "123-4".
         */
        fun fetchByCustomerId(customerId: Long, realm: Realm) = realm
                .where(ContactPersonEntry::class.java)
                .beginsWith(ContactPersonEntry::id.name, "$customerId-")
                .findAll().copyFromRealm()

        /**
         * Matches the full composite id exactly, and the caller owns the passed Realm and its
         * closing.
         */
        fun fetchById(id: String, realm: Realm) = realm
                .where(ContactPersonEntry::class.java)
                .equalTo(ContactPersonEntry::id.name, id)
                .firstOrNull(realm)

        /**
         * Each JSON object becomes one entry. For example, customerNo 42 and partnerNo 7 give the
         * id "42-7", whose customerId is 42. Only phone and cell pass through stripPhoneNumber.
         */
        fun fromJson(json: FuelJson) = json.toArrayWithJsonObjects().map {
            ContactPersonEntry(
                    id = "${it.getLong("customerNo")}-${it.getLong("partnerNo")}",
                    personalTitle = it.getStringOrEmpty("personalTitle"),
                    firstName = it.getStringOrEmpty("firstName"),
                    lastName = it.getStringOrEmpty("lastName"),
                    jobTitle = it.getStringOrEmpty("jobTitle"),
                    phone = it.getStringOrEmpty("phone").stripPhoneNumber(),
                    cell = it.getStringOrEmpty("cell").stripPhoneNumber(),
                    fax = it.getStringOrEmpty("fax"),
                    email = it.getStringOrEmpty("email"),
                    notes = it.getStringOrEmpty("notes"),
                    postalCode = it.getStringOrEmpty("postalCode"),
                    city = it.getStringOrEmpty("city"),
                    street = it.getStringOrEmpty("street"),
                    organization = it.getStringOrEmpty("organization")
            )
        }
    }
}
