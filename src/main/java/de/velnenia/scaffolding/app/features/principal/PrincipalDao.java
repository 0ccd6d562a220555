/*
 * Reads principal entries in three ways: one matched by pnr and user name, the current principal,
 * or a list from fetchAllWithPnr. Each is a coroutine-style call that answers through its
 * continuation.
 */
package de.velnenia.scaffolding.app.features.principal;

import de.velnenia.scaffolding.app.database.PrincipalEntry;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PrincipalDao {

  /**
   * Both keys are required non-null strings, and the matching entry arrives through the
   * continuation.
   */
  Object fetchPrincipal(@NotNull final String pnr, @NotNull final String userName, @NotNull Continuation<? super PrincipalEntry>
  continuation);

  Object fetchCurrentPrincipal(@NotNull Continuation<? super PrincipalEntry> continuation);

  Object fetchAllWithPnr(@NotNull Continuation<? super List<? extends PrincipalEntry>> continuation);
}
