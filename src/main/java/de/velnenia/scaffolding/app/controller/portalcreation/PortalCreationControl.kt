/*
 * Runs the portal registration flow. verifyEmailAndRegisterPrincipal checks the network and the
 * email format, then asks the API whether the email is known. A known email stores its principal
 * and goes straight to LoginActivity. An unknown one registers a new principal and moves on to the
 * personal-info screen. There, postPersonalInfoToApi uploads only the filled-in employee and
 * company fields before calling back. createPortal confirms a "principal/pnr" id and, on success,
 * also ends in createPrincipal, which persists the principal to the database and Prefs and then
 * refreshes the API settings.
 */
package de.velnenia.scaffolding.app.controller.portalcreation

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.afollestad.materialdialogs.MaterialDialog
import com.github.kittinunf.fuel.Fuel
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.set

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.login.LoginActivity
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.PrincipalConfirmation
import de.velnenia.scaffolding.app.network.Register
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.rest.updateApiSettings
import de.velnenia.scaffolding.app.ui.portalcreation.PortalCreationPersonalInfoUi
import de.velnenia.scaffolding.app.ui.portalcreation.PortalCreationUI
import de.velnenia.scaffolding.app.utilities.Duration
import de.velnenia.scaffolding.app.utilities.Result
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.analytics.AnalyticsEvent
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.deviceLanguage
import de.velnenia.scaffolding.app.utilities.extensions.has
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.isNetworkAvailable
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.app.utilities.isValidEmail
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog

import org.jetbrains.anko.textColor
import kotlinx.coroutines.launch
import com.github.kittinunf.fuel.json.responseJson

/**
 * Sent as the PNR extra on both LoginActivity intents built in this file.
 */
const val portalPresetPnr = "1"
/**
 * Top-level property, so the device language is read once at initialization and later language
 * changes do not alter this value.
 */
val termsAndConditions =
      "https://web.company.example/index.php/${deviceLanguage()}/register/termsandconditions/"

/**
 * Recomputed purely from the current field state on each call: all three fields must have content
 * and the terms box must be ticked, otherwise the button is disabled and greyed.
 */
fun PortalCreationUI.checkCreateButtonEnableState() {
   val isEnabled = company.has() &&
         email.has() &&
         password.has() &&
         terms.isChecked

   register.isEnabled = isEnabled
   register.textColor = if (isEnabled) whiteColor else inactiveColor
}

/**
 * Tries to create a new portal
 */
suspend fun createPortal(portalId: String): Result<String> {
   // portalId has the form "principal/pnr"
   val (principal, pnr) = portalId.split("/").take(2)
   // Segments beyond the second are dropped, so "abc/2/x" confirms principal "abc" with pnr "2".
   // An id without a slash gives a one-element list, and the destructuring throws before any
   // request is made.
   val response = Register.confirmPrincipal(principal, pnr)
   if (response is ApiResponse.Error) {
      return Result.error(response.message)
   }
   // Any response that is not an Error is treated as Success here.
   val result = (response as ApiResponse.Success).body

   return confirmPortalResult(result, principal)
}

/**
 * A false status returns the server's message and stores nothing. Only a confirmed principal is
 * persisted and returned.
 */
private suspend fun confirmPortalResult(
      confirmation: PrincipalConfirmation, principal: String
): Result<String> {
   if (!confirmation.status)
      return Result.error(confirmation.message)
   createPrincipal(principal)

   return Result.success(principal)
}

/**
 * The URL comes from Prefs.portalUrl, so that preference must already hold the portal address.
 * updateApiSettings runs only after both the database entry and Prefs are written.
 */
suspend fun createPrincipal(principal: String) {
   val externalUrl = Prefs.portalUrl

   insertPrincipalEntry(principal, externalUrl)

   storePrincipal(principal, externalUrl)
   updateApiSettings()
}

private suspend fun insertPrincipalEntry(principal: String, externalUrl: String) {
   PrincipalEntry().apply {
      this@apply.principal = principal
      this@apply.externalUrl = externalUrl
   }.insertOrUpdateAwait()
}

private fun storePrincipal(principal: String, externalUrl: String) {
   Prefs.principal = principal
   Prefs.externalUrl = externalUrl
}

/**
 * NEW_TASK together with CLEAR_TASK empties the back stack, so Back cannot return to the
 * registration screens. The password is preset for the login form.
 */
fun openLoginScreen(
      act: AppCompatActivity, presetPassword: String
) {
   Intent(act, LoginActivity::class.java).apply {
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
      putExtra(LoginActivity.PNR, portalPresetPnr)
      putExtra(LoginActivity.PASSWORD, presetPassword)
   }.let { act.startActivity(it) }
}

/**
 * All field texts are read here, before the background block, so the upload works on plain strings
 * rather than touching views.
 */
