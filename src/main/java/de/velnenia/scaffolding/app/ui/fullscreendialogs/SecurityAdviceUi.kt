/*
 * Builds a full-screen dialog that shows a working order's security advice in seven sections, each
 * a header above a text that starts as the placeholder. createView lays out a scrolling column
 * above a fixed 56dp accept button and stores each section's text view in a lateinit field. It
 * then calls loadAndUpdateUi, which reads the working order and the security advice entry on a
 * background task. On the UI thread it sets the toolbar subtitle and replaces the placeholder of
 * each section whose stored value is not blank.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.SecurityAdviceEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull
import de.velnenia.scaffolding.app.utilities.view.Color
import de.velnenia.scaffolding.app.utilities.view.bodyRegular
import de.velnenia.scaffolding.app.utilities.view.primaryColorButton
import de.velnenia.scaffolding.app.utilities.view.setToolbarSubtitle
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.textSubheading
import io.realm.Realm
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textResource
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.verticalLayout

/**
 * Displays the security advice of a working order.
 */
class SecurityAdviceUi(
        state: DialogState.SecurityAdvice
) : UI() {
    companion object {

        /**
         * Shown in every section until loading supplies a non-blank value, so a blank or absent
         * value leaves "-" visible.
         */
        const val Placeholder: String = "-"

        /**
         * createView passes the same AnkoContext as both context, which starts the background
         * task, and uiContext, which receives the toolbar subtitle.
         */
        private fun loadAndUpdateUi(context: AnkoContext<FullscreenDialogActivity>,
                            securityAdviceUi: SecurityAdviceUi,
                            uiContext: AnkoContext<FullscreenDialogActivity>) {
            // Load the entries in the background and show the non-blank values:
            context.asyn {

                // May be null; the subtitle is still built from it using safe calls.
                val workingOrderValue: WorkingOrderEntry? =
                        WorkingOrderEntry.fetchById(securityAdviceUi.projectWo.ktrAanrRaw)

                // A Realm instance is opened for this query only and closed by use once
                // firstOrNull has returned the first entry whose projectWo matches the key.
                val securityAdviceValue: SecurityAdviceEntry? = Realm.getDefaultInstance().use {
                    it.where(SecurityAdviceEntry::class.java)
                      .equalTo("projectWo", securityAdviceUi.projectWo.ktrAanrRaw)
                      .firstOrNull(it)
                }

                // With no matching advice entry the UI is left untouched: no subtitle is set and
                // all seven sections keep the placeholder.
                if (securityAdviceValue == null) return@asyn

                // View changes are posted to the main thread, since this block otherwise runs on
                // the background task.
                uiThread {
                    uiContext.setToolbarSubtitle("${workingOrderValue?.id} ${workingOrderValue?.projectName}")

                    // Read values:
                    if (securityAdviceValue.constructionSite.isNotBlank()) {
                        // Only non-blank values overwrite the placeholder; for example a value of
                        // "   " keeps "-" on screen.
                        securityAdviceUi.constructionSiteText.text = securityAdviceValue.constructionSite
                    }
                    if (securityAdviceValue.environment.isNotBlank()) {
                        securityAdviceUi.environmentText.text = securityAdviceValue.environment
                    }
                    if (securityAdviceValue.duringWork.isNotBlank()) {
                        securityAdviceUi.duringWorkText.text = securityAdviceValue.duringWork
                    }
                    if (securityAdviceValue.specialDangers.isNotBlank()) {
                        securityAdviceUi.specialDangersText.text = securityAdviceValue.specialDangers
                    }
                    if (securityAdviceValue.instructions.isNotBlank()) {
                        securityAdviceUi.instructionsText.text = securityAdviceValue.instructions
                    }
                    if (securityAdviceValue.rescue.isNotBlank()) {
                        securityAdviceUi.rescueText.text = securityAdviceValue.rescue
                    }

                    // The entry's remark field feeds the section headed by securityAdviceRemark.
                    if (securityAdviceValue.remark.isNotBlank()) {
                        securityAdviceUi.remarksText.text = securityAdviceValue.remark
                    }
                }
            }
        }
    }
    // region Fields
    lateinit var constructionSiteText: TextView

    /**
     * Like the other section fields, this is assigned while createView builds the layout. Reading
     * it before then throws, which is why loading is started only after the layout exists.
     */
    lateinit var environmentText: TextView

    lateinit var duringWorkText: TextView


    lateinit var specialDangersText: TextView

    lateinit var instructionsText: TextView

    lateinit var rescueText: TextView

    lateinit var remarksText: TextView

    // endregion

    val project = state.project

    val workingOrder = state.workingOrder

    /**
     * Its ktrAanrRaw value is the key for both the working order lookup and the security advice
     * query.
     */
    private val projectWo = ProjectWo(project, workingOrder)

    // region Methods

    /**
     * Adds a header view with the given [textResource].
     *
     * @param textResource the text as string resource
     * @return the header view instance
     */
    fun _LinearLayout.addHeader(textResource: Int): View {
        // The subheading is added to the receiver layout first, and the layout params set below
        // then replace its own.
        val textView = textSubheading {
            setText(textResource)
        }
        // Give the header a bigger top margin:
        textView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // Both dimensions wrap content; only the top margin changes, giving 16dp of space
            // above each section header.
            topMargin = context.dip(16)
        }
        return textView
    }

    // endregion

    // region Overrides

    override fun createView(ui: AnkoContext<FullscreenDialogActivity>): RelativeLayout {
        // Only the title is known now; the subtitle follows once loading finds an advice entry.
        ui.setToolbarTitle(R.string.securityAdviceTitle)

        return ui.relativeLayout {
            backgroundResource = R.color.white

            // Add the content:
            scrollView {
                layoutParams = FrameLayout.LayoutParams(matchParent, ViewGroup.LayoutParams.WRAP_CONTENT)

                verticalLayout {

                    // One color shared by all seven section texts.
                    val textColor = Color.Secondary

                    // Add a header and a text for each section:
                    addHeader(R.string.securityAdviceConstructionSite)
                    constructionSiteText = bodyRegular(textColor) {
                        text = Placeholder
                    }

                    addHeader(R.string.securityAdviceEnvironment)
                    environmentText = bodyRegular(textColor) {
                        text = Placeholder
                    }

                    addHeader(R.string.securityAdviceDuringWork)
                    duringWorkText = bodyRegular(textColor) {
                        text = Placeholder
                    }

                    addHeader(R.string.securityAdviceSpecialDangers)
                    specialDangersText = bodyRegular(textColor) {
                        text = Placeholder
                    }

                    addHeader(R.string.securityAdviceInstructions)
                    instructionsText = bodyRegular(textColor) {
                        text = Placeholder
                    }

                    addHeader(R.string.securityAdviceRescue)
                    rescueText = bodyRegular(textColor) {
                        text = Placeholder
                    }

                    addHeader(R.string.securityAdviceRemark)
                    remarksText = bodyRegular(textColor) {
                        text = Placeholder
                    }
                }.lparams(width = matchParent) {
                    leftMargin = context.dip(16)
                    rightMargin = context.dip(16)
                }
            }.lparams(width = matchParent, height = matchParent) {
                // The margin equals the button's 56dp height, so the bottom of the scroll view is
                // not hidden behind the pinned button.
                bottomMargin = context.dip(56)
            }

            // Add the accept button, which closes the dialog:
            primaryColorButton(R.string.securityAdviceAccept) {
                setOnClickListener {
                    // Closes the dialog through the owning activity, passing empty result data.
                    ui.owner.done(EmptyFullscreenDialogData())
                }
                }.lparams(width = matchParent, height = context.dip(56)) {
                    // Pins the button to the bottom edge of the relative layout, under the scroll
                    // view's bottom margin.
                    alignParentBottom()
            }
        }.apply {
            // Runs after the whole view tree is built, so every lateinit text field is assigned
            // before the loader can write to it.
            loadAndUpdateUi(ui, this@SecurityAdviceUi, ui)
        }

    }

    // endregion
}
