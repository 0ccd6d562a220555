/*
 * Moves contact event data between the ViewPager's form pages and ContactEventEntry objects in
 * both directions. Each date and time field holds two forms: the formatted text the user sees, and
 * a tag holding the raw date (characters 0-9) and time (characters 11-15) of a stored date-time
 * string. Reading back uses only the tags, which are combined into a UTC DateTime.
 * updateWithContactEvent and updateWithPresetDate fill the pages, while toContactEvent and
 * updateContactEvent read them into a new or a given entry.
 */
package de.velnenia.scaffolding.app.ui.contactevents

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.textfield.TextInputLayout
import de.velnenia.scaffolding.app.database.ContactEventEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.extensions.setText
import de.velnenia.scaffolding.app.utilities.extensions.setTextIfNotBlank
import de.velnenia.scaffolding.app.utilities.extensions.setTextIfNotNullOrBlank
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.app.utilities.isValidRange
import de.velnenia.scaffolding.app.utilities.toUtc
import libs.kodatimes.parseDateTime
import org.joda.time.DateTime

data class CreateEditContactEventViews(val root: View, val pager: ViewPager) {
    /**
     * The cast runs on first access, so the pager's adapter must be a CreateContactEventPager by
     * then or that access throws.
     */
    private val pagerAdapter by lazy { pager.adapter as CreateContactEventPager }

    /**
     * Returns null unless both tags are non-empty. Otherwise the tags are joined into an ISO
     * string with zero seconds and a Z suffix, so the parsed value carries a UTC offset whatever
     * the device zone.
     */
    private fun combineDateTime(dateView: TextInputLayout,
                                timeView: TextInputLayout): DateTime? {
        val dateTag = dateView.tag?.toString()
        val timeTag = timeView.tag?.toString()

        return if (!(dateTag.isNullOrEmpty() || timeTag.isNullOrEmpty()))
            DateTime.parse("${dateTag}T${timeTag}:00Z")
        else null
    }

    /**
     * A start or end that lacks a date or time tag reaches isValidRange as null.
     */
    fun isValidDateRange() = isValidRange(combineDateTime(pagerAdapter.startDate, pagerAdapter.startTime),
        combineDateTime(pagerAdapter.endDate, pagerAdapter.endTime))

    fun hasRequiredFields() = pagerAdapter.hasRequiredFields()

    private fun formatDate(date: String): String =
        date.parseDateTime()
            ?.toString("dd.MM.yyyy")
            ?: ""

    private fun formatTime(date: String): String =
        date.parseDateTime()
            ?.toString("HH:mm")
            ?: ""

    /**
     * Blank input leaves both text and tags untouched. The tags take characters 0-9 and 11-15, so
     * any shorter non-blank string makes substring throw, and the layout must match what
     * combineDateTime rebuilds.
     */
    private fun fillDateFields(datetime: String,
                               dateView: TextInputLayout,
                               timeView: TextInputLayout) {
        if (datetime.isNotBlank()) {
            val date = formatDate(datetime)
            val time = formatTime(datetime)

            dateView.setText(date)
            timeView.setText(time)

            dateView.tag = datetime.take(10)
            timeView.tag = datetime.substring(11, 16)
        }
    }

    fun onSearched(query: String) {
        pagerAdapter.onSearched(query)
    }

    /**
     * Empty customer, project and request selections are stored as -1. Start and end must both
     * have date and time tags or the !! throws, while a reminder missing either tag is stored as
     * an empty string.
     */
    private fun applyToEntry(entry: ContactEventEntry): ContactEventEntry {
        entry.createdBy = Prefs.pnr

        entry.occasionDescription = pagerAdapter.occasionDesc.text()
        entry.customerNo = pagerAdapter.selectedCustomer?.knr?.toLong() ?: -1
        entry.projectNo = pagerAdapter.selectedProject?.id ?: -1
        entry.requestNo = pagerAdapter.selectedRequest?.id?.toLong() ?: -1
        entry.address = pagerAdapter.address.text()
        entry.detailDescription = pagerAdapter.detailDesc.text()
        entry.agreementDescription = pagerAdapter.agreementDesc.text()

        entry.startDate = combineDateTime(pagerAdapter.startDate, pagerAdapter.startTime)!!.toUtc()
        entry.endDate = combineDateTime(pagerAdapter.endDate, pagerAdapter.endTime)!!.toUtc()
        entry.reminderDate = combineDateTime(pagerAdapter.reminderDate, pagerAdapter.reminderTime)
            ?.let { it.toUtc() } ?: ""

        entry.setInternalParticipants(pagerAdapter.internalsAdapter?.selection ?: emptyList())
        entry.setExternalParticipants(pagerAdapter.externalsAdapter?.selection ?: emptyList())

        return entry
    }

    fun toContactEvent() = applyToEntry(ContactEventEntry())
    /**
     * Writes into the passed object and returns that same object.
     */
    fun updateContactEvent(event: ContactEventEntry) = applyToEntry(event)

    /**
     * Blank or null source values keep the current field text. Participants are selected by
     * employee pnr and by contact person id.
     */
    fun updateWithContactEvent(event: ContactEventWrapper) {
        pagerAdapter.occasionDesc.setTextIfNotBlank(event.entry.occasionDescription)
        pagerAdapter.customer.setTextIfNotNullOrBlank(event.customer?.displayName)
        pagerAdapter.project.setTextIfNotNullOrBlank(event.project?.name)
        pagerAdapter.request.setTextIfNotNullOrBlank(event.quotationRequest
            ?.objectDescription)
        pagerAdapter.address.setTextIfNotBlank(event.entry.address)
        pagerAdapter.detailDesc.setTextIfNotBlank(event.entry.detailDescription)
        pagerAdapter.agreementDesc.setTextIfNotBlank(event.entry.agreementDescription)
        fillDateFields(event.entry.startDate, pagerAdapter.startDate, pagerAdapter.startTime)
        fillDateFields(event.entry.endDate, pagerAdapter.endDate, pagerAdapter.endTime)
        fillDateFields(event.entry.reminderDate, pagerAdapter.reminderDate, pagerAdapter.reminderTime)

        pagerAdapter.internalsAdapter?.setSelection(event.internalParticipants.map { it.pnr })
        pagerAdapter.externalsAdapter?.setSelection(event.externalParticipants.map { it.id })
    }

    /**
     * Start and end receive the same instant, and a null date changes nothing.
     */
    fun updateWithPresetDate(date: DateTime?) {
        date?.let {
            fillDateFields(it.toUtc(), pagerAdapter.startDate, pagerAdapter.startTime)
            fillDateFields(it.toUtc(), pagerAdapter.endDate, pagerAdapter.endTime)
        }
    }
}
