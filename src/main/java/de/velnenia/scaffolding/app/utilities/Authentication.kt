/*
 * Shows a dialog for checking in the current user and a group of staff, and suspends until the
 * user confirms or dismisses it. Employees already marked authenticated in Prefs are left out of
 * the list, while those in Prefs.scannedInMembersForAuthentication start checked. On confirm, each
 * checked member is stored as authenticated, and the result is the subset of the requested numbers
 * that are now authenticated. A dismissal yields null.
 */
package de.velnenia.scaffolding.app.utilities

import android.content.Context
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.dialogs.MemberTextStateDialog
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

@Suppress("ComplexMethod", "NestedBlockDepth")
suspend fun displayAuthenticationDialog(
    context: Context,
    groupPnrs: List<Long>,
    employeeRepository: EmployeeRepository
): List<Long>? {
    // Prefs.pnr is always appended, and duplicates are not removed if the group already contains
    // it.
    val pnrs = groupPnrs + Prefs.pnr
    val employees = employeeRepository.fetchByPnrs(pnrs.toLongArray()).filterNotAuthenticated()
    val checkedInEmployees = employeeRepository.fetchByPnrs(Prefs.scannedInMembersForAuthentication.toLongArray())

    return suspendCancellableCoroutine { continuation ->
        MemberTextStateDialog.show(
            title = R.string.registerStaff,
            uncheckedColor = R.string.checkInStaff,
            checkedColor = R.string.checkedInStaff,
            members = employees,
            initiallyChecked = checkedInEmployees,
            context = context,
            done = {
                // authenticate members
                it.map(EmployeeEntry::pnr).forEach {
                    Prefs.authenticateEmployee(it)
                }
                continuation.resume(getAuthenticatedGroupMembers(pnrs))
            },
            onDismiss = {
                if (continuation.isActive) {
                    // The isActive check keeps a dismissal that follows done from resuming a
                    // second time, which would throw IllegalStateException.
                    continuation.resume(null)
                }
            }
        )
    }
}

/**
 * Keeps the order and any duplicates of the input list.
 */
fun getAuthenticatedGroupMembers(members: List<Long>) = members.filter(Prefs::isEmployeeAuthenticated)

private fun List<EmployeeEntry>.filterNotAuthenticated() = filterNot {
    Prefs.isEmployeeAuthenticated(it.pnr)
}
