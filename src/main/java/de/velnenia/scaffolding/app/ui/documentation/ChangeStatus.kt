/*
 * Two states: a document is being edited, or nothing changed.
 */
package de.velnenia.scaffolding.app.ui.documentation

internal sealed class ChangeStatus {
    object EditDocument : ChangeStatus()
    object None : ChangeStatus()
}
