/*
 * Carries an optional employee entry and an invite-dialog flag, off by default, as fullscreen
 * dialog data.
 */
package de.velnenia.scaffolding.app.ui.employeeadministration

import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogData

data class CreateEditEmployeeData(
    val employee: EmployeeEntry?,
    val showInviteDialog: Boolean = false
) : FullscreenDialogData
