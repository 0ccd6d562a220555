/*
 * Shows a non-cancelable dialog listing only the markers whose applicableOrigin contains the given
 * Decoration, next to an "apply to" dropdown of ApplyToOption labels. show builds the
 * SelectableAdapter and the dialog, then wires up the list, the title counter and the dropdown.
 * The OK button reads the adapter's selection and the dropdown text and passes both to
 * onConfirmed. The label list is built in the same order as ApplyToOption.values(), so a displayed
 * label can be mapped back to its option.
 */
package app.anchor.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AlertDialog
import de.velnenia.scaffolding.R.layout as LayoutIds
import de.velnenia.scaffolding.R.string as ResStrings
import app.databinding.InputListBinding
import app.selection.SelectableAdapter
import app.selection.SelectableItem
import app.extensions.getTextOrEmpty
import app.extensions.setEnabledState
import app.extensions.setVisibleOrInvisible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import marker.view.Decoration
import marker.view.Marker2
import util.negativeButton

object MarkerSelectDialog {
    private fun formatTitle(
        context: Context,
        selectedCount: Int,
    ): String = context.getString(ResStrings.markersTitle, selectedCount)

    private fun addTitleListener(
        adapter: SelectableAdapter<Marker2>,
        dialog: AlertDialog,
    ) {
        // This replaces any earlier onItemSelected handler. From then on the title tracks the
        // count the adapter reports rather than the initial selection size.
        adapter.onItemSelected = { count ->
            dialog.setTitle(formatTitle(dialog.context, count))
        }
    }

    private fun setupApplyToDropdown(
        options: List<String>,
        binding: InputListBinding,
        multiSelect: Boolean,
    ) {
        val context = binding.root.context
        val adapter = ArrayAdapter(context, LayoutIds.dropdown_item, options)
        (binding.inputLayout.editText as? AutoCompleteTextView)?.setAdapter(adapter)
        (binding.inputLayout.editText as? AutoCompleteTextView)?.setText(
            options[0],
            false,
        )
        // The option can be changed only in multi-select mode; otherwise it stays at the first
        // option.
        binding.inputLayout.setEnabledState(multiSelect)
    }

    private fun bindListAdapter(
        adapter: SelectableAdapter<Marker2>,
        binding: InputListBinding,
    ) {
        binding.recyclerView.adapter = adapter
    }

    private fun onConfirm(
        multiSelect: Boolean,
        adapter: SelectableAdapter<Marker2>,
        options: Array<ApplyToOption>,
        formatted: List<String>,
        binding: InputListBinding,
        onConfirmed: (List<Marker2>, ApplyToOption) -> Unit,
        dialog: DialogInterface,
        which: Int,
    ) {
        // In single-select mode, OK closes the dialog without calling onConfirmed.
        if (!multiSelect) return
        val selected = adapter.selectedItems
        val selectedOptionName = binding.inputLayout.getTextOrEmpty()
        // A label maps back to its option by position, because formatted[i] is the label of
        // options[i].
        val selectedOptionIndex = formatted.indexOf(selectedOptionName)
        val selectedOption = options[selectedOptionIndex]
        onConfirmed(selected, selectedOption)
    }

    private fun noOp(
        dialog: DialogInterface,
        which: Int,
    ) {
    }

    fun show(
        activity: Activity,
        markers: Set<Marker2>,
        position: Decoration,
        multiSelect: Boolean,
        initialSelection: List<Marker2>?,
        onConfirmed: (List<Marker2>, ApplyToOption) -> Unit,
    ) {
        val binding = InputListBinding.inflate(activity.layoutInflater)
        val options = ApplyToOption.values()
        val formatted = options.map { activity.getString(it.labelResId) }
        val nonNullSelection = initialSelection.orEmpty()
        val applicableMarkers = markers.filter { marker -> marker.applicableOrigin.contains(position) }
        // A marker starts selected when it equals an entry of initialSelection; a null
        // initialSelection starts with nothing selected.
        val selectableMarkers = applicableMarkers.map { item -> SelectableItem(item, nonNullSelection.contains(item), Marker2::name) }
        val adapter = SelectableAdapter(selectableMarkers, multiSelect)
        val dialog =
            MaterialAlertDialogBuilder(activity)
                .setTitle(formatTitle(activity, nonNullSelection.size))
                .setCancelable(false)
                .setView(binding.root)
                .setPositiveButton(android.R.string.ok) { dialog, which ->
                    onConfirm(multiSelect, adapter, options, formatted, binding, onConfirmed, dialog, which)
                }.setNegativeButton(android.R.string.cancel) { dialog, which ->
                    noOp(dialog, which)
                }.create()

        bindListAdapter(adapter, binding)

        addTitleListener(adapter, dialog)
        setupApplyToDropdown(formatted, binding, multiSelect)

        // The buttons are fetched in the show listener, after the dialog has built its views. The
        // Cancel button is made visible only when multiSelect is true.
        dialog.setOnShowListener {
            dialog.negativeButton().setVisibleOrInvisible(multiSelect)
        }

        dialog.show()
    }
}
