/*
 * Shows the document list screen: createView sets the toolbar title, inflates the layout and
 * attaches its root to the activity, then onViewCreated puts a DocumentListFragment built from
 * params into the layout's container. binding is set only in createView, so that call must come
 * first.
 */
package de.velnenia.scaffolding.app.ui.documentation

import android.os.Bundle
import android.view.View
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.databinding.ActivityDocumentListBinding
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

class ViewDocumentationListUi(val params: DocumentListFragment.Companion.Params): UI() {
  private var binding: ActivityDocumentListBinding? = null

  override fun createView(ui: AnkoContext<MainActivity>): View {
    ui.setToolbarTitle(R.string.viewDocumentationListToolbarName)
    // Inflated without a parent and not attached; the next line adds the root to the activity instead.
    binding = ActivityDocumentListBinding.inflate(act.layoutInflater, null, false)
    AnkoInternals.addView(act, binding!!.root)
    return binding!!.root
  }

  override fun onViewCreated(act: MainActivity, bundle: Bundle?) {
    super.onViewCreated(act, bundle)

    // replace removes any fragment already in the container before adding the new one.
    act.supportFragmentManager.beginTransaction()
      .replace(binding!!.container.id, DocumentListFragment.init(params))
      .commit()
  }
}
