/*
 * Loading state, or loaded entity markers for the map.
 */
package de.velnenia.scaffolding.app.ui.gpsEntityMap

sealed class GpsEntityState {

    object Loading : GpsEntityState()

    data class Loaded(val items: List<EntityMarker>) : GpsEntityState()
}
