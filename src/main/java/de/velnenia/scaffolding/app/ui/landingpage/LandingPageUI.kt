package de.velnenia.scaffolding.app.ui.landingpage

import android.view.View

import androidx.core.widget.l_2
import androidx.lifecycle.y_2

import de.velnenia.scaffolding.BuildConfig
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.controller.principal.JNCryptorUse
import de.velnenia.scaffolding.app.controller.principal.processRawQrCode
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Register
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.dialogs.CustomerAccessDialog
import de.velnenia.scaffolding.app.ui.dialogs.InvitationCredentials
import de.velnenia.scaffolding.app.ui.dialogs.InvitationDialog
import de.velnenia.scaffolding.app.utilities.extensions.formattedString
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.databinding.ActivityLandingPageBinding

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Landing screen built from a view binding and then attached to the Anko context, offering
 * customer access, invitation and registration entry points.
 */
class LandingPageUI() : UI(), JNCryptorUse {
    override fun createView(ui: AnkoContext<MainActivity>): View {
        val viewBinding = ActivityLandingPageBinding.inflate(act.layoutInflater)

        viewBinding.apply {
            appName.text = "ScaffOrga"
            explanationText.text = formattedString(R.string.welcomeAtApp, "ScaffOrga")
            // The second argument is passed as given; its effect is not shown here.
            l_2.j(appName, 1)

            pager.showIf(true)
            pager.configureWith(explanationText)
            indicator.showIf(true)
            indicator.setViewPager(pager)
        }

        viewBinding.apply {
            continueButton.apply {
                setText(accessButtonText)
                // The dialog is created on every click, so repeated taps create repeated dialogs.
                setOnClickListener { CustomerAccessDialog(act) }
            }
            invitationButton.apply {
                showIf(hasInvitationButton())
                // A confirmed invitation hands its credentials on to configureApp.
                setOnClickListener { InvitationDialog.show(act) { configureApp(it) } }
            }

            registerButton.apply {
                showIf(hasRegisterButton())
                setOnClickListener {
                    ui.owner.startAs(ActivityState.PortalCreationState)
                }
            }
        }
        // The binding root is added to the Anko context by hand, because it was inflated outside
        // the Anko DSL.
        AnkoInternals.addView(ui, viewBinding.root)
        return viewBinding.root
    }

    fun configureApp(invitationCredentials: InvitationCredentials) {
        // The registration request runs inside this block, not directly on the click path.
        y_2.a(act).b {
            val response = Register.getConfigurationByInvitation(invitationCredentials)

            if (response is ApiResponse.Success) {
                // A successful response body is treated as a raw QR-code payload, so invitation
                // and QR setup share one configuration path.
                this@LandingPageUI.processRawQrCode(response.body as String, act)
            } else if (response is ApiResponse.Error) {
                // Any other response type is ignored without feedback.
                act.showSnackbar(response.message)
            }
        }
    }

    /**
     * Label of the continue button.
     */
    private val accessButtonText: Int get() = if (hasRegisterButton()) R.string.customerAccess else R.string.memberAccess

    companion object {

        /**
         *      Show splash pages with scafforga itself on all flavours expect in
         *      - `windhoek`
         */
        fun hasHomepageItem(): Boolean {
            // A flavour list acting as a deny list; add a flavour name here to hide the homepage
            // item for it.
            return listOf("windhoek")
                    .contains(BuildConfig.FLAVOR)
                    .not()
        }

        /**
         * Show the invitation button on all flavours.
         */
        fun hasInvitationButton(): Boolean = true

        /**
         * Show the register button on all flavours.
         */
        fun hasRegisterButton(): Boolean =
            true
    }

}
