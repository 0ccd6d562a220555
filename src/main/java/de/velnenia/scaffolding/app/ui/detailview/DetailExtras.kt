/*
 * Bundles the keys and flags for opening a detail view. The three booleans are derived from type
 * when the object is constructed.
 */
package de.velnenia.scaffolding.app.ui.detailview

data class DetailExtras(
    val ktr: Long,
    val aanr: Long,
    val projectYear: Int,
    val type: DetailFragmentType,
    val displayActionBar: Boolean,
    val isStandAlone: Boolean,
    val lazyLoadFakeWo: Boolean,
) {
    val isProject = type == DetailFragmentType.Project
    val isWorkingOrder = type == DetailFragmentType.WorkingOrder
    val isStandaloneTravel = type == DetailFragmentType.StandaloneTravel
}
