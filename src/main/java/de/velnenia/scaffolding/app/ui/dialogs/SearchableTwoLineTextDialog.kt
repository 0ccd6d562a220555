/*
 * A single-choice picker dialog that is built and shown from the constructor. init configures a
 * MaterialDialog with a filter field and list layout, then setupAndShow wires the positive button,
 * the list and the filter field before showing it. The current choice lives in `selected`, which
 * changes only through select; select also re-checks whether the positive button may be enabled.
 * Pressing the positive button passes the current choice, wrapped in SelectionResult, to
 * onSelected. Call order matters: positiveButton must be assigned before the first select, and
 * dialogAdapter before any filter text arrives.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import android.widget.EditText

import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.MDButton

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.ui.adapters.list.FilterableTextAdapter
import de.velnenia.scaffolding.app.ui.adapters.list.FilterableTwoTextAdapter
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.onTextChanged
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.hideSoftKeyboard

class SearchableTwoLineTextDialog<T>(
	context: Context,
	title: String,
	items: List<SearchableTwoLineItem<T>>,
	initial: T? = null,
	private val allowEmpty: Boolean = false,
	onSelected: (SelectionResult<T>) -> Unit
) {

	constructor(
		context: Context,
		@StringRes titleRes: Int,
		items: List<SearchableTwoLineItem<T>>,
		initial: T? = null,
		allowEmpty: Boolean = false,
		onSelected: (SelectionResult<T>) -> Unit
	) : this(
		context, titleRes.string,
		items, initial, allowEmpty, onSelected
	)

	/**
	 * Assigned in setupList. The filter listener reads it, so setupList must run before
	 * setupFilterInput.
	 */
	private lateinit var dialogAdapter: FilterableTwoTextAdapter<T>
	/**
	 * Assigned first thing in setupAndShow, because updateButton reads it and a lateinit read
	 * before assignment throws.
	 */
	private lateinit var positiveButton: MDButton
	/**
	 * Null means nothing is picked. Whether null can be confirmed depends on allowEmpty.
	 */
	private var selected: T? = null

	init {
		MaterialDialog.Builder(context)
			.title(title)
			.customView(R.layout.dialog_filter_recyclerview, false)
			.negativeText(R.string.cancel)
			.onPositive_(R.string.select) { onSelected(SelectionResult(selected)) }
			.setupAndShow(initial, items, context)
	}

	private fun MaterialDialog.Builder.setupAndShow(
		initial: T?,
		items: List<SearchableTwoLineItem<T>>,
		context: Context
	): MaterialDialog =
		this.build().also {
			// This must come before setupList, because select(initial) calls updateButton, which
			// uses this button.
			positiveButton = it.getActionButton(DialogAction.POSITIVE)
			val recyclerView: RecyclerView = it.customView!!.findViewById(R.id.recyclerView)
			val editText_filter: EditText = it.customView!!.findViewById(R.id.editText_filter)
			setupList(initial, items, context, recyclerView)
			setupFilterInput(editText_filter)
			updateButton()
			it.show()
		}

	private fun select(value: T?) {
		selected = value
		updateButton()
	}

	private fun setupFilterInput(editText_filter: EditText) {
		editText_filter.onTextChanged { query ->
			dialogAdapter.setQuery(query)
		}
	}

	private fun setupList(
		initial: T?,
		items: List<SearchableTwoLineItem<T>>,
		context: Context,
		recyclerView: RecyclerView
	) {
		// Seeds the choice with initial. If initial is null and allowEmpty is false, the positive
		// button starts out disabled.
		select(initial)
		val entries = items.map {
			FilterableTextAdapter.Content(
				text = it.firstLine,
				text2 = it.secondLine,
				item = it.item,
				isSelected = it.item == initial
			)
		}
		recyclerView.layoutManager = LinearLayoutManager(context)
		dialogAdapter = FilterableTwoTextAdapter(
			entries,
			onItemClick = { item ->
				recyclerView.hideSoftKeyboard()
				// Tapping the already selected entry clears the selection
				select(if (selected == item.item) null else item.item)
			}
		)
		recyclerView.adapter = dialogAdapter
	}

	private fun updateButton() {
		// For example, with allowEmpty false: nothing picked gives a disabled button, tapping an
		// item enables it, and tapping the same item again clears it and disables the button.
		positiveButton.isEnabled = allowEmpty || selected != null
	}

}
