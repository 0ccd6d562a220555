/*
 * Tests filterBySearch with ContactPersonEntry::searchRepr, and the todayUtc and currentYear
 * helpers under a fixed Joda clock and a chosen default zone. The @After method restores the
 * system clock and the zone saved at construction, so the fixed values cannot leak into other
 * tests running in the same JVM.
 */
package de.velnenia.scaffolding.app.utilities

import de.velnenia.scaffolding.app.database.ContactPersonEntry
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchAndDateTest {

    /**
     * Captured when the instance is created, before the test changes the default zone.
     */
    private val defaultZone = DateTimeZone.getDefault()

    @After
    fun restoreClock() {
        DateTimeUtils.setCurrentMillisSystem()
        DateTimeZone.setDefault(defaultZone)
    }

    /** The contact person search of the customer screen (ContactPersonAdapter.onSearched). */
    @Test
    fun contactPersonSearchMatchesAnyFieldIgnoringCaseAndBlankQueryKeepsAll() {
        val schmidt = ContactPersonEntry(id = "1-1", firstName = "Anna", lastName = "Schmidt", city = "Bremen")
        val weber = ContactPersonEntry(id = "1-2", firstName = "Jonas", lastName = "Weber", email = "jw@example.org")
        val persons = listOf(schmidt, weber)

        // Surrounding blanks and letter case are ignored: " SCHMIDT " finds the entry whose
        // lastName is Schmidt.
        assertEquals(listOf(schmidt), persons.filterBySearch(" SCHMIDT ", ContactPersonEntry::searchRepr))
        assertEquals(listOf(weber), persons.filterBySearch("jw@example", ContactPersonEntry::searchRepr))
        // An empty query returns the whole list unchanged.
        assertEquals(persons, persons.filterBySearch("", ContactPersonEntry::searchRepr))
    }

    /** A query must not match text made of the end of one field and the start of the next. */
    @Test
    fun searchDoesNotMatchAcrossFields() {
        val person = ContactPersonEntry(id = "1-1", firstName = "Anna", lastName = "Bell")

        // "Anna" and "Bell" run together would contain "annabell"; the empty result requires each
        // field to be matched on its own.
        assertEquals(emptyList<ContactPersonEntry>(), listOf(person).filterBySearch("annabell", ContactPersonEntry::searchRepr))
    }

    /** todayUtc is the local calendar day at UTC midnight, even when UTC is still on the day before. */
    @Test
    fun todayUtcKeepsTheLocalCalendarDay() {
        DateTimeZone.setDefault(DateTimeZone.forOffsetHours(2))
        // One hour after local midnight at UTC+2, UTC is still at 23:00 on the previous day, so a
        // day taken from UTC would be one too early.
        DateTimeUtils.setCurrentMillisFixed(DateTime(2024, 3, 8, 1, 0, DateTimeZone.forOffsetHours(2)).millis)

        assertEquals(DateTime(2024, 3, 8, 0, 0, DateTimeZone.UTC), todayUtc)
        assertEquals(2024, currentYear)
    }
}
