package de.velnenia.scaffolding.app.features.oversizes.repository.dao;

import de.velnenia.scaffolding.app.features.oversizes.repository.model.OversizesStateWithActions;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Local store for oversize states together with their actions.
 */
public interface OversizesDao {
   @Nullable
   Object getAllStates(@NotNull Continuation<? super List<OversizesStateWithActions>> continuation);

   @Nullable
   Object insert(@NotNull OversizesStateWithActions[] states, @NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object remove(@NotNull OversizesStateWithActions[] states, @NotNull Continuation<? super Unit> continuation);
}
