/*
 * Builds and shows, when it is constructed, a dialog that displays a portal link and lets the user
 * open, share or copy it. The link is assembled once in the companion from Prefs values and the
 * device language, so every instance shows the same string. setupView lays out the link text
 * followed by two icon rows tagged "share" and "clipboard". attachShareActions then finds those
 * rows by tag and wires their clicks, so the tags in both places must match, and the custom view
 * must be set before the actions are attached.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.deviceLanguage
import de.velnenia.scaffolding.app.utilities.view.Color
import de.velnenia.scaffolding.app.utilities.view.bodyRegular
import de.velnenia.scaffolding.app.utilities.view.iconRowLeft
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple

import org.jetbrains.anko.UI
import org.jetbrains.anko.clipboardManager
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

@Suppress("MemberVisibilityCanBePrivate")
class SharePortalLinkDialog(ctx: Context) {

    /**
     * Returns the same dialog so the caller can chain show(). The !! calls throw if the custom
     * view or either tagged row is missing.
     */
    private fun attachShareActions(dialog: MaterialDialog, context: Context): MaterialDialog =
        dialog.apply {
            customView!!.apply {

                findViewWithTag<View>("share")!!
                    .setOnClickListener {
                        val sendIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, WEB_PORTAL_URL)
                            type = "text/plain"
                        }

                        context.startActivity(sendIntent)
                    }

                findViewWithTag<View>("clipboard")!!
                    .setOnClickListener {
                        // Replaces the current clipboard text with the link, then confirms with a
                        // short toast.
                        context.clipboardManager.text = WEB_PORTAL_URL
                        Toast.makeText(context, R.string.copiedToClipboard, Toast.LENGTH_SHORT).show()
                    }
            }
        }

    companion object {

        /**
         * Evaluated once, on first use of the companion. Later changes to Prefs or the device
         * language are not picked up until the process restarts.
         */
        val WEB_PORTAL_URL: String = Prefs.externalUrl + deviceLanguage() + "/login/" + Prefs.principal

        private fun setupView(ctx: Context): View = ctx.UI {
            verticalLayout {

                verticalLayout {
                    bodyRegular(Color.Secondary) {
                        text = WEB_PORTAL_URL
                        gravity = Gravity.CENTER_VERTICAL
                    }.lparams(matchParent, dip(64)) { horizontalMargin = dip(24) }

                    // Makes the whole inner layout clickable, so tapping the link opens it with
                    // ACTION_VIEW.
                    makeClickableWithRipple {
                        ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(WEB_PORTAL_URL)))
                    }
                }.lparams(wrapContent, wrapContent) { bottomMargin = dip(16) }

                iconRowLeft(R.string.share, iconRes = R.drawable.share_variant, tintRes = R.color.accent, tag = "share")
                iconRowLeft(R.string.copy, iconRes = R.drawable.content_copy, tintRes = R.color.accent, tag = "clipboard")
            }
        }.view
    }

    init {
        // The dialog is shown from the constructor, and the instance keeps no reference to it.
        MaterialDialog.Builder(ctx)
            .title(R.string.sendPortalLink)
            .customView(setupView(ctx), false)
            .build()
            .apply { attachShareActions(this@apply, ctx).show() }
    }
}
