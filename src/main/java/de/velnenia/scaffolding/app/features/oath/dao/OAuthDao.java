/*
 * Stores the token locally: insert writes a full OAuthToken, updateToken writes a String value,
 * and fetchToken reads an OAuthToken back.
 */
package de.velnenia.scaffolding.app.features.oath.dao;

import de.velnenia.scaffolding.app.database.OAuthToken;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OAuthDao {
   Object updateToken(@NotNull String updatedToken, @NotNull Continuation<? super Unit> continuation);

   Object insert(@NotNull OAuthToken token, @NotNull Continuation<? super Unit> continuation);

   Object fetchToken(@NotNull Continuation<? super OAuthToken> continuation);
}
