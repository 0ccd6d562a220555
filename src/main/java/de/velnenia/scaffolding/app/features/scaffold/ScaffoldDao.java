/*
 * Stores and reads scaffold entries scoped to a project. Each lookup needs the project id plus
 * either the string id or the numeric intnr, and each is offered both as a coroutine-style call
 * and as LiveData for observers. Inserts take an array of entries.
 */
package de.velnenia.scaffolding.app.features.scaffold;

import androidx.lifecycle.LiveData;

import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ScaffoldDao {

  Object getByProject(final long projectId, @NotNull Continuation<? super List<? extends ScaffoldEntry>> continuation);

  @NotNull
  LiveData<List<ScaffoldEntry>> getByProjectLive(final long projectId);

  /**
   * This is keyed by the numeric intnr, while getByIdLive is keyed by the string id.
   */
  @NotNull
  LiveData<ScaffoldEntry> getByIntnrLive(final long projectId, final long intnr);

  @NotNull
  LiveData<ScaffoldEntry> getByIdLive(final long projectId, @NotNull final String id);

  Object getById(final long projectId, @NotNull final String id, @NotNull Continuation<? super ScaffoldEntry> continuation);

  Object getByIntnr(
    final long projectId, final long intnr, @NotNull Continuation<? super ScaffoldEntry> continuation);

  Object insert(@NotNull ScaffoldEntry[] value, @NotNull Continuation<? super Unit> continuation);
}
