/*
 * Declares the remote token calls. fetchToken exchanges a username and password for a String
 * token, and refreshToken suspends until a TokenResult is delivered.
 */
package de.velnenia.scaffolding.app.features.oath.api;

import de.velnenia.scaffolding.app.database.TokenResult;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OAuthApi {
   Object refreshToken(@NotNull Continuation<? super TokenResult> continuation);

   Object fetchToken(@NotNull String username, @NotNull String password, @NotNull Continuation<? super String> continuation);
}
