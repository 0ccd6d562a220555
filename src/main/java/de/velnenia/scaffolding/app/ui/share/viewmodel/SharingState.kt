/*
 * Describes a share's state: succeeded with a message, failed, or still choosing a target.
 */
package de.velnenia.scaffolding.app.ui.share.viewmodel

sealed class SharingState {
    class Success(
        val text: String? = null,
        val textRes: Int? = null,
    ) : SharingState() {
        init {
            // Building Success with both values null throws IllegalArgumentException.
            require(text != null || textRes != null)
        }
    }
    class Failure(val message: String) : SharingState()
    object SelectingEntity : SharingState()
}
