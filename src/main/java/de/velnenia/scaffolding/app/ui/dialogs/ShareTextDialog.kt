/*
 * Shows, when it is constructed, a dialog that displays a body text and a text to share, with a
 * share button that sends that text as plain text. The builder inflates the layout; fillTexts then
 * sets its two TextViews after build() and shows the dialog, so the texts are in place before it
 * appears.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import android.content.Intent
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_

class ShareTextDialog(ctx: Context, title: String, body: String, textToShare: String) {

    companion object {
        /**
         * The !! throws if the dialog has no custom view.
         */
        private fun fillTexts(dialog: MaterialDialog, body: String, textToShare: String) {
            dialog.apply {
                customView!!.apply {
                    findViewById<TextView>(R.id.body).apply { text = body }
                    findViewById<TextView>(R.id.shareText).apply { text = textToShare }
                }
            }.show()
        }
    }

    init {
        MaterialDialog.Builder(ctx)
            .title(title)
            .customView(R.layout.dialog_share_text, false)
            .onPositive_(R.string.share) {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_TEXT, textToShare)
                sendIntent.type = "text/plain"
                ctx.startActivity(sendIntent)
            }
            .negativeText(R.string.cancel)
            .build()
            .also { fillTexts(it, body, textToShare) }
    }
}
