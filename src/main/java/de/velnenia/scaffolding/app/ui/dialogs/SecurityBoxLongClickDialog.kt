/*
 * Builds the dialog opened by a long click on a security box, where the user can set its
 * traffic-light colour and display text, trigger or resolve an emergency, report an observation
 * and approve the scaffold. The constructor first builds the custom view: companion extension
 * builders add each row and store the created widgets in this object's lateinit fields. Only after
 * that does showWithInitializer build the MaterialDialog, preselect the current light and text,
 * keep the dialog reference and show it. The OK button sends only the fields that differ from the
 * values captured at construction. Each action button sends its own request and, on success, calls
 * onChanged and closes the dialog through the stored reference.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.SecurityBoxEntry
import de.velnenia.scaffolding.app.database.TrafficLightColor
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.sendApproveScaffold
import de.velnenia.scaffolding.app.network.sendReportObservation
import de.velnenia.scaffolding.app.network.triggerEmergencyForBox
import de.velnenia.scaffolding.app.network.triggerEmergencyResolveForBox
import de.velnenia.scaffolding.app.network.changeLightForBox
import de.velnenia.scaffolding.app.network.changeTextForBox
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.getDisplayText
import de.velnenia.scaffolding.app.utilities.getTrafficLightColor
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.onChecked
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.app.utilities.extensions.setCompoundButtonTint
import de.velnenia.scaffolding.app.utilities.view.colorBorderButtonLeft
import de.velnenia.scaffolding.app.utilities.view.greenBorderButton
import de.velnenia.scaffolding.app.utilities.view.redBorderButton
import de.velnenia.scaffolding.app.utilities.view.showInputDialog
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.appcompat.v7.tintedRadioButton
import org.jetbrains.anko.design.textInputEditText
import org.jetbrains.anko.design.textInputLayout
import org.jetbrains.anko.runOnUiThread
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.radioGroup

class SecurityBoxLongClickDialog(ctx: Context, box: SecurityBoxEntry, onChanged: (SecurityBoxEntry) -> Unit) {

    /**
     * Set in showWithInitializer just before show; the emergency, report and approve callbacks
     * close the dialog through it, and they can only be clicked once it is shown.
     */
    private lateinit var dialog: MaterialDialog

    /**
     * Changed only by the radio button listeners. Example: for a box whose light is YELLOW,
     * selectCurrentLight checks the yellow button, its listener sets this to YELLOW, and
     * hasColorChanged stays false until the user picks another colour. For NONE no button is
     * checked and this stays NONE.
     */
    var color = TrafficLightColor.NONE

    /**
     * Both values are captured once at construction and serve as the baseline for the change
     * checks and for the initial widget state.
     */
    private val initialColor = getTrafficLightColor(box)
    private val initialDisplayText = getDisplayText(box)

    /**
     * Assigned by the companion builders during createCustomView; reading any of these earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var trafficLight: ImageView

    lateinit var redCircle: RadioButton
    lateinit var yellowCircle: RadioButton
    lateinit var greenCircle: RadioButton
    lateinit var displayText: EditText

    init {
        val view = createCustomView(ctx, box, onChanged)
        MaterialDialog.Builder(ctx)
                .title(box.name)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .customView(view, false)
                .onPositive_ {
                    asyn {
                        // Each change is checked separately, so OK with nothing edited sends no
                        // request and shows no message.
                        val changedColor = hasColorChanged()

                        var newEntry: SecurityBoxEntry? = null
                        val changedText = hasTextChanged()
                        var failed = false

                        if (changedColor) {
                            // When both colour and text changed, the text request below overwrites
                            // newEntry, so the caller receives the entry returned last.
                            newEntry = changeLightForBox(box.id, color)
                            failed = newEntry == null
                        }

                        if (changedText) {
                            newEntry = changeTextForBox(box.id, displayText.text())
                            // failed accumulates: a good colour reply followed by a null text
                            // reply still counts as failed, and onChanged is then not called at
                            // all.
                            failed = failed || newEntry == null
                        }

                        if ((changedColor || changedText) && !failed) {
                            ctx.runOnUiThread {
                                // Reached only when every request sent returned an entry, so the
                                // caller is notified only of saved changes.
                                onChanged(newEntry ?: box)
                                // Inside Anko's Context.runOnUiThread the receiver is the Context,
                                // so this is a valid Context for the toast.
                                Toast.makeText(this, R.string.boxEditSuccess, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
                .showWithInitializer {
                    // Runs after build and before show; checking a radio button here fires its
                    // onChecked listener, which is what brings color in line with initialColor.
                    selectCurrentLight()
                    initDisplayText()
                }
    }

    /**
     * Rows are added top to bottom: light selection, emergency button, the two
     * permission-dependent buttons, then the text field.
     */
    private fun createCustomView(ctx: Context, box: SecurityBoxEntry, onChanged: (SecurityBoxEntry) -> Unit) =
            ctx.verticalLayout {
                leftPadding = dip(24)
                rightPadding = dip(24)
                lparams(matchParent, wrapContent)

                createLightSelectionRow(this@SecurityBoxLongClickDialog)

                createDisplayEmergencyButton(box, ctx, onChanged, this@SecurityBoxLongClickDialog)
                createReportObservationButton(box, ctx, onChanged, this@SecurityBoxLongClickDialog)
                createApproveScaffold(box, ctx, onChanged, this@SecurityBoxLongClickDialog)

                createDisplayTextField(this@SecurityBoxLongClickDialog)
            }

    private fun hasColorChanged(): Boolean {
        return color != initialColor
    }

    private fun hasTextChanged(): Boolean {
        // A blank entry never counts as a change. Example: initial text "A" edited to "  " gives
        // false, so no text request is sent.
        return displayText.text() != initialDisplayText && !displayText.text().isBlank()
    }

    /**
     * The initializer is called without an explicit receiver, so it runs against the enclosing
     * SecurityBoxLongClickDialog, whose widgets already exist at this point.
     */
    private fun MaterialDialog.Builder.showWithInitializer(initializer: SecurityBoxLongClickDialog.() -> Unit) {
        val dialog = this.build()
        initializer()
        this@SecurityBoxLongClickDialog.dialog = dialog
        dialog.show()
    }

    companion object {
        private fun _LinearLayout.createApproveScaffold(box: SecurityBoxEntry, ctx: Context, onChanged: (SecurityBoxEntry) -> Unit, dialog: SecurityBoxLongClickDialog) {
            // Without the approve permission the button is never added to the layout.
            if (can(Permission.adm_secbox_approve)) {
                colorBorderButtonLeft(R.drawable.home_outline_check, R.string.securityBoxApproveScaffold, R.color.accent) {
                    setCompoundButtonTint(R.color.accent)

                    // The first tap only arms the button, the second one sends the approval
                    setOnClickListener {
                        // The label acts as the armed flag: the first tap swaps it to the
                        // tap-to-send text, so each later tap differs from the original label and
                        // sends. Nothing resets the label, so after a failed send every further
                        // tap sends again.
                        if (text == R.string.securityBoxApproveScaffold.s()) {
                            styleTapToSendButton()
                        } else {
                            sendApproval(ctx, onChanged, dialog, box)
                        }
                    }
                }.lparams(width = matchParent, height = wrapContent) {
                    topMargin = dip(16)
                }
            }
        }

        /**
         * Restyles the button in red with the same left icon so the armed state stands out before
         * the confirming tap.
         */
        private fun Button.styleTapToSendButton() {
            setBackgroundResource(R.drawable.red_border_pressed)
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_outline_check, 0, 0, 0)
            setCompoundButtonTint(R.color.red500)
            textResource = R.string.tapToSend
            textColor = context.getColorRes(R.color.red500)
        }

        /**
         * On a null reply nothing happens: no message is shown and the dialog stays open.
         */
        private fun _LinearLayout.sendApproval(ctx: Context, onChanged: (SecurityBoxEntry) -> Unit, dialog: SecurityBoxLongClickDialog, box: SecurityBoxEntry) {
            asyn {
                val newEntry = sendApproveScaffold(box.id)
                if (newEntry != null) {
                    ctx.runOnUiThread {
                        onChanged(newEntry)
                        Toast.makeText(this, R.string.successApproveScaffold, Toast.LENGTH_SHORT).show()

                        dialog.dialog.dismiss()
                    }
                }
            }
        }

        private fun _LinearLayout.createDisplayEmergencyButton(box: SecurityBoxEntry, ctx: Context, onChanged: (SecurityBoxEntry) -> Unit, dialog: SecurityBoxLongClickDialog) {
            // The label and the action follow box.isInEmergency as it was when the dialog opened,
            // not any later state.
            val emergencyButton = if (box.isInEmergency) {
                greenBorderButton(R.string.emergencyResolve) {}
            } else {
                redBorderButton(R.string.emergency) {}
            }

            emergencyButton
                    .lparams(width = matchParent, height = wrapContent) {
                topMargin = dip(16)
            }

            emergencyButton.setOnClickListener { sendEmergencyState(ctx, onChanged, dialog, box) }
        }

        private fun _LinearLayout.sendEmergencyState(ctx: Context, onChanged: (SecurityBoxEntry) -> Unit, dialog: SecurityBoxLongClickDialog, box: SecurityBoxEntry) {
            // Assigned inside the async block before the request is made and read in the UI-thread
            // callback, so the toast matches the request that was sent.
            var successMsg = 0
            asyn {
                val newEntry = if (box.isInEmergency) {
                    successMsg = R.string.sentEmergencyResolve
                    triggerEmergencyResolveForBox(box.id)
                } else {
                    successMsg = R.string.sentEmergency
                    triggerEmergencyForBox(box.id)
                }

                if (newEntry != null) {
                    ctx.runOnUiThread {
                        onChanged(newEntry)
                        Toast.makeText(this, successMsg, Toast.LENGTH_SHORT).show()

                        dialog.dialog.dismiss()
                    }
                }
            }
        }

        /**
         * The created EditText is stored in the dialog's displayText field, where initDisplayText
         * fills it and hasTextChanged reads it when OK is pressed.
         */
        private fun _LinearLayout.createDisplayTextField(dialog: SecurityBoxLongClickDialog) {
            textInputLayout {
                lparams(matchParent, wrapContent)
                topPadding = dip(16)
                isCounterEnabled = true
                dialog.displayText = textInputEditText {
                    maxLines = 1
                    singleLine = true
                    ellipsize = TextUtils.TruncateAt.END
                }
            }
        }

        /**
         * The three buttons share one radioGroup, so checking one unchecks the previous one. Each
         * listener acts only when checked is true, so the unchecked button cannot overwrite the
         * image or color. The light image is drawn at 56 by 56 dp.
         */
        private fun _LinearLayout.createLightSelectionRow(dialog: SecurityBoxLongClickDialog) {
            linearLayout {
                dialog.trafficLight = imageView {
                    scaleType = ImageView.ScaleType.FIT_XY
                    imageResource = R.drawable.traffic_none
                }.lparams(width = dip(56), height = dip(56))

                radioGroup {
                    orientation = LinearLayout.HORIZONTAL
                    leftPadding = dip(8)

                    dialog.redCircle = tintedRadioButton(R.style.radioButtonRed) {
                        onChecked {
                            if (it) {
                                dialog.trafficLight.imageResource = R.drawable.traffic_red
                                dialog.color = TrafficLightColor.RED
                            }
                        }
                    }

                    dialog.yellowCircle = tintedRadioButton(R.style.radioButtonYellow) {
                        onChecked {
                            if (it) {
                                dialog.trafficLight.imageResource = R.drawable.traffic_yellow
                                dialog.color = TrafficLightColor.YELLOW
                            }
                        }
                    }

                    dialog.greenCircle = tintedRadioButton(R.style.radioButtonGreen) {
                        onChecked {
                            if (it) {
                                dialog.trafficLight.imageResource = R.drawable.traffic_green
                                dialog.color = TrafficLightColor.GREEN
                            }
                        }
                    }
                }.lparams(width = matchParent, height = wrapContent) {
                    gravity = Gravity.CENTER_VERTICAL
                }
            }.lparams(width = matchParent, height = wrapContent)
        }

        private fun _LinearLayout.createReportObservationButton(box: SecurityBoxEntry, ctx: Context, onChanged: (SecurityBoxEntry) -> Unit, dialog: SecurityBoxLongClickDialog) {
            // Without the report permission the button is never added to the layout.
            if (can(Permission.adm_secbox_report)) {
                colorBorderButtonLeft(R.drawable.comment_eye, R.string.reportObservation, R.color.accent) {
                    makeClickableWithRipple {
                        // The text the user enters in the input dialog is passed on as the
                        // observation to send.
                        showInputDialog(context, titleRes = R.string.observationText) {
                            sendObservation(ctx, onChanged, dialog, box, it)
                        }
                    }
                }.lparams(width = matchParent, height = wrapContent) {
                    topMargin = dip(16)
                }
            }
        }

        /**
         * The last parameter holds the observation text; on a null reply nothing is shown and the
         * dialog stays open.
         */
        private fun _LinearLayout.sendObservation(ctx: Context, onChanged: (SecurityBoxEntry) -> Unit, dialog: SecurityBoxLongClickDialog, box: SecurityBoxEntry, it: String) {
            asyn {
                val newEntry = sendReportObservation(box.id, it)

                if (newEntry != null) {
                    ctx.runOnUiThread {
                        onChanged(newEntry)
                        Toast.makeText(this, R.string.reportObservationSuccess, Toast.LENGTH_SHORT).show()

                        dialog.dialog.dismiss()
                    }
                }
            }
        }

        private fun SecurityBoxLongClickDialog.initDisplayText() {
            displayText.setHint(R.string.displayText)
            // The field starts with the current display text, and select-all on focus lets typing
            // replace it in one step.
            displayText.setText(initialDisplayText)
            displayText.setSelectAllOnFocus(true)
        }

        private fun SecurityBoxLongClickDialog.selectCurrentLight() {
            // NONE leaves all three buttons unchecked, so color keeps its NONE default and only
            // the image is set.
            when (initialColor) {
                TrafficLightColor.RED -> {
                    redCircle.isChecked = true
                    trafficLight.imageResource = R.drawable.traffic_red
                }
                TrafficLightColor.YELLOW -> {
                    yellowCircle.isChecked = true
                    trafficLight.imageResource = R.drawable.traffic_yellow
                }
                TrafficLightColor.GREEN -> {
                    greenCircle.isChecked = true
                    trafficLight.imageResource = R.drawable.traffic_green
                }
                TrafficLightColor.NONE -> {
                    trafficLight.imageResource = R.drawable.traffic_none
                }
                else -> {
                }
            }
        }
    }
}
