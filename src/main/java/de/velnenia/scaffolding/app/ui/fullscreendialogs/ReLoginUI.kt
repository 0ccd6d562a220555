/*
 * Builds the re-login screen of the fullscreen dialog as one scrolling Anko layout with the app
 * icon, a prompt, a read-only field showing the stored Prefs.pnr, a focused password field, a
 * button that calls loginUser and a ripple row that calls forceLogout. Both actions receive the
 * owning activity. The password field is stored in the password property while createView runs.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ScrollView

import com.rengwuxian.materialedittext.MaterialEditText

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.controller.relogin.forceLogout
import de.velnenia.scaffolding.app.controller.relogin.loginUser
import de.velnenia.scaffolding.app.features.oath.OAuthRepository
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.view.Color
import de.velnenia.scaffolding.app.utilities.view.catchFocusAwayFromDefault
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.app.utilities.view.bodyRegular
import de.velnenia.scaffolding.app.utilities.view.primaryColorButton
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.hintResource
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageView
import org.jetbrains.anko.include
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.koin.core.component.inject

class ReLoginUI : UI() {

    /**
     * Assigned only inside createView, so reading it before the view is built throws
     * UninitializedPropertyAccessException.
     */
    lateinit var password: MaterialEditText
    /**
     * Resolved lazily through Koin on first access, not when the object is constructed.
     */
    internal val authRepo: OAuthRepository by inject()

    /**
     * Called with the dialog activity's Anko context. The toolbar title is set before the layout
     * is built, and the returned ScrollView is the whole screen.
     */
    override fun createView(ui: AnkoContext<FullscreenDialogActivity>): ScrollView = with(ui) {
        setToolbarTitle(R.string.relogin)

        scrollView {
            // Keeps the scrollbar visible instead of letting it fade out.
            isScrollbarFadingEnabled = false
            layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
            verticalLayout {
                catchFocusAwayFromDefault()

                imageView(R.mipmap.ic_launcher).lparams(dip(96), dip(96)) {
                    gravity = Gravity.CENTER_HORIZONTAL
                    topMargin = dip(16)
                    bottomMargin = dip(16)
                }

                bodyRegular(Color.Accent) {
                    text = R.string.reloginPrompt.s(ctx)
                    gravity = Gravity.CENTER_HORIZONTAL
                }.lparams(matchParent, wrapContent) {
                    horizontalMargin = dip(16)
                    topMargin = dip(8)
                    bottomMargin = dip(32)
                }

                // Disabled, so the stored Prefs.pnr is only displayed and cannot be changed here.
                customView<MaterialEditText> {
                    hintResource = R.string.resNr
                    setText(Prefs.pnr.toString())
                    isEnabled = false
                }.lparams(matchParent, wrapContent) {
                    bottomMargin = dip(8)
                    topMargin = dip(16)
                    horizontalMargin = dip(24)
                }

                // Inflated from a layout resource rather than built in code, then captured in
                // password. requestFocus makes it the field that holds focus when the screen
                // opens.
                include<MaterialEditText>(R.layout.view_password_edittext) {
                    password = this
                    hintResource = R.string.password
                    requestFocus()
                }.lparams(matchParent, wrapContent) {
                    topMargin = dip(8)
                    bottomMargin = dip(12)
                    horizontalMargin = dip(24)
                }

                primaryColorButton(R.string.reloginUser) {
                    // ui.owner is the FullscreenDialogActivity hosting this view and is passed
                    // straight to loginUser.
                    setOnClickListener { loginUser(ui.owner) }
                }.lparams(matchParent, dip(48)) {
                    horizontalMargin = dip(24)
                    topMargin = dip(24)
                    bottomMargin = dip(16)
                }

                linearLayout {
                    // The whole 48dp row is the touch target, and the text inside only fills it.
                    makeClickableWithRipple {
                        forceLogout(ui.owner)
                    }

                    bodyRegular(Color.PrimaryApp) {
                        text = R.string.forceLogout.s()
                        gravity = Gravity.CENTER
                    }.lparams(matchParent, matchParent)
                }.lparams(matchParent, dip(48))
            }
        }
    }

}
