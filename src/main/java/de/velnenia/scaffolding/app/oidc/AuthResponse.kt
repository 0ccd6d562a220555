/*
 * Carries a session token and a refresh token together as one value.
 */
package de.velnenia.scaffolding.app.oidc

data class AuthResponse(
    val sessionToken: String,
    val refreshToken: String
)
