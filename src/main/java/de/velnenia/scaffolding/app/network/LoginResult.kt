/*
 * Outcome of a password check: success, or failure with a message for display.
 */
package de.velnenia.scaffolding.app.network

sealed class LoginResult {
    object Success : LoginResult()
    class Failure(val message: String) : LoginResult()
}
