/*
 * Fills a chip group with one read-only chip per label, coloured from the label's colour code, and
 * passes whether the list is empty to hideIf.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.content.res.ColorStateList
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.labels.LabelEntry

fun ChipGroup.populateLabels(labels: List<LabelEntry>) {
    // Removes chips from an earlier call so that repeated calls don't pile up.
    removeAllViews()
    hideIf(labels.isEmpty())

    if (labels.isEmpty()) {
        return
    }

    labels.forEach {
        val chip = Chip(context)

        chip.text = it.displayText
        chip.isCheckable = false
        chip.isClickable = false
        chip.isFocusable = false
        // The chips take no input, so they are not padded out to the minimum touch size.
        chip.setEnsureMinTouchTargetSize(false)

        // If the colour code does not parse, return exits populateLabels, so this label and any
        // after it get no chip.
        val colorInt = it.colorCode.toColorIntOrNull() ?: return
        chip.chipBackgroundColor = ColorStateList.valueOf(colorInt)

        // Dark backgrounds get white text, and all others get the primary text colour.
        val textColorAttr = if (isDarkColor(colorInt)) R.color.white else R.color.primaryText
        chip.setTextColor(chip.context.getColorRes(textColorAttr))

        addView(chip)
    }
}
