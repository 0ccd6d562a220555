/*
 * Shows a document list screen for the current employee. createView inflates a view-binding layout
 * and attaches its root to the owning activity. onViewCreated sets the toolbar title and puts a
 * document list fragment into the layout's container, built from the employee number stored in
 * Prefs.pnr. createView must run before onViewCreated, because the binding is only set there.
 */
package de.velnenia.scaffolding.app.features.document.ui

import android.os.Bundle
import android.view.View

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.documentation.DocumentListFragment
import de.velnenia.scaffolding.databinding.ActivityDocumentListBinding

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

class MyDocumentListUi: UI()
{
	private var _binding: ActivityDocumentListBinding? = null
	/**
	 * Non-null view of _binding; it throws if read before createView has assigned it.
	 */
	private val binding get() = _binding!!

	override fun createView(ui: AnkoContext<MainActivity>): View
	{
		 _binding = ActivityDocumentListBinding.inflate(ui.owner.layoutInflater)
		 AnkoInternals.addView(ui.owner, binding.root)
		 return binding.root
	}

	override fun onViewCreated(act: MainActivity, bundle: Bundle?) {

		act.supportActionBar?.setTitle(R.string.viewDocumentationListToolbarName)

		// replace swaps out any fragment already in the container, so running this again leaves
		// one list instead of stacking two.
		act.supportFragmentManager
			.beginTransaction()
			.replace(
				binding.container.id,
				DocumentListFragment.init(DocumentListFragment.Companion.Params.EmployeeDocuments(RelKeys.forEmployee(Prefs.pnr)))
			)
			.commit()
	}
}
