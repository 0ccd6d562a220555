/*
 * Builds the portal-creation screen with Anko: a scroll view on the primary color holding a title,
 * help text, company, email and password fields, a terms checkbox, a register button and a back
 * button. createView assigns the lateinit view fields and the two color fields. It then calls
 * linkViews, which makes every text change in the three fields and every checkbox toggle call
 * checkCreateButtonEnableState on this UI. The register button starts disabled with the inactive
 * text color, and clicking it calls verifyEmailAndRegisterPrincipal.
 */
package de.velnenia.scaffolding.app.ui.portalcreation

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.widget.Button
import android.widget.CheckBox
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.textfield.TextInputLayout
import com.rengwuxian.materialedittext.MaterialEditText
import de.velnenia.scaffolding.app.controller.portalcreation.checkCreateButtonEnableState
import de.velnenia.scaffolding.app.controller.portalcreation.termsAndConditions
import de.velnenia.scaffolding.app.controller.portalcreation.verifyEmailAndRegisterPrincipal
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.analytics.AnalyticsEvent
import de.velnenia.scaffolding.app.utilities.extensions.clickable
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.onChecked
import de.velnenia.scaffolding.app.utilities.extensions.onTextChanged
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.view.Color
import de.velnenia.scaffolding.app.utilities.view.applyColor
import de.velnenia.scaffolding.app.utilities.view.bodyRegular
import de.velnenia.scaffolding.app.utilities.view.catchFocusAwayFromDefault
import de.velnenia.scaffolding.app.utilities.view.emailType
import de.velnenia.scaffolding.app.utilities.view.primaryColorButton
import de.velnenia.scaffolding.app.utilities.view.robotoMedium
import libs.edittextpassword.EditTextPassword
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.browse
import org.jetbrains.anko.checkBox
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.include
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import de.velnenia.scaffolding.R

/**
 * The lateinit views are assigned only inside createView. Reading them earlier, for example from a
 * controller extension, throws UninitializedPropertyAccessException.
 */
class PortalCreationUI : UI() {

    // UI Elements
    lateinit var company: MaterialEditText
    lateinit var email: MaterialEditText
    lateinit var password: EditTextPassword

    lateinit var terms: CheckBox

    lateinit var register: Button

    // Colors
    var whiteColor: Int = 0
    /**
     * Both colors stay 0 until createView resolves them. It does so before building the layout,
     * because linkViews reads inactiveColor at the end of that build.
     */
    var inactiveColor: Int = 0

    override fun createView(ui: AnkoContext<MainActivity>): ScrollView {
        act.supportActionBar?.hide()
        whiteColor = ui.owner.getColorRes(R.color.white)
        inactiveColor = ui.owner.getColorRes(R.color.whiteInactive)
        return ui.scrollView {
            backgroundColor = ui.ctx.getColorRes(R.color.primary)
            verticalLayout {
                // The title, help text, fields and buttons are added top to bottom in call order,
                // which fixes their order on screen.
                catchFocusAwayFromDefault()
                addAppTitle()
                addInfoSentence(ui)

                company = addInputField(R.string.companyName)
                email = addInputField(R.string.emailAddress).apply {
                    emailType()
                }
                password = addPasswordField(R.string.password).apply {
                    setShowPasswordIcon(R.drawable.eye)
                    setHidePasswordIcon(R.drawable.eye_off)
                    setIconTint(R.color.secondaryText)
                }

                // this@PortalCreationUI is passed explicitly because inside the verticalLayout
                // lambda plain this is the _LinearLayout.
                terms = addTermsCheckbox(this@PortalCreationUI)

                register = addRegisterButton(this@PortalCreationUI)

                addBackButton(ui)

                // This must stay the last step, because it reads register, company, email,
                // password and terms, and all of them have to be assigned first.
                linkViews(this@PortalCreationUI)
            }
        }
    }

    override fun onViewCreated(act: MainActivity, bundle: Bundle?) {
        // This logs PrincipalStart once per creation of the view.
        Analytics.logEvent(AnalyticsEvent.PrincipalStart)
    }

    //region Init
    private fun _LinearLayout.addAppTitle(): TextView {
        return textView {
            textSize = 45f
            robotoMedium()
            textResource = R.string.landingPageAppName
            gravity = Gravity.CENTER
            applyColor(Color.White)
        }.lparams(width = matchParent, height = wrapContent) {
            horizontalMargin = dip(32)
            topMargin = dip(24)
            bottomMargin = dip(16)
        }
    }

