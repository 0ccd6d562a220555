/*
 * Re-declares all four AvailableActionsDao methods with identical signatures, giving a separate
 * interface type that AvailableActionsDaoRoom_Impl implements. Because nothing is added or
 * changed, a caller holding either type sees the same operations and results.
 */
package de.velnenia.scaffolding.app.features.availableActions.database;

import de.velnenia.scaffolding.app.features.availableActions.model.AvailableActions;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AvailableActionsDaoRoom extends AvailableActionsDao {
    @Override
    Object insert(@NotNull AvailableActions[] availableActions, @NotNull Continuation<? super Unit> continuation);

    @Override
    Object remove(@NotNull AvailableActions[] availableActions, @NotNull Continuation<? super Unit> continuation);

    @Override
    Object getAll(@NotNull Continuation<? super List<AvailableActions>> continuation);

    @Override
    Object getByEnum(@NotNull String enumString, @NotNull Continuation<? super AvailableActions> continuation);
}
