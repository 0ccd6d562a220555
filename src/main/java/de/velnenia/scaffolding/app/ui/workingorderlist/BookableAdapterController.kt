/*
 * Shared helpers for the working order list: finishing an action mode on a condition, resetting
 * the split-view detail pane, and filtering Realm entries by a text query in the background before
 * handing the result back on the UI thread.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist

import android.app.Activity

import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.prefs.isSplitViewEnabledInPrefs
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.resetDetailFragment
import de.velnenia.scaffolding.app.utilities.asyn

import io.realm.RealmObject

import androidx.appcompat.view.ActionMode

import kotlin.reflect.KFunction1

import org.jetbrains.anko.uiThread

object BookableAdapterController {
	/**
	 * Finishes the action mode only when the predicate is true.
	 */
	infix fun ActionMode.finishIf(predicate: Boolean) {
		if(predicate) this.finish()
	}

	fun resetDetailFragment(act: Activity) {
		// This does nothing when split view is off, when the activity is not a
		// WorkingOrderListActivity, or when its split-view fragment is missing or not added.
		if(isSplitViewEnabledInPrefs(act)) {
			val working_act = act as? WorkingOrderListActivity ?: return
			val splitViewFragment = working_act.splitViewFragment
			if(splitViewFragment?.isAdded == true)
				working_act.resetDetailFragment()
		}
	}

	/**
	 * @param searchRpr produces the searchable text of an entry
	 */
	fun <T: RealmObject> searchFor(
		entries: List<T>,
		query: String,
		searchRpr: KFunction1<T, StringBuilder>,
		done: (List<T>) -> Unit
	) {
		asyn {
			// A blank query returns the given list unfiltered. Otherwise matching is a
			// case-insensitive substring test, so "abc" matches "xABCy".
			val res =
				if (query.isBlank()) entries
				else entries.filter { searchRpr(it).contains(query, true) }
			uiThread {
				done(res)
			}
		}
	}
}
