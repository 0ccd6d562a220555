/*
 * Extension functions that turn collections of LabelEntry into a comma-separated id string and
 * into the item lists used by searchable dialogs. The two-line variants start from each root
 * label, expand it into its transitive children with their depths, and build one item per label in
 * that tree order.
 */
package de.velnenia.scaffolding.app.database.labels

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.ui.dialogs.SearchableItem
import de.velnenia.scaffolding.app.ui.dialogs.SearchableTwoLineItem
import de.velnenia.scaffolding.app.utilities.extensions.keyList
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.orNullIfBlank

/**
 * Ids are joined in list order, e.g. labels with ids 3 and 7 give "3,7"; an empty list gives an
 * empty string.
 */
fun List<LabelEntry>.toQueryParameter(): String = this.joinToString(",") { it.labelId.toString() }

/**
 * The shown text falls back from displayText to enumName to the notAvailable string resource,
 * skipping values that are null or blank.
 */
fun List<LabelEntry>.toSearchableItem(): List<SearchableItem<LabelEntry>> = map { entry ->
    SearchableItem(entry, entry.displayText.orNullIfBlank()
            ?: entry.enumName.orNullIfBlank()
            ?: R.string.`notAvailable`.s())
}

fun List<LabelEntry>.toSearchableTwoLineItems(): List<SearchableTwoLineItem<LabelEntry>> = filter(LabelEntry::isRoot)
        .associateWith(LabelEntry::childrenTransitive)
        // each root at depth 0, followed by its transitive children with their depths
        .flatMap { (root, children) -> listOf(root to 0) + children }
        .filter { this@toSearchableTwoLineItems.contains(it.first) }
        .map { (label, layerDepth) -> label.toSearchableItem(layerDepth) }

/**
 * Unlike the list variant, children are kept even if they are not map keys; such labels get 0 as
 * the first argument.
 */
fun Map<LabelEntry, Int>.toSearchableTwoLineItems(): List<SearchableTwoLineItem<LabelEntry>> = keyList().filter(LabelEntry::isRoot)
        .associateWith(LabelEntry::childrenTransitive)
        .flatMap { (root, children) -> listOf(root to 0) + children }
        .map { (label, layerDepth) -> label.toSearchableItem(this@toSearchableTwoLineItems[label] ?: 0, layerDepth) }
