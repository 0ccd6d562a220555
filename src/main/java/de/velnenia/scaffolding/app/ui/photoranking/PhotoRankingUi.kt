/*
 * Shows the photo ranking for the last two weeks, swapping a preload view for the ranking list
 * once data arrives. createView inflates the layout, keeps the views it needs and calls updateUi.
 * updateUi either syncs rankings into Realm or reads them back from a saved Bundle. Both paths end
 * in updateAdapter, which runs on the UI thread, stores the entries for onSaveInstanceState and
 * builds a new PhotoRankingAdapter.
 */
package de.velnenia.scaffolding.app.ui.photoranking

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.PhotoRankingEntry
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.network.syncAndPersistPhotoRankings
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.hideIf
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.view.setToolbarSubtitle
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import io.realm.Realm
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.uiThread
import org.joda.time.DateTime

class PhotoRankingUi(private val savedBundle: Bundle? = null) : UI() {

    /**
     * Stays empty until updateAdapter runs, so a state saved earlier restores as an empty list
     * without a new fetch.
     */
    private var entries: List<PhotoRankingEntry> = emptyList()
	private lateinit var preload: View
    private lateinit var container: View
    private lateinit var prizeMoneyHeader: View
    private lateinit var rankingList: RecyclerView

	override fun createView(ui: AnkoContext<MainActivity>): View {
		act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
		ui.setToolbarTitle(R.string.photoRankingTitle)
		ui.setToolbarSubtitle(R.string.lastTwoWeeks.string)

		val inflater = ui.ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

		val view = inflater.inflate(R.layout.activity_photo_ranking, null)
        AnkoInternals.addView(ui, view)

        this.preload = view.findViewById(R.id.preload)
		this.container = view.findViewById(R.id.container)
		this.prizeMoneyHeader = view.findViewById(R.id.prizeMoney)
		this.rankingList = view.findViewById(R.id.rankingList) as RecyclerView

		updateUi(savedBundle)

		return view
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// The "items" key must match the one read back in updateUi.
		outState.putParcelableArray("items", entries.toTypedArray())
	}

	/**
	 * A null result returns before touching any view, so the preload stays visible.
	 */
	internal fun updateAdapter(context: AnkoAsyncContext<PhotoRankingUi>, result: List<PhotoRankingEntry>?) {
		context.uiThread {
			val items = result ?: return@uiThread

			// Keep the entries for saving the instance
			entries = items

			// We hide the prize money column if no entry has any prize money to win
			val hidePrizeMoneyColumn = !items.any { it.hasPrizeMoney() }

			// Switch from preload screen to content
			preload.hide()
			// Header and row column follow the same flag so they stay aligned; an empty list also
			// hides both, since any() is false on empty.
			container.show()

			// Display the content
			prizeMoneyHeader.hideIf(hidePrizeMoneyColumn)
			rankingList.layoutManager = LinearLayoutManager(act)
			// A new adapter is built on each call rather than updating the old one.
			rankingList.adapter = PhotoRankingAdapter(items, hidePrizeMoneyColumn)
			rankingList.show()
		}
	}

	private fun updateUi(restoredBundle: Bundle?) {
		if (restoredBundle == null) {
			// We show data for the last two weeks
			val today = DateTime.now()
			// Both ends come from one DateTime.now() call, so the range spans exactly two weeks.
			val twoWeeksAgo = today.minusWeeks(2)

			// Fetch data
			asyn {
				// Fetch data to display and prepare context for model
				Realm.getDefaultInstance().use { realm ->
					// Do the synchronisation
					realm.beginTransaction()
					// The sync runs inside an explicit transaction that is committed before the UI
					// update, and use closes the Realm afterwards.
					val items = syncAndPersistPhotoRankings(twoWeeksAgo, today, realm)
					realm.commitTransaction()

					// Update the UI
					updateAdapter(this, items)
				}
			}
		} else {
			// Restore state from saved instance
			asyn {
				// The stored array is cast unchecked to entries; a missing key gives an empty
				// list, which still replaces the preload.
				val items = restoredBundle.getParcelableArray("items")?.toList() as List<PhotoRankingEntry>? ?: emptyList()
				updateAdapter(this, items)
			}
		}
	}
}
