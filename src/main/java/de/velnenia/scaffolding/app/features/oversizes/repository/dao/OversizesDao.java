/*
 * Defines suspending storage for OversizesStateWithActions: getAllStates delivers the whole list,
 * while insert and remove take arrays of states and complete with Unit.
 */
package de.velnenia.scaffolding.app.features.oversizes.repository.dao;

import de.velnenia.scaffolding.app.features.oversizes.repository.model.OversizesStateWithActions;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OversizesDao {
   /**
    * Takes no id or filter, unlike getById in OversizePostActionsDao.
    */
   Object getAllStates(@NotNull Continuation<? super List<OversizesStateWithActions>> continuation);

   Object insert(@NotNull OversizesStateWithActions[] states, @NotNull Continuation<? super Unit> continuation);

   Object remove(@NotNull OversizesStateWithActions[] states, @NotNull Continuation<? super Unit> continuation);
}