    /**
     * Each field gets its own wrapping linearLayout that carries the 24dp side margins. The inner
     * edit text is located inside the inflated TextInputLayout by the tag "inTextInputLayout".
     */
    private fun _LinearLayout.addInputField(@StringRes hintRes: Int): MaterialEditText {
        var editText: MaterialEditText? = null
        linearLayout {
            include<TextInputLayout>(R.layout.view_white_edittext) {
                hint = s(hintRes)
                editText = findViewWithTag<MaterialEditText>("inTextInputLayout")
            }
        }.lparams(width = matchParent, height = wrapContent) {
            horizontalMargin = dip(24)
        }
        // findViewWithTag returns null when no view in the included layout carries the tag. In
        // that case, the !! throws NullPointerException while the screen is being built.
        return editText!!
    }

    /**
     * This works like addInputField but inflates the password layout and looks up an
     * EditTextPassword under the same tag. It fails the same way if the tag is missing.
     */
    private fun _LinearLayout.addPasswordField(@StringRes hintRes: Int): EditTextPassword {
        var editText: EditTextPassword? = null
        linearLayout {
            include<TextInputLayout>(R.layout.view_white_password_edittext) {
                hint = s(hintRes)
                editText = findViewWithTag<EditTextPassword>("inTextInputLayout")
            }
        }.lparams(width = matchParent, height = wrapContent) {
            horizontalMargin = dip(24)
        }
        return editText!!
    }


    private fun _LinearLayout.addInfoSentence(ui: AnkoContext<MainActivity>): AppCompatTextView {
        return bodyRegular {
            textResource = R.string.portalHelpText
            setTextColor(ui.ctx.getColorRes(R.color.white))
        }.lparams(width = matchParent, height = wrapContent) {
            horizontalMargin = dip(24)
            bottomMargin = dip(16)
        }
    }

    private fun _LinearLayout.addTermsCheckbox(ui: PortalCreationUI): CheckBox {
        return checkBox(R.style.CheckboxStyle) {
            setTextColor(ui.act.getColorRes(R.color.white))
            // LinkMovementMethod lets clickable spans in the checkbox label respond to taps.
            // Without it, the terms link would not open.
            movementMethod = LinkMovementMethod.getInstance()
            text = clickable(R.string.acceptTermsAndConditions) {
                // Anko's browse with newTask set to true adds FLAG_ACTIVITY_NEW_TASK to the view
                // intent.
                ui.act.browse(termsAndConditions, true)
            }
        }.lparams(width = matchParent, height = wrapContent) {
            topMargin = dip(24)
            horizontalMargin = dip(16)
        }
    }

    private fun _LinearLayout.addRegisterButton(ui: PortalCreationUI): Button {
        return primaryColorButton(R.string.createPortal) {
            // The button starts disabled, so it can only be enabled later through
            // checkCreateButtonEnableState, which linkViews wires to field and checkbox changes.
            isEnabled = false
            setOnClickListener {
                ui.verifyEmailAndRegisterPrincipal()
            }
        }.lparams(width = matchParent, height = wrapContent) {
            topMargin = dip(24)
            horizontalMargin = dip(24)
        }
    }

    private fun _LinearLayout.addBackButton(ui: AnkoContext<MainActivity>): Button {
        return primaryColorButton(R.string.back) {
            setOnClickListener {
                // This delegates to the activity's normal back handling rather than closing this
                // screen directly.
                ui.owner.onBackPressed()
            }
        }.lparams(width = matchParent, height = wrapContent) {
            topMargin = dip(24)
            horizontalMargin = dip(24)
        }
    }

    private fun linkViews(ui: PortalCreationUI) {

        // The starting text color matches the disabled state set in addRegisterButton.
        ui.register.textColor = ui.inactiveColor
        val fields = listOf(
                ui.company,
                ui.email,
                ui.password)

        // The same listener is attached to every field, so an edit in any one of the three
        // re-evaluates the button state.
        for (field in fields) {
            field.onTextChanged {
                ui.checkCreateButtonEnableState()
            }
        }

        // Toggling the terms checkbox in either direction also re-evaluates the button state.
        ui.terms.onChecked {
            ui.checkCreateButtonEnableState()
        }
    }
}
