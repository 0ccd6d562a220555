/*
 * Click listener that shows the full-screen ReLogin dialog, launched from the AnkoContext's owner,
 * which must be a Context.
 */
package de.velnenia.scaffolding.app.activity.about

import android.content.Context
import android.view.View
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import org.jetbrains.anko.AnkoContext

class ReLoginClickListener(private val ctx: AnkoContext<*>) : View.OnClickListener {

    override fun onClick(v: View) {
        (ctx.owner as Context).launchFullscreenDialog(DialogState.ReLogin)
    }
}
