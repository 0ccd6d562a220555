/*
 * Shows a closable, scrolling dialog with one tappable icon row per IconRow, using the given text
 * colour. Tapping a row hands the built dialog to that row's callback.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.title_
import de.velnenia.scaffolding.app.utilities.view.Color
import de.velnenia.scaffolding.app.utilities.view.iconRowLeft
import kotlin.properties.Delegates
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.verticalLayout

fun showIconListDialog(title: String, rows: List<IconRow>, ctx: Context, textColor: Color = Color.Secondary) {
    // Row click lambdas are created before the dialog exists, so it is bound later. Reading it
    // before the also step assigns it throws IllegalStateException, but a tap can only come after
    // show.
    var dialog by Delegates.notNull<MaterialDialog>()

    ctx.scrollView {
        verticalLayout {
            rows.forEach {
                iconRowLeft(text = it.text, color = textColor, iconRes = it.iconRes, tintRes = it.iconTint) {
                    it.callback(dialog)
                }
            }
        }
    }.let {
        MaterialDialog.Builder(ctx)
                .negativeText(R.string.close)
                .customView(it, false)
                .title_(title)
                .build()
                .also { dialog = it }
    }.show()
}
