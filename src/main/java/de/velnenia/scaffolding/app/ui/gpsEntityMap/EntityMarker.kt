package de.velnenia.scaffolding.app.ui.gpsEntityMap

import com.google.android.gms.maps.model.LatLng
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys

/**
 * Each marker keeps its own title, relation keys and position; click behaviour comes from the
 * GpsMarkerClicked delegate each subtype supplies.
 */
sealed class EntityMarker(val title: String, val relKeys: RelKeys, val gpsMarker: LatLng) :
    GpsMarkerClicked {

    // All entities must be render able markers on a map.
    // E.g. ProjectEntry could be render ably displayed on the map.

    data class ProjectMarker(private val project: ProjectEntry) :
        EntityMarker(
            project.name,
            RelKeys.forProject(project.id),
            LatLng(project.gpsLat ?: 0.0, project.gpsLong ?: 0.0),
        ),
        GpsMarkerClicked by ProjectClickable
}
