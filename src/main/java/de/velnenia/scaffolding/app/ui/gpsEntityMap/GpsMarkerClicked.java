/*
 * A callback contract that receives the clicked EntityMarker together with the hosting
 * MainActivity.
 */
package de.velnenia.scaffolding.app.ui.gpsEntityMap;

import de.velnenia.scaffolding.app.god.MainActivity;

import org.jetbrains.annotations.NotNull;

public interface GpsMarkerClicked {
    void onItemClick(@NotNull EntityMarker marker, @NotNull MainActivity activity);
}
