/*
 * Bridges the create/edit quotation request form and QuotationRequestEntry. Each field's text
 * shows a readable value, while its tag holds the machine value written back to the entry:
 * customer holds a (number, search name) pair, requestDate a server-day string, status its string
 * form, and the contact and employee fields Long keys. updateWithQuotationRequest or
 * prefillWithCustomer fills text and tags. hasRequiredFields should pass before applyToEntry reads
 * them back, either into a new entry or into an existing one.
 */
package de.velnenia.scaffolding.app.ui.quotationrequests

import android.view.View

import com.google.android.material.textfield.TextInputLayout

import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.toHumanReadableShortMonth
import de.velnenia.scaffolding.app.utilities.extensions.setText
import de.velnenia.scaffolding.app.utilities.extensions.setTextIfNotNullOrBlank
import de.velnenia.scaffolding.app.utilities.extensions.text

import org.joda.time.DateTime

internal data class CreateEditQuotationRequestViews(val root: View,
                                                    val container: View,
                                                    val requestDate: TextInputLayout,
                                                    val requestStatusValue: TextInputLayout,
                                                    val objectDesc: TextInputLayout,
                                                    val detailDesc: TextInputLayout,
                                                    val technicalContact: TextInputLayout,
                                                    val customer: TextInputLayout,
                                                    val responsibleEmployee: TextInputLayout,
                                                    val address: TextInputLayout,
                                                    val zipCode: TextInputLayout,
                                                    val city: TextInputLayout) {
    @Suppress("UNCHECKED_CAST")
    private fun applyToEntry(entry: QuotationRequestEntry): QuotationRequestEntry {
        // Throws if the customer tag is null, which is why hasRequiredFields checks it first; the
        // pair shape must match what prefillWithCustomer and updateWithQuotationRequest store.
        val (knr, matchCode) = customer.tag as Pair<Long, String>
        entry.customerNo = knr
        entry.matchCode = matchCode
        // the tag holds the day only, the time part is appended
        entry.date = "${requestDate.tag}T00:00:00Z"
        entry.statusValue = QuotationRequestEntry.getStatusValueFromString(
            requestStatusValue.tag as String)
        entry.objectDescription = objectDesc.text()
        entry.detailDescription = detailDesc.text()
        // Safe casts turn a missing or non-Long tag into null, clearing the optional key on the
        // entry instead of throwing.
        entry.technicalContactKey = technicalContact.tag as? Long
        entry.responsibleEmployeeNo = responsibleEmployee.tag as? Long
        entry.addressStreet = address.text()
        entry.addressPostalCode = zipCode.text()
        entry.addressCity = city.text()
        return entry
    }

    /**
     * Builds a fresh entry, whereas updateQuotationRequest mutates the given entry in place and
     * returns that same instance.
     */
    fun toQuotationRequest(): QuotationRequestEntry = applyToEntry(QuotationRequestEntry())

    fun updateQuotationRequest(request: QuotationRequestEntry): QuotationRequestEntry
            = applyToEntry(request)

    /**
     * The entry stores only keys, so the caller supplies the resolved customer pair and person
     * names for display.
     */
    fun updateWithQuotationRequest(request: QuotationRequestEntry,
                                   determinedCustNo: Pair<Long, String>?,
                                   determinedResponsibleEmployeeName: String?,
                                   determinedTechnicalContactName: String?): Unit {
        // Joda's parse throws IllegalArgumentException on a malformed date, before any field has
        // been touched.
        val date = DateTime.parse(request.date)

        customer.setTextIfNotNullOrBlank(determinedCustNo?.second)
        // The tag is set even when null, so an unresolved customer keeps hasRequiredFields false.
        customer.tag = determinedCustNo

        // The tag gets the server-day form consumed by applyToEntry, while the text gets the
        // short-month display form.
        requestDate.tag = date.convert(DisplayOption.ServerDay)
        requestDate.setText(date.toHumanReadableShortMonth(root.context))

        requestStatusValue.setText(request.getStatusValueAsString())
        requestStatusValue.tag = request.getStatusValueAsString()

        objectDesc.setText(request.objectDescription)
        detailDesc.setText(request.detailDescription)

        technicalContact.setTextIfNotNullOrBlank(determinedTechnicalContactName)
        // The key is kept in the tag even when no name was resolved, so saving preserves it.
        technicalContact.tag = request.technicalContactKey
        responsibleEmployee.setTextIfNotNullOrBlank(determinedResponsibleEmployeeName)
        responsibleEmployee.tag = request.responsibleEmployeeNo

        this.address.setText(request.addressStreet)
        this.zipCode.setText(request.addressPostalCode)
        this.city.setText(request.addressCity)
    }

    fun prefillWithCustomer(customerEntry: CustomerEntry) {
        this.customer.setTextIfNotNullOrBlank(customerEntry.searchName)
        // Stores the same (number, search name) pair shape that applyToEntry destructures.
        this.customer.tag = customerEntry.knr to customerEntry.searchName
    }

    /**
     * Example: customer and date tags set but status tag null gives false, and all three tags set
     * with a blank object description also gives false.
     */
    fun hasRequiredFields() = listOf(customer, requestDate, requestStatusValue).all { it.tag != null }
            && objectDesc.text().isNotBlank()
}
