/*
 * Defines suspending storage for OversizePostActions records: fetch one by int id, insert an array
 * and get a List<Long> back, or remove an array of entries.
 */
package de.velnenia.scaffolding.app.features.oversizes.repository.dao;

import de.velnenia.scaffolding.app.features.oversizes.repository.model.OversizePostActions;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OversizePostActionsDao {
   Object getById(int id, @NotNull Continuation<? super OversizePostActions> continuation);

   /**
    * In the Room implementation, the list holds the row id of each inserted entity, in array
    * order.
    */
   Object insert(@NotNull OversizePostActions[] post, @NotNull Continuation<? super List<Long>> continuation);

   Object remove(@NotNull OversizePostActions[] entries, @NotNull Continuation<? super Unit> continuation);
}
