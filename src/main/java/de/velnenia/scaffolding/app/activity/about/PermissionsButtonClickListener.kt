/*
 * Click listener that passes the owning MainActivity to PermissionsButtonPresenter; the owner must
 * be a MainActivity or the cast fails.
 */
package de.velnenia.scaffolding.app.activity.about

import android.view.View
import de.velnenia.scaffolding.app.activity.about.presenters.PermissionsButtonPresenter
import de.velnenia.scaffolding.app.god.MainActivity
import org.jetbrains.anko.AnkoContext

class PermissionsButtonClickListener(private val ctx: AnkoContext<*>) : View.OnClickListener {

    override fun onClick(v: View) {
        PermissionsButtonPresenter.clicked(ctx.owner as MainActivity)
    }
}
