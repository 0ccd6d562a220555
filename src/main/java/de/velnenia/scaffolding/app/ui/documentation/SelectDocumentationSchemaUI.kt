/*
 * Shows the documentation schemas for the relation type given in params and, when one is tapped,
 * opens the create-documentation screen with the same relation keys and subtitle plus the chosen
 * schema id. createView inflates the binding, then onViewCreated attaches the adapter, the swipe
 * refresh and the observer on the view model's state. binding is lateinit and set only in
 * createView, so those setup steps rely on createView having run first. Each emitted Resource
 * drives the refresh spinner, the placeholder and the adapter's list.
 */
package de.velnenia.scaffolding.app.ui.documentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationSchemaEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.bindViewModel
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.ui.documentation.CreateDocumentationUI.Companion.CreateDocumentationParams
import de.velnenia.scaffolding.app.ui.documentation.adapter.SchemaListAdapter
import de.velnenia.scaffolding.app.utilities.Resource
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.extensions.isNotNullOrEmpty
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.view.setToolbarSubtitle
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.databinding.ActivitySelectDocumentationSchemaBinding
import kotlinx.parcelize.Parcelize
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals
import org.koin.core.parameter.parametersOf

class SelectDocumentationSchemaUI(
    val params: SelectDocumentationSchemaUI.Companion.Params
) : UI() {

  private lateinit var binding: ActivitySelectDocumentationSchemaBinding

  /**
   * The relation type reaches the view model's constructor as a Koin parameter, so the list is
   * limited to that type.
   */
  private val viewModel by bindViewModel<SelectDocumentationSchemaViewModel> {
    parametersOf(params.relKeys.relType)
  }

  /**
   * Built on first use in setupRecyclerView; a tapped row hands its schema id to onSchemaClicked.
   */
  private val schemasAdapter by lazy { SchemaListAdapter(act, ::onSchemaClicked) }

  override fun createView(ui: AnkoContext<MainActivity>): View = with(ui) {
    setToolbarTitle(R.string.selectDynamicTemplateToolbarTitle)
    setToolbarSubtitle(params.subtitle)

    binding = ActivitySelectDocumentationSchemaBinding.inflate(act.layoutInflater)
    // The inflated root is attached to the Anko context and also returned as the screen's view.
    AnkoInternals.addView(this, binding.root)
    binding.root
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      // Request code 128 with RESULT_OK passes OK on to this screen's caller and closes it.
      128 -> when (resultCode) {
        Activity.RESULT_OK -> {
          act.setResult(Activity.RESULT_OK)
          act.finish()
        }
        // Result code RESULT_FAILED is treated as a failed create; the picker stays open so another
        // schema can be chosen.
        MainActivity.RESULT_FAILED -> {
          Toast.makeText(
              act,
              R.string.viewDocumentationListCreateDocumentFailedToast,
              Toast.LENGTH_SHORT
          ).show()
        }
      }
    }
  }

  override fun onViewCreated(act: MainActivity, bundle: Bundle?) {
    super.onViewCreated(act, bundle)
    setupRecyclerView()
    setupSwipeRefresh()
    observeState()
  }

  private fun setupSwipeRefresh() {
    // Pulling down calls refreshSchemas, which reruns the cache-then-sync load in the view model.
    binding.root.setOnRefreshListener(viewModel::refreshSchemas)
  }

  private fun setupRecyclerView() {
    binding.rv.adapter = schemasAdapter
  }

  private fun observeState() {
    // The activity is the lifecycle owner, so updates stop while it is not active.
    viewModel.state.observe(act) { updateUi(it) }
  }

  private fun updateUi(resource: Resource<List<DynamicDocumentationSchemaEntry>>) {
    when (resource.status) {
      Resource.Status.LOADING -> {
        binding.root.isRefreshing = true
        //Update data in adapter if old data was available
        if (resource.data.isNotNullOrEmpty()) {
          schemasAdapter.updateData(resource.data ?: listOf())
        }
      }
      Resource.Status.SUCCESS -> {
        // The placeholder appears only after a successful sync that returned no entries.
        binding.placeholder.showIf(resource.data.isNullOrEmpty())

        binding.root.isRefreshing = false
        schemasAdapter.updateData(resource.data ?: listOf())
      }
      Resource.Status.ERROR -> {
        binding.root.isRefreshing = false
        // On error the list is left as it was; a snackbar appears only when the resource carries a
        // message.
        resource.message?.let {
          showSnackbar(R.string.networkErrorException.s(it), binding.root)
        }
      }
      Resource.Status.NO_INTERNET -> {}
    }
  }

  private fun onSchemaClicked(schemaId: Long) {
    act.startAs(
        ActivityState.CreateDocumentationState(
            CreateDocumentationParams(params.relKeys, schemaId, params.subtitle)
        )
    )
  }

  companion object {
    @Parcelize
    data class Params(
      val relKeys: RelKeys,
      val subtitle: String,
    ) : Parcelable
  }
}
