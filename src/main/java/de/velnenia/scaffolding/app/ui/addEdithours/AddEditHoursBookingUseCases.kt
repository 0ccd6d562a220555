/*
 * Bundles the three fetch use cases that the Koin module hands to AddEditHoursVM as one argument.
 */
package de.velnenia.scaffolding.app.ui.addEdithours

class AddEditHoursBookingUseCases(
    val tasks:FetchTasksUseCase,
    val bookables:FetchBookablesUseCase,
    val activeEmployees: FetchActiveEmployeesUseCase
)
