/*
 * Calls a person directly when only one of two numbers is usable, and otherwise asks which number
 * to dial. All of this runs in the constructor, so creating the object triggers the action.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.call

class CallPersonDialog(val phone: String, val mobile: String, val ctx: Context) {

    /**
     * Blank numbers skip the dialog; for example, phone "" and mobile "123" dials 123 at once.
     */
    init {
        if (phone.isEmpty())
            ctx.call(mobile)
        else if (mobile.isEmpty())
            ctx.call(phone)
        else {
            MaterialDialog.Builder(ctx).title(R.string.callCustomer)
                .content(ctx.getString(R.string.chooseNumber, phone, mobile))
                .positiveText(R.string.callPhone)
                .negativeText(R.string.callMobile)
                .onPositive(::onCallPhone)
                .onNegative(::onCallMobile)
                .show()
        }
    }

    /**
     * The positive button dials phone and the negative button dials mobile; the dialog arguments
     * only match the callback signature.
     */
    private fun onCallPhone(dialog: MaterialDialog, action: DialogAction) {
        ctx.call(phone)
    }

    private fun onCallMobile(dialog: MaterialDialog, action: DialogAction) {
        ctx.call(mobile)
    }

}
