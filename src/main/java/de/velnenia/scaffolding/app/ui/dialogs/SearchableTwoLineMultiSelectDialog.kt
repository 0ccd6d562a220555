/*
 * Shows a searchable multi-choice dialog of two-line rows as soon as the object is constructed,
 * and reports a list of chosen values. showDialog builds the MaterialDialog, seeds selectedItems
 * and the FilterableTwoTextAdapter in setupList, hooks the filter field to the adapter's query,
 * and sets the button states before showing. Row taps change selectedItems and re-evaluate the
 * Select and Reset buttons, which are enabled only while at least one value is selected.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.ui.adapters.list.FilterableTextAdapter
import de.velnenia.scaffolding.app.ui.adapters.list.FilterableTwoTextAdapter
import de.velnenia.scaffolding.app.utilities.extensions.getNeutralButton
import de.velnenia.scaffolding.app.utilities.extensions.getPositiveButton
import de.velnenia.scaffolding.app.utilities.extensions.onNeutralIfCondition
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.onTextChanged
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.toggle
import de.velnenia.scaffolding.app.utilities.hideSoftKeyboard
import de.velnenia.scaffolding.app.utilities.orNullIfBlank

class SearchableTwoLineMultiSelectDialog<T>(
		ctx: Context,
		@StringRes titleRes: Int? = 0,
		title: String = "",
		items: List<SearchableTwoLineItem<T>>,
		preselectedItems: List<T> = listOf(),
		showResetButton: Boolean = false,
		onDismissed: () -> Unit = {},
		onSelected: (List<T>) -> Unit
) {
	// Seeded with every preselected value, including ones absent from items, so those are still
	// returned by Select even though no row shows them.
	private val selectedItems: MutableList<T> = listOf<T>().toMutableList()

	private lateinit var dialogAdapter: FilterableTwoTextAdapter<T>

	init {
		val resTitle = title.orNullIfBlank() ?: titleRes!!.string()
		MaterialDialog.Builder(ctx)
				.title(resTitle)
				.customView(R.layout.dialog_filter_recyclerview, false)
				.negativeText(R.string.cancel)
				.onNeutralIfCondition(R.string.reset, showResetButton) { onSelected(listOf()) }
				.onPositive_(R.string.select) { onSelected(selectedItems) }
				.dismissListener { onDismissed() }
				.showDialog(this, preselectedItems, items, ctx)
	}

	private fun MaterialDialog.Builder.showDialog(
			dialog: SearchableTwoLineMultiSelectDialog<T>,
			preselectedItems: List<T>,
			items: List<SearchableTwoLineItem<T>>,
			ctx: Context
	): MaterialDialog {
		val md = build()

		val recyclerView: RecyclerView = md.customView!!.findViewById(R.id.recyclerView)
		val inputFilter: EditText = md.customView!!.findViewById(R.id.editText_filter)

		dialog.setupList(preselectedItems, items, ctx, md, recyclerView)
		dialog.setupFilterInput(inputFilter)
		// Called once here so the initial enablement matches the preselected values; afterwards
		// only row taps update the buttons.
		dialog.updatePositiveButton(md)
		dialog.updateNeutralButton(md)

		md.show()

		return md
	}

	// //////////////////////////////////////////////////////////////////////////////////////// \\
	// Selection
	// //////////////////////////////////////////////////////////////////////////////////////// \\\

	private fun updateNeutralButton(md: MaterialDialog) {
		md.getNeutralButton().isEnabled = selectedItems.isNotEmpty()
	}

	private fun updatePositiveButton(md: MaterialDialog) {
		md.getPositiveButton().isEnabled = selectedItems.isNotEmpty()
	}

	// //////////////////////////////////////////////////////////////////////////////////////// \\
	// Setup input/list
	// //////////////////////////////////////////////////////////////////////////////////////// \\\

	private fun setupFilterInput(inputFilter: EditText) {
		// Typing filters rows through the adapter's query; selectedItems is untouched, so rows
		// hidden by the filter keep their selection.
		inputFilter.onTextChanged { dialogAdapter.setQuery(it) }
	}

	private fun setupList(
			preSelectedItems: List<T>,
			items: List<SearchableTwoLineItem<T>>,
			act: Context,
			md: MaterialDialog,
			rv: RecyclerView
	) {
		selectedItems.addAll(preSelectedItems)

		val adapterItems: List<FilterableTextAdapter.Content<T>> = items.map {
			// A row starts checked when preSelectedItems contains its item, compared by equality.
			FilterableTextAdapter.Content(it.firstLine, it.secondLine, it.item, preSelectedItems.contains(it.item), colorLogic = it.colorLogic)
		}

		rv.layoutManager = LinearLayoutManager(act)
		dialogAdapter = FilterableTwoTextAdapter(adapterItems, true) {
			// Each tap calls hideSoftKeyboard on the list before updating the selection and both
			// buttons.
			rv.hideSoftKeyboard()

			selectedItems.toggle(it.item)
			updatePositiveButton(md)
			updateNeutralButton(md)
		}
		rv.adapter = dialogAdapter
	}
}