fun PortalCreationPersonalInfoUi.postPersonalInfoToApi(finished: () -> Unit) {
   val firstNameText = firstName.text()
   val lastNameText = lastName.text()
   val mobileText = mobile.text()
   val companyNameText = companyName.text()
   val companyPhoneText = companyPhone.text()
   val companyStreetText = companyStreet.text()
   val companyPostalCodeText = companyPostalCode.text()
   val companyCityText = companyCity.text()

   // When every field is blank, finished runs at once and no dialog is shown.
   if (firstNameText.isBlank() && lastNameText.isBlank() && mobileText.isBlank() &&
         companyNameText.isBlank() && companyPhoneText.isBlank() &&
         companyStreetText.isBlank() && companyPostalCodeText.isBlank() &&
         companyCityText.isBlank()
   ) {
      // nothing entered, nothing to upload
      finished()
      return
   }

   val dialog = createProgressDialog(R.string.uploadingPersonalData.s(), act)
   asyn {
      // Blank fields are left out of the body instead of being sent empty. For example, if only a
      // first name is given, the body is {"pnr":1,"vorname":...} and the address request is
      // skipped.
      if (firstNameText.isNotBlank() || lastNameText.isNotBlank() || mobileText.isNotBlank()) {
         val employee = jsonObject("pnr" to 1)
         if (firstNameText.isNotBlank()) employee["vorname"] = firstNameText
         if (lastNameText.isNotBlank()) employee["name"] = lastNameText
         if (mobileText.isNotBlank()) employee["phone"] = mobileText
         // The response is not inspected, so finished still runs if this request fails.
         Fuel.post("employees/edit").body(employee).responseJson()
      }
      if (companyNameText.isNotBlank() || companyPhoneText.isNotBlank() ||
            companyStreetText.isNotBlank() || companyPostalCodeText.isNotBlank() ||
            companyCityText.isNotBlank()
      ) {
         // Same pattern as the employee request: only the non-blank company fields are added next
         // to editBy.
         val address = jsonObject("editBy" to "1")
         if (companyNameText.isNotBlank()) address["name"] = companyNameText
         if (companyStreetText.isNotBlank()) address["address"] = companyStreetText
         if (companyPostalCodeText.isNotBlank()) address["postcode"] = companyPostalCodeText
         if (companyCityText.isNotBlank()) address["city"] = companyCityText
         if (companyPhoneText.isNotBlank()) address["phoneNumber"] = companyPhoneText
         Fuel.put("addresses/1").body(address).responseJson()
      }
      // The dialog is dismissed and the callback invoked through runOnUiThread.
      act.runOnUiThread {
         dialog.dismiss()
         finished()
      }
   }
}

/**
 * Without a network connection, only a long snackbar is shown. Otherwise the work runs in
 * lifecycleScope, tied to the activity's lifecycle.
 */
fun PortalCreationUI.verifyEmailAndRegisterPrincipal() {
   if (act.isNetworkAvailable()) {
      act.lifecycleScope.launch {

         // Closes the progress dialog and passes the company, password and new principal on to the
         // personal-info state.
         fun openPersonalInfoScreen(dialog: MaterialDialog, principal: String) {
            dialog.cancel()
            act.startAs(
                  ActivityState.PortalCreationPersonalInfoState(
                        company.text(), password.text(), principal
                  )
            )
         }

         // Validated before any dialog or request, so an invalid email costs no network call.
         if (!isValidEmail(email.text())) {
            act.showSnackbar(R.string.emailIncorrect)
            return@launch
         }
         var dialog = createProgressDialog(
               R.string.checkingEmail.s(), act
         )

         // Success means the email is already registered, and its body is the existing principal.
         val response = Register.checkEmailForRegisterAtApi(email.text())
         if (response is ApiResponse.Success) {
            // Email exists, log in to principal
            val principal = response.body
            // Persisted before opening LoginActivity so the login screen starts with the principal
            // already stored. Unlike openLoginScreen, this intent presets no password.
            createPrincipal(principal)
            Analytics.logEvent(AnalyticsEvent.PrincipalSkip, response.body)
            dialog.cancel()
            Intent(act, LoginActivity::class.java).apply {
               addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
               addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
               putExtra(LoginActivity.PNR, portalPresetPnr)
            }.let { act.startActivity(it) }
         } else {

            // Email does not exist, create principal
            dialog.setContent(R.string.registeringPrincipal)
            // Reuses the same form texts that enabled the register button.
            val principalResponse = Register.registerPrincipal(
                  company.text(), email.text(), password.text()
            )
            if (principalResponse is ApiResponse.Success) {
               openPersonalInfoScreen(dialog, principalResponse.body)
            } else {
               // On failure the user stays on this screen with the form intact and can retry.
               act.showSnackbar(R.string.principalCouldNotBeCreated)
               dialog.cancel()
            }
         }
      }
   } else {
      act.showSnackbar(R.string.needInternet, Duration.Long)
   }
}
