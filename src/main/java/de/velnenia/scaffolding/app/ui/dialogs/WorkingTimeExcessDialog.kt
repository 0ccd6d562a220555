/*
 * Building the object shows the dialog at once, from init. The dialog can't be cancelled, so the
 * user must choose continue or start new. Its body text is filled with the item's date, formatted
 * as a report day.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.app.Activity
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.negativeText_
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.showSafe

class WorkingTimeExcessDialog(val act: Activity, val item: DialogItem) {
    init {
        MaterialDialog.Builder(act)
            .title(item.titleRes)
            .content(item.bodyRes.s(act, convert(item.date, DisplayOption.ReportDay)))
            .cancelable(false)
            .negativeText_(item.continueTextRes)
            .positiveText(item.startNewTextRes)
            .onNegative_ { item.onContinue?.invoke() }
            .onPositive_ { item.onStartNew.invoke() }
            .showSafe()
    }
}
