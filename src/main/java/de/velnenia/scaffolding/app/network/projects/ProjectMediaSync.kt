/*
 * Builds the path for one page of a project's media, files/ktr/<projectId>, with optional label
 * filters.
 */
package de.velnenia.scaffolding.app.network.projects

import android.net.Uri
import de.velnenia.scaffolding.app.database.labels.LabelEntry
import de.velnenia.scaffolding.app.database.labels.toQueryParameter
import de.velnenia.scaffolding.app.utilities.extensions.appendQueryParameterIfNotEmpty

object ProjectMediaSync {

    fun projectMediaUrl(
        projectId: Int,
        page: Int? = null,
        labelIds: List<LabelEntry> = listOf()
    ): String {
        return Uri.Builder()
            .appendPath("files")
            .appendPath("ktr")
            .appendPath("$projectId")
            .appendQueryParameter("page", page?.toString() ?: "1")
            .appendQueryParameterIfNotEmpty("labelIds", labelIds) { it.toQueryParameter() }
            .build()
            .toString()
    }
}
