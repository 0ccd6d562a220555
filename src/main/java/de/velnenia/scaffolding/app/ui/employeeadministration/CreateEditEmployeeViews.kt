/*
 * Binds the employee form's input layouts and moves data between them and an EmployeeEntry.
 * updateWithEmployee fills the form from a stored entry. It writes formatted dates as visible text
 * and the stored date string into each date field's tag. toEmployee and toModifiedEmployee later
 * read dates back from those tags, not from the text. isValidInput and isValidDateRange are the
 * checks available before an entry is built from the form.
 */
package de.velnenia.scaffolding.app.ui.employeeadministration

import android.widget.ScrollView

import com.google.android.material.textfield.TextInputLayout

import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.utilities.isValidRange
import de.velnenia.scaffolding.app.utilities.jDay
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.extensions.setText
import de.velnenia.scaffolding.app.utilities.extensions.setTextIfNotBlank
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.app.utilities.view.ProfilePictureViews

import libs.kodatimes.parseDateTime

/**
 * Holds the form's seventeen view references; root and profilePictureViews are carried here but
 * read by none of the methods below.
 */
data class CreateEditEmployeeViews(
    val root: ScrollView,
    val firstName: TextInputLayout,
    val lastName: TextInputLayout,
    val profession: TextInputLayout,
    val nationality: TextInputLayout,
    val birthDate: TextInputLayout,
    val address: TextInputLayout,
    val zipCode: TextInputLayout,
    val city: TextInputLayout,
    val phone: TextInputLayout,
    val validSince: TextInputLayout,
    val validUntil: TextInputLayout,
    val comment: TextInputLayout,
    val profilePictureViews: ProfilePictureViews,
    val email: TextInputLayout,
    val username: TextInputLayout,
    val mobilePhone: TextInputLayout
) {
    /**
     * Reads both bounds from the tags, where a missing or blank tag becomes null before jDay, then
     * leaves the decision to isValidRange; an unset validUntil therefore reaches it as null.
     */
    fun isValidDateRange(): Boolean {
        val fromDate = validSince.tag?.toString()?.orNullIfBlank()?.jDay()
        val toDate = validUntil.tag?.toString()?.orNullIfBlank()?.jDay()
        return isValidRange(fromDate, toDate)
    }

    /**
     * Requires non-blank first name, last name and valid-since text and a profession of at most 20
     * characters; a 21-character profession fails even when all required fields are filled, while
     * an empty profession passes.
     */
    fun isValidInput(): Boolean =
            listOf(firstName, lastName, validSince).all { !it.text().isBlank() } && profession.text().length <= 20

    /**
     * Builds a fresh entry; inside apply the bare property names resolve to the entry, so the view
     * fields need the this@CreateEditEmployeeViews qualifier.
     */
    fun toEmployee(): EmployeeEntry =
            EmployeeEntry().apply {
                firstName = this@CreateEditEmployeeViews.firstName.text()
                lastName = this@CreateEditEmployeeViews.lastName.text()
                // Uses the names assigned just above, so it must stay after them; first name A and
                // last name B give "A B".
                displayName = "$firstName $lastName"
                profession = this@CreateEditEmployeeViews.profession.text()
                nationality = this@CreateEditEmployeeViews.nationality.text()
                // A missing tag stores an empty string instead of null.
                birthDate = this@CreateEditEmployeeViews.birthDate.tag?.toString() ?: ""
                address = this@CreateEditEmployeeViews.address.text()
                zipCode = this@CreateEditEmployeeViews.zipCode.text()
                city = this@CreateEditEmployeeViews.city.text()
                phoneNumber = this@CreateEditEmployeeViews.phone.text()
                validSince = this@CreateEditEmployeeViews.validSince.tag.toString()
                validUntil = this@CreateEditEmployeeViews.validUntil.tag?.toString() ?: ""
                comment = this@CreateEditEmployeeViews.comment.text()
                email = this@CreateEditEmployeeViews.email.text()
                username = this@CreateEditEmployeeViews.username.text()
                mobilePhone = this@CreateEditEmployeeViews.mobilePhone.text()
            }

    /**
     * Mutates the passed entry in place and returns that same instance, so any of its properties
     * not assigned here keep their earlier values.
     */
    fun toModifiedEmployee(employee: EmployeeEntry): EmployeeEntry =
            employee.apply {
                firstName = this@CreateEditEmployeeViews.firstName.text()
                lastName = this@CreateEditEmployeeViews.lastName.text()
                displayName = "$firstName $lastName"
                profession = this@CreateEditEmployeeViews.profession.text()
                nationality = this@CreateEditEmployeeViews.nationality.text()
                birthDate = this@CreateEditEmployeeViews.birthDate.tag?.toString() ?: ""
                address = this@CreateEditEmployeeViews.address.text()
                zipCode = this@CreateEditEmployeeViews.zipCode.text()
                city = this@CreateEditEmployeeViews.city.text()
                phoneNumber = this@CreateEditEmployeeViews.phone.text()
                validSince = this@CreateEditEmployeeViews.validSince.tag.toString()
                validUntil = this@CreateEditEmployeeViews.validUntil.tag?.toString() ?: ""
                comment = this@CreateEditEmployeeViews.comment.text()
                email = this@CreateEditEmployeeViews.email.text()
                mobilePhone = this@CreateEditEmployeeViews.mobilePhone.text()
                username = this@CreateEditEmployeeViews.username.text()
            }

    /**
     * First and last name always go through setText, while the remaining text fields go through
     * setTextIfNotBlank.
     */
    fun updateWithEmployee(employee: EmployeeEntry) {
        firstName.setText(employee.firstName)
        lastName.setText(employee.lastName)
        profession.setTextIfNotBlank(employee.profession)
        nationality.setTextIfNotBlank(employee.nationality)
        birthDate.setTextIfNotBlank(employee.birthDate.formatDate())
        // The tag keeps the stored string even when blank, and toEmployee and toModifiedEmployee
        // read dates from it.
        birthDate.tag = employee.birthDate
        address.setTextIfNotBlank(employee.address)
        zipCode.setTextIfNotBlank(employee.zipCode)
        city.setTextIfNotBlank(employee.city)
        phone.setTextIfNotBlank(employee.phoneNumber)
        validSince.setTextIfNotBlank(employee.validSince.formatDate())
        validSince.tag = employee.validSince
        validUntil.setTextIfNotBlank(employee.validUntil.formatDate())
        validUntil.tag = employee.validUntil
        comment.setTextIfNotBlank(employee.comment)
        email.setTextIfNotBlank(employee.email)
        username.setTextIfNotBlank(employee.username)
        mobilePhone.setTextIfNotBlank(employee.mobilePhone)
    }

    /**
     * formatDate is private to this class and used only by updateWithEmployee; a blank value skips
     * parsing, while a non-blank value that parseDateTime cannot read makes the !! throw.
     */
    companion object {
        // Converts a stored "yyyy-MM-dd" date into the "dd.MM.yyyy" display form
        private fun String.formatDate(): String =
                if (isBlank()) "" else parseDateTime("yyyy-MM-dd")!!.toString("dd.MM.yyyy")
    }
}
