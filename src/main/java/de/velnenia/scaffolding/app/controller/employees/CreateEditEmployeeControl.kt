/*
 * Validates the employee create/edit form of a fullscreen dialog, saves it, then closes the dialog
 * with the saved entry. The done handler checks the required fields first. It then saves in the
 * activity's lifecycle scope behind a progress dialog. Saving picks create or edit by whether pnr
 * is -1, uploads or clears the profile picture, calls the employee repository, and writes the
 * entry locally only after a successful response. A newly created employee with a register token
 * may first get an invitation prompt, and its buttons decide the flag passed back with the entry.
 */
package de.velnenia.scaffolding.app.controller.employees

import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.ProfilePictureEntry
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.network.FileUploadResult
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.UploadFileInfo
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.deleteProfilePicture
import de.velnenia.scaffolding.app.network.uploadFilesWithoutDialog
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.employeeadministration.CreateEditEmployeeData
import de.velnenia.scaffolding.app.ui.employeeadministration.CreateEditEmployeeUI
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.utilities.requestFocusAndShowSoftKeyboard
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.extensions.formattedString
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.isLocalFile
import de.velnenia.scaffolding.app.utilities.extensions.onNeutral_
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.showSafe
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import kotlinx.coroutines.launch

/* ktlint-disable no-trailing-spaces */
/**
 * Handles OK-button of an [FullscreenDialogActivity].
 */
fun CreateEditEmployeeUI.clickedDoneMenuItem(filesRepo: FilesRepository) {
    // Fields are checked in order and only the first blank one is reported; saving starts only
    // when all three are filled.
    when {
        views.firstName.text().isBlank() -> {
            views.firstName.requestFocusAndShowSoftKeyboard()
            Toast.makeText(act, R.string.firstNameRequired, Toast.LENGTH_SHORT).show()
        }
        views.lastName.text().isBlank() -> {
            views.lastName.requestFocusAndShowSoftKeyboard()
            Toast.makeText(act, R.string.lastNameRequired, Toast.LENGTH_SHORT).show()
        }
        views.validSince.text().isBlank() -> {
            // The valid-since field is clicked rather than focused with the soft keyboard like the
            // name fields.
            views.validSince.editText!!.performClick()
            Toast.makeText(act, R.string.validSinceRequired, Toast.LENGTH_SHORT).show()
        }
        else -> {
            act.lifecycleScope.launch {
                val progress = createProgressDialog(R.string.uploadingChanges.s(), act)
                val employee = saveEmployee(this@clickedDoneMenuItem, filesRepo)
                // The progress dialog is dismissed before either outcome is handled, so it does
                // not stay up after saving ends.
                progress.dismiss()

                if (employee != null) {
                    // Only a newly created employee (pnr still -1 in the UI) that received a
                    // non-blank register token, with adm_app_conf permission, gets the prompt;
                    // edits always finish directly with the flag false.
                    val showInvitation =
                        (pnr == -1L && employee.registerToken.isNotBlank() && can(Permission.adm_app_conf))
                    if (showInvitation) {
                        showInvitationPrompt(act, employee)
                    } else {
                        act.done(CreateEditEmployeeData(employee, false))
                    }
                } else {
                    act.showSnackbar(R.string.failureUploadingChanges)
                }
            }
        }
    }
}

private suspend fun saveEmployee(uiItems: CreateEditEmployeeUI, filesRepo: FilesRepository): EmployeeEntry? {
    // A pnr of -1 marks an employee the server has not yet created.
    return if (uiItems.pnr == -1L) {
        createEmployee(uiItems, filesRepo)
    } else {
        editEmployee(uiItems, filesRepo)
    }
}

private suspend fun createEmployee(uiItems: CreateEditEmployeeUI, filesRepo: FilesRepository): EmployeeEntry? {
    val employee = uiItems.views.toEmployee()

    val response = uiItems.employeeRepo.createEmployee(employee)
    if (response is ApiResponse.Success) {
        // The success body supplies the server-assigned pnr and register token; pnr must be set
        // before the picture upload because the upload info is built from it.
        val (pnr, token) = response.body
        employee.pnr = pnr
        employee.registerToken = token

        employee.profilePictureUrl = handleProfilePicture(uiItems, filesRepo, employee.pnr)

        // The local write happens only after the server accepted the employee; on failure nothing
        // is stored and null is returned.
        employee.insertOrUpdateAwait()

        return employee
    }

    return null
}

private suspend fun editEmployee(uiItems: CreateEditEmployeeUI, filesRepo: FilesRepository): EmployeeEntry? {
    val employee = uiItems.views.toModifiedEmployee(uiItems.employee!!)

    // The picture is resolved before the edit request is sent, so uploads and deletions here run
    // even when that request later fails.
    employee.profilePictureUrl = handleProfilePicture(uiItems, filesRepo, employee.pnr).also {
        // An old non-blank URL replaced by "" triggers deletion, for example when the picture was
        // cleared (null URI) or when uploading a new local file failed.
        if (employee.profilePictureUrl.isNotBlank() && it.isBlank()) {
            handleProfilePictureDeletion(employee.pnr)
        }
    }

    val response = uiItems.employeeRepo.editEmployee(employee)
    if (response is ApiResponse.Success) {
        employee.insertOrUpdateAwait()

        return employee
    }

    return null
}

private suspend fun handleProfilePicture(
    uiItems: CreateEditEmployeeUI,
    filesRepo: FilesRepository,
    pnr: Long
): String {
    // A null URI yields "", which editEmployee treats as a removed picture.
    uiItems.profilePictureUri ?: return ""

    // Any other URI keeps the employee's current URL, or "" if there is none.
    if (!uiItems.profilePictureUri!!.isLocalFile) return uiItems.employee?.profilePictureUrl ?: ""

    // Only a local file is uploaded. A failed upload also yields "".
    uiItems.profilePictureUri!!.takeIf { it.isLocalFile }?.let {
        val uploadFileInfo = UploadFileInfo.getForProfilePictureEmployee(pnr, "")
        val result = uploadFilesWithoutDialog(uiItems.act, uploadFileInfo, listOf(it), filesRepo)
        if (result is FileUploadResult.Success) {
            // The stored URL is the first element of the first entry in the upload result's paths.
            return result.paths.first().first
        }
    }

    return ""
}

private suspend fun handleProfilePictureDeletion(pnr: Long) {
    // Without a stored picture entry for this pnr, nothing is deleted.
    val profilePicture = ProfilePictureEntry.fetchPictureByPnrAwait(pnr) ?: return
    deleteProfilePicture(profilePicture)
}

/**
 * The dialog can't be cancelled, so it ends only through one of its two buttons; each finishes the
 * activity, and only the positive one passes true.
 */
private fun showInvitationPrompt(act: FullscreenDialogActivity, employee: EmployeeEntry) {
    MaterialDialog.Builder(act)
        .title(R.string.inviteMember)
        .content(R.string.inviteMemberPromptContent.formattedString(employee.displayName))
        .cancelable(false)
        .onNeutral_(R.string.inviteMemberPromptNeutral) {
            act.done(CreateEditEmployeeData(employee, false))
        }
        .onPositive_(R.string.inviteMemberPromptPositive) {
            act.done(CreateEditEmployeeData(employee, true))
        }
        .showSafe()
}
