/*
 * Models a token lookup outcome: a valid token, a network error, or a client error for a missing
 * or expired token.
 */
package de.velnenia.scaffolding.app.database

sealed class TokenResult {
    sealed class ClientError : TokenResult() {
        object NoToken : ClientError()
        object ExpiredToken : ClientError()
    }

    object NetworkError : TokenResult()
    data class ValidToken(val token: OAuthToken) : TokenResult()

    fun isNetworkFailure() = this == NetworkError
    fun isSuccessful() = this is ValidToken
    fun isTokenFailure() = this is ClientError
}
