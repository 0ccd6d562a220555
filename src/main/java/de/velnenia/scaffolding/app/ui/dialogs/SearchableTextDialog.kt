/*
 * Shows a single-choice searchable list dialog as soon as the object is constructed. The
 * constructor configures a MaterialDialog builder, then showDialog builds it, wires the list
 * adapter and filter field, and shows it. The selectedItem field is shared state: list taps write
 * it through setSelectedItem, which also enables the Select button only while a value is held, and
 * the Select callback reads it.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.app.Activity
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.MDButton
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.ui.adapters.list.FilterableTextAdapter
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.onTextChanged
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.orNullIfBlank

class SearchableTextDialog<T>(
		act: Activity,
		@StringRes titleRes: Int? = 0,
		title: String = "",
		items: List<SearchableItem<T>>,
		initialItem: T? = null,
		onDismissed: () -> Unit = {},
		onSelected: (T) -> Unit
) {
	// Stays null until an initial item is given or a row is tapped; the Select callback unwraps it
	// with !!, relying on the button being disabled while it is null.
	private var selectedItem: T? = null

	private lateinit var positiveButton: MDButton
	private lateinit var dialogAdapter: FilterableTextAdapter<T>

	init {
		// A non-blank title wins; titleRes is only read when title is blank.
		val resTitle = title.orNullIfBlank() ?: titleRes!!.string()
		MaterialDialog.Builder(act)
				.title(resTitle)
				.customView(R.layout.dialog_filter_recyclerview, false)
				.negativeText(R.string.cancel)
				.onPositive_(R.string.select) { onSelected(selectedItem!!) }
				.dismissListener { onDismissed() }
				.showDialog(this, initialItem, items, act)
	}

	private fun MaterialDialog.Builder.showDialog(dialog: SearchableTextDialog<T>, initialItem: T?, items: List<SearchableItem<T>>, act: Activity): MaterialDialog {
		val md = build()
		// Must be assigned before setupList, because setupList calls setSelectedItem, which writes
		// to the lateinit positiveButton.
		dialog.positiveButton = md.getActionButton(DialogAction.POSITIVE)

		val recyclerView: RecyclerView = md.customView!!.findViewById(R.id.recyclerView)
		val inputFilter: EditText = md.customView!!.findViewById(R.id.editText_filter)

		dialog.setupList(initialItem, items, act, recyclerView)
		dialog.setupFilterInput(inputFilter)
		dialog.updatePositiveButton()

		md.show()

		return md
	}

    // //////////////////////////////////////////////////////////////////////////////////////// \\
	// Selection
	// //////////////////////////////////////////////////////////////////////////////////////// \\\

	private fun setSelectedItem(item: T?) {
		selectedItem = item
		updatePositiveButton()
	}

	// //////////////////////////////////////////////////////////////////////////////////////// \\
	// Positive Button
	// //////////////////////////////////////////////////////////////////////////////////////// \\\

	private fun updatePositiveButton() {
		positiveButton.isEnabled = selectedItem != null
	}

	// //////////////////////////////////////////////////////////////////////////////////////// \\
	// Setup input/list
	// //////////////////////////////////////////////////////////////////////////////////////// \\\

	private fun setupFilterInput(inputFilter: EditText) {
		// Each text change forwards the query to the adapter; dialogAdapter is only read when the
		// text changes, after setupList has assigned it.
		inputFilter.onTextChanged { dialogAdapter.setQuery(it) }
	}

	private fun setupList(initialItem: T?, items: List<SearchableItem<T>>, act: Activity, rv: RecyclerView) {
		setSelectedItem(initialItem)

		// A row starts selected when its item equals initialItem, e.g. initialItem B over items A,
		// B, C marks only B.
		val adapterItems = items.map {
			FilterableTextAdapter.Content(
					text = it.displayString,
					item = it.item,
					isSelected = it.item == initialItem
			)
		}

		rv.layoutManager = LinearLayoutManager(act)
		dialogAdapter = FilterableTextAdapter(
				adapterItems,
				R.layout.list_item_dynamic_lines_secondary) { setSelectedItem(it.item) }
		rv.adapter = dialogAdapter
	}
}
