/*
 * Shows a team's members as a full-screen list. createView builds a white RecyclerView and stores
 * it on this object. It then sets the toolbar title and posts a subtitle that shows the member
 * count. The employees for pnrList are loaded in a background task. populateList then attaches the
 * adapter and layout manager on the UI thread, so it relies on recyclerView having been assigned
 * during createView.
 */
package de.velnenia.scaffolding.app.ui.teampreview

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.ui.adapters.list.TeamPreviewAdapter
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.extensions.stringFor
import de.velnenia.scaffolding.app.utilities.view.setToolbarSubtitle
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import kotlinx.coroutines.runBlocking
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.runOnUiThread

class TeamPreviewUi(internal val pnrList: List<Long>) : UI() {

    /**
     * Set by createRecyclerView while createView runs, and read later by populateList once the
     * background load returns.
     */
    internal lateinit var recyclerView: RecyclerView


    override fun createView(ui: AnkoContext<MainActivity>): View {
        // Posted so that the subtitle is set after the current UI-thread work, not while the view
        // is being built.
        Handler().post { showMemberCount(ui, this) }

        val view = ui.createRecyclerView(this)

        ui.setToolbarTitle(R.string.team)

        ui.asyn {
            // Loads the team members in the background, then fills the list on the UI thread
            val list = runBlocking { EmployeeEntry.fetchByPnrsSafeAwait(pnrList) }
            ui.ctx.runOnUiThread { populateList(ui, list) }
        }

        return view
    }
}

private inline fun AnkoContext<MainActivity>.createRecyclerView(ui: TeamPreviewUi) = recyclerView {
    backgroundResource = R.color.white

    layoutParams = RecyclerView.LayoutParams(matchParent, matchParent)

    ui.recyclerView = this
}

private fun showMemberCount(ctx: AnkoContext<MainActivity>, ui: TeamPreviewUi) {
    // With three pnrs the subtitle reads "3 " followed by the localized members string.
    ctx.setToolbarSubtitle(ui.pnrList.size.toString() + " " + stringFor(R.string.members, ctx.ctx))
}

private inline fun TeamPreviewUi.populateList(ctx: AnkoContext<MainActivity>, list: List<EmployeeEntry>) = with(recyclerView) {
    adapter = TeamPreviewAdapter(list)
    layoutManager = LinearLayoutManager(ctx.ctx)
}
