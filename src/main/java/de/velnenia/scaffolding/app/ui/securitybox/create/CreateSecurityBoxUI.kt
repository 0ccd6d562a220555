/*
 * Builds the form of a full-screen dialog for creating a security box, with name, description and
 * QR-code fields. `createView` assigns the three lateinit fields, so it must run before the
 * toolbar item is clicked. That item reads them into a `SecurityBoxData` and passes it to
 * `act.done`. The QR field is filled by a scanner dialog opened from its icon, and a long press
 * clears it.
 */
package de.velnenia.scaffolding.app.ui.securitybox.create

import android.text.TextUtils
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputLayout
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.ui.dialogs.QrCodeScannerDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.ui.fullscreendialogs.UI
import de.velnenia.scaffolding.app.utilities.extensions.setText
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.app.utilities.onUiThreadMainLooper
import de.velnenia.scaffolding.app.utilities.view.modularTextIconRow
import de.velnenia.scaffolding.app.utilities.view.modularTextRow
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.verticalLayout

class CreateSecurityBoxUI : UI() {

    lateinit var name: TextInputLayout
    lateinit var desc: TextInputLayout
    lateinit var qrCode: TextInputLayout

    override fun createMenu(act: FullscreenDialogActivity): List<RegularToolbarItem> {
        return listOf(RegularToolbarItem(android.R.string.paste, R.drawable.check, click = { act.done(SecurityBoxData(name.text(), desc.text(), qrCode.text())) }))
    }

    override fun createView(ui: AnkoContext<FullscreenDialogActivity>): LinearLayout = with(ui) {
        setToolbarTitle(R.string.createSecurityBoxTitle)
        verticalLayout {

            // Long names are cut off with an ellipsis at the end instead of wrapping.
            name = modularTextRow(s(R.string.name), 50, true).apply { editText!!.ellipsize = TextUtils.TruncateAt.END }
            desc = modularTextRow(s(R.string.description))

            qrCode = modularTextIconRow(R.drawable.qrcode, s(R.string.allQrCode), R.color.secondaryText) {
                QrCodeScannerDialog(owner) { str, dialog ->
                    dialog.dismiss()

                    // The scanned text is posted to the main looper, because views may only be
                    // changed on the UI thread.
                    onUiThreadMainLooper {
                        it.setText(str)
                    }
                }
            }.apply {
                // Returning true consumes the long press, so no other long-click handling runs
                // after the field is cleared.
                editText!!.setOnLongClickListener {
                    editText!!.setText("")
                    true
                }
            }
        }
    }
}
