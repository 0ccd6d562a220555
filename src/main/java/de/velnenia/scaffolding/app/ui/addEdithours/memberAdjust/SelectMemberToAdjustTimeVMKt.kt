/*
 * Koin module that builds SelectMemberToAdjustTimeVM from an AddEditHoursBooking passed in as a
 * parameter when the view model is requested.
 */
@file:JvmName("SelectMemberToAdjustTimeVMKt")

package de.velnenia.scaffolding.app.ui.addEdithours.memberAdjust

import de.velnenia.scaffolding.app.ui.addEdithours.AddEditHoursBooking
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val selectMemberToEditTimeModule = module {
    viewModel { (bookings: AddEditHoursBooking) ->
        SelectMemberToAdjustTimeVM(bookings)
    }
}
