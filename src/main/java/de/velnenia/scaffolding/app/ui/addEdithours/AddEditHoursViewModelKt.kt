/*
 * Registers a Koin module that builds AddEditHoursVM from values supplied when it is requested.
 */
package de.velnenia.scaffolding.app.ui.addEdithours

import de.velnenia.scaffolding.app.ui.addEdithours.addEdit.AddEditBookingUI
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val editHoursAddEditBookingModule = module {
	// Callers must pass both values as parameters, in this order.
	viewModel { (params: AddEditBookingUI.Params, cases: AddEditHoursBookingUseCases) ->
		AddEditHoursVM(
			params = params,
			case = cases
		)
	}

}
