/*
 * Shows a dialog for choosing an AnchorType filter with a height limit and a checkbox, and reports
 * the result as a FilterSelection or null. show picks the initial type and creates the dialog;
 * once it is shown, onDialogShown fills in the dropdown, seek bar and checkbox. The dropdown's
 * text watcher keeps the matched type in the input's tag and enables OK only while a type is set.
 * Seek bar progress counts steps of 10 centimeters, so progress 15 means 150 and is labeled
 * "1.5m".
 */
package app.anchor.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AlertDialog
import de.velnenia.scaffolding.R.layout as LayoutIds
import de.velnenia.scaffolding.R.string as ResStrings
import anchor.AnchorType
import anchor.FilterSelection
import app.databinding.SeekBarFormBinding
import app.extensions.positiveButton
import app.extensions.setEnabledState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import util.negativeButton

/**
 * The meter labels are built with format strings rather than string resources; "%.1f" uses the
 * default locale's decimal separator.
 */
@SuppressLint("SetTextI18n")
object TypeFilterDialog {
    private fun buildSelection(binding: SeekBarFormBinding): FilterSelection? {
        val progress = binding.verticalSeekBar.progress
        // This reads the tag set by the dropdown's text watcher, not the typed text. When no type
        // matched, no selection is built and onConfirmed receives null.
        val selectedValue = (binding.inputField.tag as? AnchorType) ?: return null
        val isChecked = binding.checkBox.isChecked
        val distance = progress * 10
        return FilterSelection(distance, selectedValue, isChecked)
    }

    private fun distanceToProgress(distance: Int): Int {
        // Returns its input unchanged; the division into progress steps happens in setupSeekBar.
        return distance
    }

    private fun distanceValue(distance: Int): Float = distance / 100f

    private fun onCancelClick(
        onConfirmed: (FilterSelection?) -> Unit,
        dialog: DialogInterface,
        which: Int,
    ) {
        // The negative button is labeled remove, so null clears the filter. That button is enabled
        // only when a current selection exists.
        onConfirmed(null)
    }

    private fun onConfirmClick(
        binding: SeekBarFormBinding,
        onConfirmed: (FilterSelection?) -> Unit,
        dialog: DialogInterface,
        which: Int,
    ) {
        val selection = buildSelection(binding)
        onConfirmed(selection)
    }

    private fun onDialogShown(
        binding: SeekBarFormBinding,
        dialog: AlertDialog,
        anchorTypes: Set<AnchorType>,
        defaultDistance: Int,
        currentSelection: FilterSelection?,
        initialType: AnchorType?,
        shownDialog: DialogInterface,
    ) {
        // The watcher must be installed before the setText below, so that setting the initial name
        // fires it and stores the matching type in the tag. Otherwise OK would be enabled but
        // buildSelection would find no tag.
        setupTypeDropdown(binding.inputField, dialog, anchorTypes)
        setupSeekBar(defaultDistance, binding, currentSelection?.heightInCentimeters)
        binding.checkBox.isChecked = currentSelection?.checked == true
        binding.inputField.setText(initialType?.name, false)
        dialog.positiveButton().setEnabledState(initialType != null)
        dialog.negativeButton().setEnabledState(currentSelection != null)
    }

    private fun progressToMeters(progress: Int): Float {
        return (progress * 10) / 100f
    }

    private fun setDistanceLabel(
        binding: SeekBarFormBinding,
        progress: Int,
    ) {
        val meters = progressToMeters(progress)
        binding.maxLabel.text = "%.1fm".format(meters)
    }

    private fun setupSeekBar(
        defaultDistance: Int,
        binding: SeekBarFormBinding,
        currentDistance: Int?,
    ) {
        // Example: defaultDistance 300 gives maxValue 30 and, with no current distance, progress
        // 30 labeled "3.0m".
        val maxProgress = defaultDistance / 10
        binding.minLabel.text = "%.1fm".format(distanceValue(defaultDistance))

        binding.verticalSeekBar.apply {
            maxValue = maxProgress
            // Integer division truncates here: a stored height of 155 becomes progress 15 and is
            // confirmed back as 150.
            progress = (currentDistance ?: distanceToProgress(defaultDistance)) / 10
            setDistanceLabel(binding, progress = progress)
            onProgressChangeListener = { progress -> setDistanceLabel(binding, progress) }
        }
    }

    private fun setupTypeDropdown(
        view: AutoCompleteTextView,
        dialog: AlertDialog,
        anchorTypes: Set<AnchorType>,
    ) {
        val filteredAnchorTypes = anchorTypes.map { it.name }
        val adapter = ArrayAdapter(view.context, LayoutIds.dropdown_item, filteredAnchorTypes)
        view.setAdapter(adapter)
        view.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // The tag holds the matched AnchorType, or null when the text matches no name
                    // exactly. buildSelection reads this tag, not the text, so OK enables only on a match.
                    view.tag = anchorTypes.find { type -> type.name == text?.toString() }
                    dialog.positiveButton().setEnabledState(view.tag != null)
                }
            },
        )
    }

    fun show(
        activity: Activity,
        defaultDistance: Int,
        anchorTypes: Set<AnchorType>,
        currentSelection: FilterSelection?,
        onConfirmed: (FilterSelection?) -> Unit,
    ) {
        val binding = SeekBarFormBinding.inflate(activity.layoutInflater)
        val typeId = currentSelection?.anchorType?.id ?: anchorTypes.firstOrNull()?.id
        // initialType is null when the set is empty or when the current selection's type id is not
        // in it; OK then starts disabled.
        val initialType = anchorTypes.find { it.id == typeId }
        val dialog =
            MaterialAlertDialogBuilder(activity)
                .setTitle(ResStrings.typeFilterTitle)
                .setView(binding.root)
                .setPositiveButton(android.R.string.ok) { dialog, which ->
                    onConfirmClick(binding, onConfirmed, dialog, which)
                }.setNegativeButton(ResStrings.remove) { dialog, which ->
                    onCancelClick(onConfirmed, dialog, which)
                }.create()
        dialog.setOnShowListener { shownDialog ->
            onDialogShown(
                binding,
                dialog,
                anchorTypes,
                defaultDistance,
                currentSelection,
                initialType,
                shownDialog,
            )
        }
        dialog.show()
    }
}
