/*
 * Splits one booking into copies that each have a single team member and exposes them as LiveData
 * for editing; adjustedBooking reports which copies were changed.
 */
package de.velnenia.scaffolding.app.ui.addEdithours.memberAdjust

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import de.velnenia.scaffolding.app.ui.addEdithours.AddEditHoursBooking
import livedata.mutableLiveDataOf

class SelectMemberToAdjustTimeVM(val booking: AddEditHoursBooking) : ViewModel() {
    val timeBookings: MutableLiveData<List<AddEditHoursBooking>> = mutableLiveDataOf(booking.team.map {
        booking.copy(
            team = listOf(it)
        )
    })

    // Bookings that were changed compared to the unmodified per-member copies
    val adjustedBooking: List<AddEditHoursBooking>
        get() {
            val members = booking.team.map {
                booking.copy(
                    team = listOf(it)
                )
            }
            // A copy counts as adjusted only if it equals none of the freshly rebuilt originals; a
            // null value gives an empty list.
            return timeBookings.value?.filter { !members.contains(it) } ?: listOf()
        }
}
