/*
 * Messages sent through the fetch channel that set the progress total or advance it.
 */
package de.velnenia.scaffolding.app.ui.directoryofservices

sealed class ProgressMessage {
    data class SetMaxProgress(val max: Int) : ProgressMessage()
    object IncreaseProgress : ProgressMessage()
}
