/*
 * Runs a member check-in screen. Scanned QR codes are turned into personnel numbers, added once
 * each to the activity's scannedPnrs list and shown with their names, and the check-in menu item
 * appears once that list holds someone. Projects are downloaded and sorted by name before a
 * chooser dialog opens, and a failed download closes the screen. The final send posts the chosen
 * project and every collected number to the server and closes the screen on success.
 */
package de.velnenia.scaffolding.app.controller.membercheckin

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.toJsonArray
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.membercheckin.MemberCheckInActivity
import de.velnenia.scaffolding.app.activity.membercheckin.MemberCheckInFragment
import de.velnenia.scaffolding.app.activity.membercheckin.dialogs.RegisterEmployeesChooseProjectDialog
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.QrCodeEntry
import de.velnenia.scaffolding.app.network.projects.downloadProjectsAwait
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.convertCurrentDate
import de.velnenia.scaffolding.app.utilities.extensions.formattedString
import de.velnenia.scaffolding.app.utilities.showSnackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libs.qrcodescanner.QrCodeScanner
import org.jetbrains.anko.uiThread

private suspend fun MemberCheckInActivity.displayCheckedMembers(list: List<Long>) {
    // The whole list is resolved on every call, so the view always receives all scanned members,
    // not just the newest.
    val pnrs = EmployeeEntry.fetchByPnrsSafeAwait(list)
    memberCheckInView.displayMembers(pnrs)
}

fun MemberCheckInActivity.handleScannedQrCode(qrCode: String) {
    // The block runs only while the activity is at least started and suspends otherwise, so
    // snackbars and view updates never reach a stopped screen.
    lifecycleScope.launchWhenStarted {
        // Check if QR-Code was valid
        val response = QrCodeEntry.fetchEmployeesFromQrCode(qrCode)
        if (response == null) {
            showSnackbar(R.string.invalidQr)
            return@launchWhenStarted
        }

        val pnr = response.toLong()

        // Cant scan your own QR Code
        if (pnr == Prefs.pnr) {
            showSnackbar(R.string.scannedOwnPnr)
            return@launchWhenStarted
        }

        // Get associated name
        val name = EmployeeEntry.fetchNameSafe(pnr)

        // Employee already in List?
        if (pnr in scannedPnrs) {
            showSnackbar(R.string.alreadyScanned.formattedString(this@handleScannedQrCode, name))
        } else {
            scannedPnrs.add(pnr)
            // A size of one means the list was empty just before this add, so the empty view is
            // hidden on the first member only.
            if (scannedPnrs.size == 1) {
                // Hide empty view, as we scanned someone now
                memberCheckInView.hideEmptyView()
            }
            displayCheckedMembers(scannedPnrs)
        }
        if (scannedPnrs.isNotEmpty()) {
            // Only make check in acceptable if there is an employee to send
            menuItemCheckIn.isVisible = true
        }
    }
}

/**
 * Downloads all projects, sorts them by name and shows a dialog to choose one
 */
fun MemberCheckInActivity.setupProjects() {
    val indeterminateProgress = MaterialDialog.Builder(this)
        .content(R.string.downloadingProjects)
        .progressIndeterminateStyle(true)
        .progress(true, 0)
        .cancelable(false)
        .build()
    indeterminateProgress.show()
    // The Main dispatcher keeps the toast, finish and dialog on the UI thread while
    // downloadProjectsAwait suspends.
    lifecycleScope.launch(Dispatchers.Main) {
        // Download all projects
        projects = downloadProjectsAwait().bodyOrNull
        // A local copy of the mutable property lets the null check smart-cast.
        val notNullProjects = projects
        if (notNullProjects == null) {
            Toast.makeText(this@setupProjects, R.string.couldNotDownloadProjects, Toast.LENGTH_SHORT)
                .show()
            // Without projects there is nothing to choose from, so the screen closes.
            finish()
            return@launch
        }

        // Sort projects with display name
        val sortedByName = notNullProjects.sortedBy { it.name }
        projects = sortedByName

        // The progress dialog is cancelled here, just before the chooser opens.
        indeterminateProgress.cancel()

        // Show project chooser dialog
        RegisterEmployeesChooseProjectDialog(this@setupProjects, sortedByName).show()
    }
}

fun MemberCheckInFragment.setupViews() {
    // Each decoded code is passed straight to control.scanned.
    scanner = QrCodeScanner(binding.scannerView, requireActivity()) { qrCode ->
        // Handle a new scanned QR-Code
        control.scanned(qrCode)
    }

    binding.recyclerView.layoutManager = LinearLayoutManager(activity)
}

fun MemberCheckInActivity.verifiedPasswordWrapper() {
    // Fuel's response() blocks, so the request runs inside asyn and away from the UI thread.
    asyn {
        val body = jsonObject(
            "ktr" to selectedProject.id,
            "type" to 1,
            "pnr" to scannedPnrs.toJsonArray(),
            "datetime" to convertCurrentDate(DisplayOption.ServerDayTime)
        )

        val (_, response, result) = Fuel
            .post("register/create")
            .body(body)
            .response()

        // Toasts need the UI thread
        uiThread {
            // Both the HTTP status and the Result must succeed. If either fails, an error toast
            // shows and the screen stays open, so the send can be tried again.
            if (response.isSuccessful && result is Result.Success) {
                Toast.makeText(this@verifiedPasswordWrapper, R.string.checkedInMembers, Toast.LENGTH_SHORT)
                    .show()

                finish()
            } else {
                Toast.makeText(this@verifiedPasswordWrapper, R.string.networkError, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }
}
