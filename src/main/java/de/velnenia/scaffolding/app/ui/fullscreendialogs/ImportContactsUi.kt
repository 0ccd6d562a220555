/*
 * Builds a fullscreen dialog that lists device contacts in a RecyclerView, with a search item in
 * the toolbar. createView queries the contacts and keeps only those that have a phone number. If
 * none remain, it shows a toast and finishes the activity; otherwise it binds an Adapter whose
 * click callback hands the picked contact to owner.done as ImportContactData. Search text reaches
 * that same adapter through onSearched.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.tamir7.contacts.Contacts

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.SearchToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent

class ImportContactsUi : UI() {
	override fun createMenu(act: FullscreenDialogActivity): List<ToolbarItem> {
		return listOf(
			SearchToolbarItem()
		)
	}

	private lateinit var recyclerView: RecyclerView
	/**
	 * Set in createView only when at least one importable contact exists.
	 */
	private lateinit var adapter: Adapter

	override fun createView(ui: AnkoContext<FullscreenDialogActivity>): View = with(ui) {
		recyclerView = ankoView({ RecyclerView(it) }, theme = 0) {
			backgroundResource = R.color.white
			layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
		}
		setToolbarTitle(R.string.importContact)
		// only contacts with at least one phone number can be imported
		val contactList = Contacts.getQuery().find().filter { it.phoneNumbers.isNotEmpty() }
		// With nothing to pick, the activity is finished at once, yet the RecyclerView is still
		// returned as the view.
		if (contactList.isEmpty()) {
			Toast.makeText(owner, R.string.noContactsToImport, Toast.LENGTH_SHORT).show()
			owner.finish()
		} else {
			recyclerView.layoutManager = LinearLayoutManager(owner)
			adapter = Adapter(contactList) { contact -> owner.done(ImportContactData(contact)) }
			recyclerView.adapter = adapter
		}
		recyclerView
	}

	override fun onSearched(query: String) {
		adapter.onSearched(query)
	}
}
