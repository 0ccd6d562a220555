package de.velnenia.scaffolding.app.network

import android.net.Uri
import de.velnenia.scaffolding.app.database.labels.LabelEntry
import de.velnenia.scaffolding.app.database.labels.toQueryParameter
import de.velnenia.scaffolding.app.utilities.extensions.appendQueryParameterIfNotEmpty

object WorkingOrderNetwork {

    /**
     * Builds a relative media URL for one project limited to a date range, always asking for page
     * "0". Dates are passed through unchanged.
     */
    fun projectMediaUrlWithRange(
        projectId: Int,
        fromDate: String,
        toDate: String,
        labelIds: List<LabelEntry> = listOf()
    ): String {
        // No scheme or host is set, so the result is only a path and query.
        return Uri.Builder()
            .appendPath("files")
            .appendPath("ktr")
            .appendPath("$projectId")
            .appendQueryParameter("fromDate", fromDate)
            .appendQueryParameter("toDate", toDate)
            .appendQueryParameter("page", "0")
            .appendQueryParameterIfNotEmpty("labelIds", labelIds) { it.toQueryParameter() }
            .build()
            .toString()
    }

    /**
     * Project and working order share one path segment, e.g. project 12 and order 7 give "12-7".
     */
    fun workingOrderMediaUrl(project: Int, workingOrder: Int, labelIds: List<LabelEntry> = listOf()): String {
        return Uri.Builder()
            .appendPath("files")
            .appendPath("ktr-aanr")
            .appendPath("$project-$workingOrder")
            .appendQueryParameterIfNotEmpty("labelIds", labelIds) { it.toQueryParameter() }
            .build()
            .toString()
    }

}
