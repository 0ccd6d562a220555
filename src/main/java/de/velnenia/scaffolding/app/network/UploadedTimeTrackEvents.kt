/*
 * Holds time-track events with flags telling whether any, or all possible, uploaded.
 */
package de.velnenia.scaffolding.app.network

import de.velnenia.scaffolding.app.database.TimeTrackEvent

data class UploadedTimeTrackEvents(
    val uploadedAnything: Boolean,
    val uploadedAllPossible: Boolean,
    val events: List<TimeTrackEvent>
)
