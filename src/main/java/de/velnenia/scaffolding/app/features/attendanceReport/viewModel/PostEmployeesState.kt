package de.velnenia.scaffolding.app.features.attendanceReport.viewModel

/**
 * Holds the result of posting employee states, either success or an error that carries a message.
 */
sealed class PostEmployeesState {
    object Success : PostEmployeesState()
    data class Error(val message: String) : PostEmployeesState()
}
