/*
 * Pairs an old and a new password string as one value.
 */
package de.velnenia.scaffolding.app.ui.dialogs

data class PasswordChange(val from: String, val to: String)
