/*
 * Turns a flat list of working-order files into gallery items, with one header item carrying a
 * readable date in front of each day's files.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.app.Activity
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.ui.gallery.FilterableGalleryItem
import de.velnenia.scaffolding.app.utilities.toHumanReadable

fun List<WorkingOrderFileEntry>.injectHeaders(act: Activity): List<FilterableGalleryItem> {
    val result = mutableListOf<FilterableGalleryItem>()

    // groupBy keeps days in the order they first appear and keeps file order within each day, so
    // input from Monday, Tuesday, Monday yields a Monday header with two files, then a Tuesday
    // header.
    val grouped = groupBy { it.getTimestamp().withTimeAtStartOfDay() }

    grouped.forEach { (timestamp, files) ->
        result.add(FilterableGalleryItem(
                null,
                timestamp.toHumanReadable(true)
        ))
        files.forEach { file ->
            result.add(FilterableGalleryItem(
                    file = file
            ))
        }
    }

    return result
}
