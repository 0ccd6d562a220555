/*
 * Inserts and reads resource entries through an array insert, lookups by numeric id, a full list,
 * and LiveData for observers. The coroutine-style calls return either a result or the suspension
 * marker.
 */
package de.velnenia.scaffolding.app.features.resource;

import androidx.lifecycle.LiveData;

import de.velnenia.scaffolding.app.database.ResourceEntry;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResourceDao {

  Object insert(@NotNull ResourceEntry[] value, @NotNull Continuation<? super Unit> continuation);

  @NotNull
  LiveData<List<ResourceEntry>> fetchAllLive();

  Object fetchById(final long id, @NotNull Continuation<? super ResourceEntry> continuation);

  Object fetchAll(@NotNull Continuation<? super List<? extends ResourceEntry>> continuation);

  /**
   * Yields only a String for the given id through the continuation.
   */
  Object fetchNameSafe(final long id, @NotNull Continuation<? super String> continuation);
}
