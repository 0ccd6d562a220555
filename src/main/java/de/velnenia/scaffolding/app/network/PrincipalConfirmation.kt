/*
 * Holds a confirmation's boolean status together with its message text.
 */
package de.velnenia.scaffolding.app.network

data class PrincipalConfirmation(
    val status: Boolean,
    val message: String,
)
