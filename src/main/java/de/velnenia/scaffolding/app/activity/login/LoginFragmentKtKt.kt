/*
 * Extension functions and helpers that run the login screen of LoginFragment: they pre-fill
 * credentials, wire listeners, pick a principal, check for updates, and log in either with PNR and
 * password or through OpenID Connect. For a password login, the login button checks that a
 * principal is set, then proceedWithLogin settles location permission, and startLoginIfOnline
 * disables the views before doLogin hands off to loginUser. The OpenID Connect path runs from
 * startOpenIdConnectFlow to handleOpenIdConnectResult, which exchanges the tokens through
 * loginWithOpenIdConnect and opens the working order list. State is shared through Prefs
 * (principal, pnr, externalUrl, loginAfterLogout, loginVerified) and VeroApp flags.
 */
package de.velnenia.scaffolding.app.activity.login

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.extensions.authentication
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.controller.about.PlayStoreControl
import de.velnenia.scaffolding.app.controller.about.launchTeamViewerSupport
import de.velnenia.scaffolding.app.database.OAuthToken
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.location.askForLocationPermission
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.updateApiSettings
import de.velnenia.scaffolding.app.ui.dialogs.ChoosePrincipalDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.ui.timetracking.loginUser
import de.velnenia.scaffolding.app.utilities.App
import de.velnenia.scaffolding.app.utilities.Duration
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.checkApiIfOnLatestPlayStoreVersion
import de.velnenia.scaffolding.app.utilities.errorMessage
import de.velnenia.scaffolding.app.utilities.onUiThreadDelayed
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.showSnackbarOnUi
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.getString
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.invisibleIf
import de.velnenia.scaffolding.app.utilities.extensions.isNetworkAvailable
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.onTextChanged
import de.velnenia.scaffolding.app.utilities.extensions.setCompoundButtonTint
import de.velnenia.scaffolding.app.utilities.extensions.setDrawableAboveText
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.text
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private fun openPdf(
    activity: Activity,
    fileRes: Int,
    fileName: String
) {
    // A copy already in the cache directory is reused as it is; the raw resource is copied only
    // when the file is missing.
    val dataPrivacyFile = activity.cacheDir.resolve(fileName)
    if (!dataPrivacyFile.exists()) {
        activity.resources.openRawResource(fileRes).use { input ->
            dataPrivacyFile.outputStream().use { output -> input.copyTo(output) }
        }
    }
    // FileProvider turns the private cache file into a content URI another app can read; the
    // authority string must match a provider declared for the app.
    val pdfUri =
        FileProvider.getUriForFile(activity, "de.scaffolding.app.fileprovider", dataPrivacyFile)
    Intent(Intent.ACTION_VIEW).run {
        // Gives the receiving viewer read access to this one URI only.
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        setDataAndType(pdfUri, "application/pdf")
        // A chooser lets the user pick which installed app opens the PDF.
        ContextCompat.startActivity(
            activity,
            Intent.createChooser(
                this,
                R.string.fileChooserOpenFileWith.string()
            ),
            null
        )
    }
}

/**
 * Uses activity!!, so it must only be called while the fragment is attached.
 */
fun LoginFragment.applyPresetPnrAndPassword() {
    // If a PNR and password were submitted via intent, then pre-fill the edittexts
    val presetPnrIntent = activity!!
        .intent
    // Intent extras win over Prefs.loginAfterLogout; in the second case only the password is
    // filled and the login starts by itself.
    if (presetPnrIntent.hasExtra("PresetPnr")) {
        val presetPnr = presetPnrIntent.getString("PresetPnr", "")
        val presetPassword = presetPnrIntent.getString("PresetPassword", "")
        binding.pnr.setText(presetPnr)
        binding.password.setText(presetPassword)
        binding.pnr.clearFocus()
    } else if (Prefs.loginAfterLogout.isNotBlank()) {
        binding.password.setText(Prefs.loginAfterLogout)
        // This auto-login is one-shot, because startLoginIfOnline clears Prefs.loginAfterLogout
        // once a login actually starts.
        onUiThreadDelayed(100) { proceedWithLogin() }
    }
}

/**
 * When offline, only a snackbar is shown, so the views stay enabled and Prefs.loginAfterLogout is
 * kept.
 */
private fun startLoginIfOnline(fragment: LoginFragment) {
        if (fragment.activity!!.isNetworkAvailable()) {
            // Views are disabled before the login starts, so the button cannot submit twice while
            // it runs.
            fragment.toggleViews(false)
            Prefs.loginAfterLogout = ""
            VeroApp.shouldShowSyncDialog = true
            fragment.doLogin()
        } else {
            fragment.activity?.showSnackbar(R.string.noInternetConnection, Duration.Short)
        }
}

