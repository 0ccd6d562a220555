/*
 * Narrows OversizePostActionsDao to the Room-backed contract. It redeclares the three methods with
 * identical signatures so that OversizePostActionsDaoRoom_Impl implements them against a
 * RoomDatabase.
 */
package de.velnenia.scaffolding.app.features.oversizes.repository.dao;

import de.velnenia.scaffolding.app.features.oversizes.repository.model.OversizePostActions;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adds no methods, so any holder of an OversizePostActionsDao can be given this type.
 */
public interface OversizePostActionsDaoRoom extends OversizePostActionsDao {
   @Override
   Object getById(int id, @NotNull Continuation<? super OversizePostActions> continuation);

   @Override
   Object insert(@NotNull OversizePostActions[] post, @NotNull Continuation<? super List<Long>> continuation);

   @Override
   Object remove(@NotNull OversizePostActions[] entries, @NotNull Continuation<? super Unit> continuation);
}
