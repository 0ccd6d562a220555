/*
 * A modal dialog lets the user pick another principal, enter a pnr and password and, after a
 * second confirmation, log out and restart under the new principal. The init block builds the
 * dialog, binds its views into the lateinit fields and wires the listeners. updateConfirmState
 * keeps the positive button tied to both inputs being non-empty. switchPrincipal unregisters on
 * the server first and only on success wipes notifications, the location service, cache, settings
 * and database, then stores the new values and restarts the task.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rengwuxian.materialedittext.MaterialEditText
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.login.views.PasswordEditTextView
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.network.unregisterUser
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.updateApiSettings
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.deleteCache
import de.velnenia.scaffolding.app.utilities.resetAppSettingsAndDatabase
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.onTextChanged
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.stopLocationService
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.app.utilities.views.MaterialSpinnerEmbedded
import io.realm.Realm
import org.jetbrains.anko.dip
import org.jetbrains.anko.notificationManager
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.wrapContent

/**
 * Shows a dialog to
 * - select a principal to login to next
 * - enter the new principal credentials
 * - confirm switching to the selected principal
 *
 * @param principals A list of principals to choose from.
 *
 */
class SwitchPrincipalDialog(private val principals: List<PrincipalEntry>,
                            val activity: FragmentActivity) {

    /**
     * These views are assigned in init from the custom layout, and every listener and
     * switchPrincipal reads them, so they must be set before the dialog is shown.
     */
    lateinit var spinner: MaterialSpinnerEmbedded
    lateinit var pnr: MaterialEditText
    lateinit var password: PasswordEditTextView
    lateinit var progressBar: ProgressBar

    lateinit var positiveButton: View
    lateinit var negativeButton: View

    init {
        // autoDismiss(false) keeps the dialog open after a button press so inputs can stay locked
        // during the switch, cancelable(false) blocks back and outside taps, and the negative
        // button closes it explicitly with cancel().
        val dialog = MaterialDialog.Builder(activity)
                .title(R.string.switchPrincipal)
                .customView(R.layout.dialog_switch_principal, false)
                .onPositive_(R.string.switchPrincipal) { _ ->
                    MaterialDialog.Builder(activity)
                            .title(R.string.switchPrincipalConfirm)
                            .content(R.string.switchPrincipalExplanation)
                            .onPositive_(R.string.switchPrincipal) {
                                // Runs only after the second confirmation and passes this object,
                                // so switchPrincipal reads the selection and credentials from its
                                // fields.
                                switchPrincipal(this)
                            }
                            .negativeText(R.string.cancel)
                            .show()
                }
                .onNegative_(R.string.cancel) { it.cancel() }
                .autoDismiss(false)
                .cancelable(false)
                .build()

        // Build the spinner items
        val principalSpinnerItems = principals.map { "${it.principal}\n${it.externalUrl}" }
        ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, principalSpinnerItems)
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // Get the dialog's custom layout
        val customView = dialog.customView!!
        // Retrieve the required views
        spinner = customView.findViewById(R.id.principalSelection)
        pnr = customView.findViewById(R.id.pnr)
        password = customView.findViewById(R.id.password)
        progressBar = customView.findViewById(R.id.progressBar)
        customView.findViewById<TextView>(R.id.currentPrincipal).text = R.string.currentPrincipal.s(Prefs.principal)
        // Index 0 is read unconditionally, so principals must not be empty or this throws.
        if (principals[0].lastPnr != null) {
            pnr.setText(principals[0].lastPnr.toString())
        }

        // Get the action buttons and set the initial state of the positive button
        positiveButton = dialog.getActionButton(DialogAction.POSITIVE)
        negativeButton = dialog.getActionButton(DialogAction.NEGATIVE)
        // Starts disabled whenever the password is empty, even if a pnr was prefilled.
        updateConfirmState()

        // Add a text change listener to enable/disable the positive button
        pnr.onTextChanged { updateConfirmState() }
        password.onTextChanged { updateConfirmState() }

        spinner.apply {
            // dip converts 350 density-independent pixels into pixels for the current screen.
            setDropdownMaxHeight(dip(350))
            setDropdownHeight(wrapContent)
            setItems(principalSpinnerItems)

            // On change of an item set the relevant pnr
            setOnItemSelectedListener { _, position, _, _ ->
                asyn {
                    // Queries the stored entry matching both principal and externalUrl of the
                    // chosen position off the UI thread, and the !! throws if no such entry
                    // exists.
                    val entry = Realm.getDefaultInstance().use { realm ->
                        realm.where(PrincipalEntry::class.java)
                                .equalTo("principal", principals[position].principal)
                                .equalTo("externalUrl", principals[position].externalUrl)
                                .firstOrNull(realm)!!
                    }

                    // A null lastPnr clears the field, and the text listener then disables the
                    // positive button.
                    uiThread {
                        val pnrText = entry.lastPnr
                                .run { if (this == null) "" else toString() }
                        pnr.setText(pnrText)
                    }
                }
            }
        }

        dialog.show()
    }

    /**
     * If either the pnr or the password is empty, disable the positive button, otherwise enable it.
     */
    private fun updateConfirmState() {
        positiveButton.isEnabled = pnr.text().isNotEmpty()
                && password.text().isNotEmpty()
    }

    /**
     * Freezes selection, credentials and both buttons while the logout runs, so the values read
     * later in switchPrincipal cannot change mid-switch.
     */
    private fun lockInputs() {
        spinner.isEnabled = false
        pnr.isEnabled = false
        password.isEnabled = false
        progressBar.show()
        positiveButton.isEnabled = false
        negativeButton.isEnabled = false
    }

    /**
     * Re-enables the positive button unconditionally, which matches the state before locking
     * because it could only be pressed with both fields filled.
     */
    private fun unlockInputs() {
        spinner.isEnabled = true
        pnr.isEnabled = true
        password.isEnabled = true
        progressBar.hide()
        positiveButton.isEnabled = true
        negativeButton.isEnabled = true
    }

    private fun switchPrincipal(dialog: SwitchPrincipalDialog) {
        // launchWhenStarted only runs the block while the activity is at least started and
        // suspends it otherwise.
        dialog.activity.lifecycleScope.launchWhenStarted {
            lockInputs()
            // If unregistering fails, inputs are restored and a toast is shown before anything
            // local is deleted, so the old principal stays usable.
            val logoutSuccess = unregisterUser()
            if (logoutSuccess.not()) {
                unlockInputs()
                Toast.makeText(activity, R.string.networkErrorOnLogout, Toast.LENGTH_SHORT).show()
                return@launchWhenStarted
            }

            // Cancel all notifications and stop the location service
            activity.notificationManager.cancelAll()
            activity.stopLocationService()

            // Delete all local caches, settings and database
            activity.deleteCache()
            // The reset has to come before the new Prefs values are written, otherwise it would
            // wipe them again.
            resetAppSettingsAndDatabase(activity)

            Prefs.loginVerified = false
            // Keeps the entered password in Prefs for the login after the restart.
            Prefs.loginAfterLogout = dialog.password.text()

            // Set new values in the settings
            val selectedPrincipal = dialog.principals[dialog.spinner.selectedIndex]
            // Only emptiness was checked, so a non-numeric pnr makes toLong throw
            // NumberFormatException here.
            Prefs.pnr = dialog.pnr.text().toLong()
            Prefs.principal = selectedPrincipal.principal
            Prefs.externalUrl = selectedPrincipal.externalUrl

            // Update the API settings
            updateApiSettings()

            // NEW_TASK with CLEAR_TASK removes every existing activity, so no screen from the old
            // principal stays on the back stack.
            val intent = Intent(dialog.activity, WorkingOrderListActivity::class.java)
            // Remove the old activities and start fresh
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            dialog.activity.startActivity(intent)
        }
    }

}
