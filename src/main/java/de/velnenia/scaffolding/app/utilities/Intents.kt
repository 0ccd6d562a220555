/*
 * Builds the intents that open the working-order screens. A bookable's detail fragment type
 * decides which activity handles it.
 */
package de.velnenia.scaffolding.app.utilities

import android.content.Context
import android.content.Intent
import de.velnenia.scaffolding.app.activity.workingorderdetail.DetailActivity
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.ui.detailview.DetailFragmentType
import de.velnenia.scaffolding.app.ui.standalonetravel.StandaloneTravelActivity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import org.jetbrains.anko.internals.AnkoInternals

object Intents {
    fun detailActivity(ctx: Context, bookable: BookableEntity): Intent {
        // StandaloneTravel bookables get their own activity; all others open DetailActivity with
        // ktr, aanr and the fragment type as the "project", "wo" and "fragmentType" extras.
        return if (bookable.detailFragmentType == DetailFragmentType.StandaloneTravel) {
            StandaloneTravelActivity.asIntent(bookable.ktr, bookable.aanr, ctx)
        } else AnkoInternals.createIntent(
            ctx, DetailActivity::class.java, arrayOf(
                "project" to bookable.ktr,
                "wo" to bookable.aanr,
                "fragmentType" to bookable.detailFragmentType
            )
        )
    }

    /**
     * Opens the list with no extras.
     */
    fun listActivity(ctx: Context): Intent =
        AnkoInternals.createIntent(ctx, WorkingOrderListActivity::class.java, emptyArray())
}
