/*
 * Fetches a single team entry through a coroutine-style call that takes no key.
 */
package de.velnenia.scaffolding.app.features.team;

import de.velnenia.scaffolding.app.database.TeamEntry;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TeamDao {

  Object fetchTeam(@NotNull Continuation<? super TeamEntry> continuation);
}
