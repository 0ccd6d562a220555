/*
 * Shows a filterable list of customers. Tapping one reports it to onSelected and closes the dialog
 * at once, so there is no confirm button, only cancel. init builds the dialog, and setupViews
 * fills the list, wires the filter field and then shows it. Each filter change switches between
 * the list and a "nothing found" label.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.ui.adapters.list.FilterableTextAdapter
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.onTextChanged
import de.velnenia.scaffolding.app.utilities.extensions.show

class SelectCustomerDialog (
	val customers: List<CustomerEntry>,
	val ctx: Context,
	private val onSelected: (CustomerEntry) -> Unit
) {
	
	init {
		val dialog = MaterialDialog.Builder(ctx)
			.title(R.string.customersList)
			.customView(R.layout.dialog_filter_recyclerview, false)
			.negativeText(android.R.string.cancel)
			.build()

		dialog.setupViews()
	}
	
	private fun MaterialDialog.setupViews() {
		val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
		with(recyclerView) {
			isNestedScrollingEnabled = false
			layoutManager = LinearLayoutManager(ctx)
			adapter = FilterableTextAdapter(
				customers.map { FilterableTextAdapter.Content(text = it.displayName, item = it, isSelected = false) },
				R.layout.list_item_dynamic_lines_secondary,
				onItemClick = { customer ->
					onSelected(customer.item)
					dismiss()
				}
			)
		}
		
		val editText_filter: EditText = view.findViewById(R.id.editText_filter)
		editText_filter.onTextChanged { query ->
			val adapter = recyclerView.adapter as FilterableTextAdapter<*>
			(adapter).setQuery(query)
			val nothingFound_tv: TextView = view.findViewById(R.id.nothingFound)
			// The check reads displayed right after setQuery. An empty result hides the list and
			// shows the label, and any match reverses that.
			if (adapter.displayed.isEmpty()) {
				nothingFound_tv.show()
				recyclerView.hide()
			} else {
				nothingFound_tv.hide()
				recyclerView.show()
			}
		}
		
		// The dialog is shown only after the list and filter are wired.
		show()
	}
	
}
