/*
 * Maps the fields of the contact person form to data in three ways: a local ContactPersonEntry, a
 * JSON body for creating a contact person, and a JSON body for editing one. Each mapper reads the
 * current text of the inputs, so it reflects what the user has typed at call time. Phone and cell
 * values come from each PhoneRow's country picker instead of raw text. areValid is the check that
 * gates the form: it requires a last name, plus a customer whenever the customer field is present.
 */
package de.velnenia.scaffolding.app.ui.contactperson

import android.widget.ScrollView
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.set
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import de.velnenia.scaffolding.app.database.ContactPersonEntry
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.app.utilities.view.PhoneRow

/**
 * selectedCustomer is null when the form has no customer picker; the customer then comes from
 * elsewhere, such as the default passed to toCreateJson.
 */
data class CreateEditContactPersonViews(
    val root: ScrollView,
    val personalTitle: TextInputLayout,
    val jobTitle: TextInputLayout,
    val firstName: TextInputLayout,
    val lastName: TextInputLayout,
    val phone: PhoneRow,
    val cell: PhoneRow,
    val fax: TextInputLayout,
    val email: TextInputLayout,
    val city: TextInputLayout,
    val postalCode: TextInputLayout,
    val street: TextInputLayout,
    val notes: TextInputLayout,
    val selectedCustomer: TextInputLayout?
) {
    /**
     * A null selectedCustomer makes the customer check pass, so only the last name is required in
     * that case.
     */
    fun areValid(): Boolean = lastName.text().isNotBlank()
            && (selectedCustomer?.text()?.isNotBlank() ?: true)

    fun toContactPersonEntry(): ContactPersonEntry {
        // Fields are assigned only when non-blank, so blank inputs keep whatever defaults
        // ContactPersonEntry() starts with.
        return ContactPersonEntry().also { entry ->
            if (!personalTitle.text().isNullOrBlank()) entry.personalTitle = personalTitle.text()
            if (!jobTitle.text().isNullOrBlank()) entry.jobTitle = jobTitle.text()
            if (!firstName.text().isNullOrBlank()) entry.firstName = firstName.text()
            if (!lastName.text().isNullOrBlank()) entry.lastName = lastName.text()
            // A number is copied only when the picker reports it as a valid full number; otherwise
            // the entry keeps its default.
            if (phone.countryPicker.isValidFullNumber) entry.phone = phone.countryPicker.fullNumberWithPlus
            if (cell.countryPicker.isValidFullNumber) entry.cell = cell.countryPicker.fullNumberWithPlus
            if (!fax.text().isNullOrBlank()) entry.fax = fax.text()
            if (!email.text().isNullOrBlank()) entry.email = email.text()
            if (!street.text().isNullOrBlank()) entry.street = street.text()
            if (!city.text().isNullOrBlank()) entry.city = city.text()
            if (!postalCode.text().isNullOrBlank()) entry.postalCode = postalCode.text()
            if (!notes.text().isNullOrBlank()) entry.notes = notes.text()
        }
    }

    fun toCreateJson(defaultCustomerNo: Int): JsonObject = jsonObject().apply {
        // The customer number is the picker's tag, which takes precedence over defaultCustomerNo.
        // The default is used when there is no picker or when its tag is null.
        this["customerNo"] = selectedCustomer?.tag ?: defaultCustomerNo
        // Keys for blank inputs are left out of the JSON entirely rather than sent as empty
        // strings.
        if (!personalTitle.text().isNullOrBlank()) this["personalTitle"] = personalTitle.text()
        if (!jobTitle.text().isNullOrBlank()) this["jobTitle"] = jobTitle.text()
        if (!firstName.text().isNullOrBlank()) this["firstName"] = firstName.text()
        if (!lastName.text().isNullOrBlank()) this["lastName"] = lastName.text()
        if (phone.countryPicker.isValidFullNumber) this["phone"] = phone.countryPicker.fullNumberWithPlus
        if (cell.countryPicker.isValidFullNumber) this["cell"] = cell.countryPicker.fullNumberWithPlus
        if (!fax.text().isNullOrBlank()) this["fax"] = fax.text()
        if (!email.text().isNullOrBlank()) this["email"] = email.text()
        if (!street.text().isNullOrBlank()) this["street"] = street.text()
        if (!city.text().isNullOrBlank()) this["city"] = city.text()
        if (!postalCode.text().isNullOrBlank()) this["postalCode"] = postalCode.text()
        if (!notes.text().isNullOrBlank()) this["notes"] = notes.text()
    }

    fun toEditJson(contactPerson: ContactPersonEntry): JsonObject = jsonObject().apply {
        // The id is expected to look like "<customerNo>-<partnerNo>", so "1042-3" gives customerNo
        // 1042 and partnerNo 3. An id with no dash throws IndexOutOfBoundsException, and a
        // non-numeric part throws NumberFormatException.
        val id = contactPerson.id.split("-")
        this["customerNo"] = id[0].toInt()
        this["partnerNo"] = id[1].toInt()
        // Only values that differ from the stored entry are sent. Unlike the create body, a blank
        // value is included here when it differs, so clearing a field sends the cleared value.
        if (contactPerson.personalTitle != personalTitle.text()) this["personalTitle"] = personalTitle.text()
        if (contactPerson.jobTitle != jobTitle.text()) this["jobTitle"] = jobTitle.text()
        if (contactPerson.firstName != firstName.text()) this["firstName"] = firstName.text()
        if (contactPerson.lastName != lastName.text()) this["lastName"] = lastName.text()
        // An invalid number is never sent, even if it differs, so the stored number stays
        // unchanged on the server.
        if (phone.countryPicker.isValidFullNumber && contactPerson.phone != phone.countryPicker.fullNumberWithPlus) this["phone"] =
            phone.countryPicker.fullNumberWithPlus
        if (cell.countryPicker.isValidFullNumber && contactPerson.cell != cell.countryPicker.fullNumberWithPlus) this["cell"] =
            cell.countryPicker.fullNumberWithPlus
        if (contactPerson.fax != fax.text()) this["fax"] = fax.text()
        if (contactPerson.email != email.text()) this["email"] = email.text()
        if (contactPerson.street != street.text()) this["street"] = street.text()
        if (contactPerson.city != city.text()) this["city"] = city.text()
        if (contactPerson.postalCode != postalCode.text()) this["postalCode"] = postalCode.text()
        if (contactPerson.notes != notes.text()) this["notes"] = notes.text()
    }
}
