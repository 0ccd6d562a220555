/*
 * Shows a customer access dialog as soon as an instance is made. All the work happens in the
 * constructor. Its positive button opens PrincipalActivity and logs a customer access analytics
 * event.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import android.content.Intent
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.MDButton
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.principal.PrincipalActivity
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.analytics.AnalyticsEvent
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_

class CustomerAccessDialog(ctx: Context) {

    /**
     * Holds the dialog's neutral button and is assigned once, in init.
     */
    private val neutralButton: MDButton

    init {
        val builder = MaterialDialog.Builder(ctx)
            .title(R.string.customerAccess)
            .content(R.string.customerAccessDialogContent)
            .onPositive_(R.string.scanQrCodeForLogin) {
                val intent = Intent(ctx, PrincipalActivity::class.java)
                ctx.startActivity(intent)
                Analytics.logEvent(AnalyticsEvent.CustomerAccess)
            }
        val dialog = builder.build()
        // The neutral button starts disabled. Nothing in this class enables it again.
        neutralButton = dialog.getActionButton(DialogAction.NEUTRAL).apply {
            isEnabled = false
        }
        // The dialog shows at the end of init, so making the object is enough to show it.
        dialog.show()
    }
}
