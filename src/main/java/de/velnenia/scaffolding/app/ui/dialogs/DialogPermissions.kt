/*
 * Bundles three permission flags: authorize, edit and terminate.
 */
package de.velnenia.scaffolding.app.ui.dialogs

data class DialogPermissions(val canAuth: Boolean,
                             val canEdit: Boolean,
                             val canTerminate: Boolean)