private fun setupLoginButton(button: Button, fragment: LoginFragment) {
    button.setOnClickListener {
        // A blank principal blocks every login attempt with a toast until one is scanned or
        // picked.
        if (Prefs.principal.isBlank()) {
            Toast.makeText(
                fragment.requireActivity(),
                R.string.pleaseScanInPrincipal,
                Toast.LENGTH_SHORT
            )
                .show()
        } else {
            fragment.proceedWithLogin()
        }
    }
}

/**
 * Update the button text, depending on wether the app is on the latest version or not. Also see
 * [PlayStoreControl.clicked]
 */
fun LoginFragment.checkForUpdate() {
    // Offline, the button keeps the plain check-for-update label. The check runs in the view
    // lifecycle scope, so it is cancelled if the view is destroyed first.
    if (App.isNetworkAvailable()) {
        viewLifecycleOwner.lifecycleScope.launch {
            val isLatestVersion = checkApiIfOnLatestPlayStoreVersion()
            binding.update.setText(
                if (isLatestVersion) R.string.checkForUpdate else R.string.updateApp
            )
        }
    } else {
        binding.update.setText(R.string.checkForUpdate)
    }
}

private fun setupPnrListener(text: EditText, fragment: LoginFragment) {
    // Each edit refreshes the login button state and mirrors the PNR into Prefs.
    text.onTextChanged {
        fragment.updateLoginButtonState()
        try {
            Prefs.pnr = it.toLong()
        } catch (e: NumberFormatException) {
            // Input that is not a number, such as "" or "12a", stores -1, the value fillLastPnr
            // reads as no PNR.
            Prefs.pnr = -1
        }
    }
}

fun LoginFragment.doLogin() {
    lifecycleScope.launch {
        // The PNR is passed as text, but the password is passed as the field itself.
        val pnr = binding.pnr.text()
        // Two callbacks go to loginUser: one re-enables the views, the other shows a message
        // through showSnackbarOnUi.
        activity?.let { fragmentActivity ->
            loginUser(fragmentActivity, pnr, binding.password, activity, vm,
                {
                    toggleViews(true)
                },
                {
                    activity?.showSnackbarOnUi(it)
                }
            )
        }
    }
}

private fun applyPickedPrincipal(fragment: LoginFragment, entry: PrincipalEntry) {
    fragment.lifecycleScope.launch {
        // Principal and external URL are stored before updateApiSettings, which takes no
        // arguments, is called, then the label is refreshed.
        Prefs.principal = entry.principal
        Prefs.externalUrl = entry.externalUrl
        updateApiSettings()
        updatePrincipalLabel(fragment)
    }
}

private fun launchPrincipalScanner(fragment: LoginFragment) {
    // The label is refreshed in the dialog callback, so a newly scanned principal shows up.
    fragment.activity?.launchFullscreenDialog(DialogState.QrCodeScanner) {
        updatePrincipalLabel(fragment)
    }
}

fun LoginFragment.fillLastPnr() = viewLifecycleOwner.lifecycleScope.launch {
    // If prefs do not contain a PNR, then ask the view model for the last one
    val lastPnr = Prefs.pnr.takeIf { it != -1L } ?: vm.getLastPnr()
    lastPnr?.let { binding.pnr.setText(it.toString()) }
}

/**
 * Updates the text of the principal text view, depending on whether a principal is set in the
 * shared preferences yet or not
 */
private fun updatePrincipalLabel(fragment: LoginFragment) {
    fragment.binding.principal.setText(
        if (Prefs.principal.isBlank()) {
            R.string.pleaseScanInPrincipal.string()
        } else {
            Prefs.principal
        }
    )
}

/**
 * Handles the result of the OpenIdConnect authorization flow. If the login was verified, it starts the
 * [WorkingOrderListActivity][de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity]
 */
fun LoginFragment.handleOpenIdConnectResult(requestCode: Int, responseData: Intent?) =
    viewLifecycleOwner.lifecycleScope.launch {
        try {
            // A null result from the OIDC manager ends the coroutine without changing the views.
            val (sessionToken, refreshToken) = oidcManager.handleAuthorizationFlowResult(
                requestCode,
                responseData
            ) ?: return@launch

            loginWithOpenIdConnect(sessionToken, refreshToken)
            // loginVerified is set only after loginWithOpenIdConnect returned without throwing.
            Prefs.loginVerified = true
            WorkingOrderListActivity.start(requireActivity(), true)
            // Finishing the host activity keeps Back from returning to the login screen.
            requireActivity().finish()
        } catch (e: Exception) {
            toggleViews(true)
            showSnackbar(e, Duration.Long)
        }
    }

