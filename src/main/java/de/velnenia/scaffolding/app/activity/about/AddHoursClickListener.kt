/*
 * Click listener that opens the add/edit hours list in EditHours mode, started through startAs
 * from the owning activity of the AnkoContext.
 */
package de.velnenia.scaffolding.app.activity.about

import android.app.Activity
import android.view.View
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.ui.addEdithours.list.AddEditHoursListUI
import org.jetbrains.anko.AnkoContext

class AddHoursClickListener(private val ctx: AnkoContext<*>) : View.OnClickListener {
    
    override fun onClick(v: View) {
        (ctx.owner as Activity).startAs(ActivityState.AddEditHoursListState(AddEditHoursListUI.Companion.Params.EditHours))
    }
}
