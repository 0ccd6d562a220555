/*
 * Declares data access for AvailableActions records: batch insert and remove by array, loading
 * every row, and looking one up by its enumString. Each method takes a Kotlin Continuation and
 * returns Object, which is how a Kotlin suspend function appears when called from Java.
 */
package de.velnenia.scaffolding.app.features.availableActions.database;

import de.velnenia.scaffolding.app.features.availableActions.model.AvailableActions;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AvailableActionsDao {

    Object insert(@NotNull AvailableActions[] availableActions, @NotNull Continuation<? super Unit> continuation);

    Object remove(@NotNull AvailableActions[] availableActions, @NotNull Continuation<? super Unit> continuation);

    Object getAll(@NotNull Continuation<? super List<AvailableActions>> continuation);

    Object getByEnum(@NotNull String enumString, @NotNull Continuation<? super AvailableActions> continuation);
}
