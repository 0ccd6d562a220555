/*
 * Reads task entries by name or as a full list, and fetches the last task that matches an int kind
 * and an int state kind. Each is a coroutine-style call.
 */
package de.velnenia.scaffolding.app.features.task;

import de.velnenia.scaffolding.app.database.TaskEntry;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TaskDao {

  Object fetchBy(@NotNull final String name, @NotNull Continuation<? super TaskEntry> continuation);

  Object fetchAll(@NotNull Continuation<? super List<? extends TaskEntry>> continuation);

  Object fetchLastTask(final int kind, final int stateKind, @NotNull Continuation<? super TaskEntry> continuation);
}
