/*
 * Writes a DateTimeRange into a Parcel and reads it back through its CREATOR, expecting an equal
 * range, and checks String.toMd5 against expected lowercase hex digests for a short input and an
 * empty one.
 */
package de.velnenia.scaffolding.app.utilities

import android.os.Parcel
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DateTimeRangeTest {

    @Test
    fun parcelRoundTripKeepsStartAndEnd() {
        val range = DateTimeRange(
            DateTime(2024, 3, 1, 8, 0, DateTimeZone.UTC),
            DateTime(2024, 3, 1, 16, 30, DateTimeZone.UTC))
        val parcel = Parcel.obtain()
        try {
            range.writeToParcel(parcel, 0)
            // Rewinds to the start; reading from the write position would find no data.
            parcel.setDataPosition(0)
            assertEquals(range, DateTimeRange.CREATOR.createFromParcel(parcel))
        } finally {
            // Returns the parcel to its pool even when the assertion fails.
            parcel.recycle()
        }
    }

    @Test
    fun md5IsLowercaseHexWithLeadingZeros() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", "abc".toMd5())
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", "".toMd5())
    }
}
