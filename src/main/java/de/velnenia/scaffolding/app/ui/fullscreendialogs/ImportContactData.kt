/*
 * Carries the contact picked in a fullscreen dialog as its result.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import com.github.tamir7.contacts.Contact

data class ImportContactData(val contact: Contact) : FullscreenDialogData
