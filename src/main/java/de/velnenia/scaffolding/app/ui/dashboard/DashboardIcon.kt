/*
 * Separates a bundled type icon from one loaded by URI, and from maps null to Static.
 */
package de.velnenia.scaffolding.app.ui.dashboard

import android.net.Uri

sealed class DashboardIcon {

    object Static : DashboardIcon()

    data class Dynamic(var iconUri: Uri) : DashboardIcon()

    companion object {
        fun from(uri: Uri?) = when (uri) {
            null -> Static
            else -> Dynamic(uri)
        }
    }
}