suspend fun loginWithOpenIdConnect(
    sessionToken: String,
    refreshToken: String
): OAuthToken? {
    // The session token is sent both as a bearer token and in X-OIDC-Token, together with the
    // refresh token.
    val (_, response, result) = Fuel
        .get("login_data")
        .authentication()
        .bearer(sessionToken)
        .header("X-OIDC-Token", sessionToken)
        .header("X-OIDC-RefreshToken", refreshToken)
        .awaitJson()
    // Both a successful HTTP status and a successful JSON result are required; otherwise the call
    // throws with the message errorMessage builds from the result.
    return if (response.isSuccessful && result is Result.Success) {
        OAuthToken.persistToken(result.get().obj())
    } else {
        throw RuntimeException(errorMessage(result))
    }
}

fun LoginFragment.proceedWithLogin() {
    // With permission already granted, the dialog is skipped entirely.
    if (VeroApp.location.hasPermissionsEnabled()) {
        startLoginIfOnline(this)
    } else {
        // The dialog cannot be dismissed, so the user has to choose. Each choice ends in
        // startLoginIfOnline, with or without location.
        MaterialDialog.Builder(context!!)
            .title(R.string.locationServicesDialogTitle)
            .content(R.string.locationServicesDialogContent)
            .cancelable(false)
            .onPositive_(android.R.string.ok) {
                // If the user clicks ok, then we continue. But before that, we must check if
                // we have the necessary permission
                if (VeroApp.location.hasPermissionsEnabled()) startLoginIfOnline(this)
                else VeroApp.location.askForLocationPermission(
                    activity!!
                ) { startLoginIfOnline(this) }
            }.onNegative_(R.string.refuse) {
                // If the user really refuses, then we continue without location
                startLoginIfOnline(this)
            }.show()
    }
}

fun LoginFragment.setupImprintAndDataPrivacyButtons() {
    // The PDF button layout is hidden entirely.
    binding.pdfLayout.root.hide()
}

/**
 * Register listener on PNR input field to enable the login button once a PNR has been entered
 * Setup onclick listeners
 */
fun LoginFragment.setupListener(pnr: EditText, login: Button) {
    setupPnrListener(pnr, this)
    setupLoginButton(login, this)
}

fun LoginFragment.setupPrincipal() {
    updatePrincipalLabel(this)
    binding.principalSwitchLayout
        .setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                val principals = withContext(Dispatchers.Main) {
                    // The PrincipalEntry rows are queried on the main dispatcher inside use, which
                    // closes this Realm instance when the block ends.
                    Realm.getDefaultInstance().use {
                        it.where(PrincipalEntry::class.java).awaitAll()
                    }
                }

                // The three callbacks scan a new principal, apply a picked entry, and refresh the
                // label.
                ChoosePrincipalDialog(
                    principals,
                    activity!!,
                    { launchPrincipalScanner(this@setupPrincipal) },
                    {
                        applyPickedPrincipal(this@setupPrincipal, it)
                    }, { updatePrincipalLabel(this@setupPrincipal) }
                )
            }
        }
}

fun LoginFragment.setupUpdateAndSupportButtons() {
    binding.run {
        // edit the button on the fly
        update.setDrawableAboveText(R.drawable.google_play)
        update.setCompoundButtonTint(R.color.secondaryText)
        // Play Store handling, including the update label set by checkForUpdate, is left to
        // PlayStoreControl.clicked.
        update.setOnClickListener { PlayStoreControl.clicked(requireContext()) }
        support.setDrawableAboveText(R.drawable.teamviewer)
        support.setOnClickListener { requireActivity().launchTeamViewerSupport() }
        // showIf(true) makes the support button visible.
        support.showIf(true)
    }
}

fun LoginFragment.startOpenIdConnectFlow() =
    viewLifecycleOwner.lifecycleScope.launch {
        try {
            // Views are disabled before the authorization flow starts; they are re-enabled only on
            // an exception here or later in handleOpenIdConnectResult.
            toggleViews(false)
            oidcManager.startAuthorizationFlow(this@startOpenIdConnectFlow)
        } catch (e: Exception) {
            toggleViews(true)
            showSnackbar(e, Duration.Long)
        }
    }

fun LoginFragment.toggleViews(enable: Boolean) {
    // The login button and the progress bar always swap places: one is invisible while the other
    // shows.
    binding.buttonLogin.invisibleIf(!enable)
    // The OpenID Connect button is hidden whether enable is true or false.
    binding.buttonOidc.invisibleIf(true)
    binding.progressBar.invisibleIf(enable)
    // While a login runs, the principal switch and both input layouts stop accepting input.
    binding.principalSwitchLayout.isClickable = enable
    binding.pnrLayout.run { this.isEnabled = enable }
    binding.passwordLayout.run { this.isEnabled = enable }
}
