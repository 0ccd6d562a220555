/*
 * Defines reads and writes for project entries in three forms: one blocking list call,
 * coroutine-style calls that return a result or the suspension marker, and LiveData that observers
 * watch for changes. Projects can be selected by id, by a list of ids, by knr, or as internal,
 * external, frame-contract or active groups.
 */
package de.velnenia.scaffolding.app.features.project;

import androidx.lifecycle.LiveData;

import de.velnenia.scaffolding.app.database.ProjectEntry;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProjectDao {

  @NotNull
  List<ProjectEntry> fetchAllExternalBlocking();

  Object fetchAllFrameContract(@NotNull Continuation<? super List<? extends ProjectEntry>> continuation);

  @NotNull
  LiveData<List<ProjectEntry>> fetchAllExternalLive();

  Object fetchAllExternal(@NotNull Continuation<? super List<? extends ProjectEntry>> continuation);

  Object fetchInternal(@NotNull Continuation<? super List<? extends ProjectEntry>> continuation);

  Object fetchById(final long id, @NotNull Continuation<? super ProjectEntry> continuation);

  Object fetchByIds(@NotNull final List<Long> ids, @NotNull Continuation<? super List<? extends ProjectEntry>> continuation);

  @NotNull
  LiveData<ProjectEntry> fetchByIdLive(final long id);

  Object fetchInternalDrive(@NotNull Continuation<? super ProjectEntry> continuation);

  Object fetchAllExternalByKnr(final long knr, @NotNull Continuation<? super List<? extends ProjectEntry>> continuation);

  @NotNull
  LiveData<List<ProjectEntry>> getAllLive();

  @NotNull
  LiveData<List<ProjectEntry>> getAllExternalByKnrLive(final long knr);

  @NotNull
  LiveData<List<ProjectEntry>> fetchInternalLive();

  Object fetchActive(@NotNull Continuation<? super List<? extends ProjectEntry>> continuation);

  /**
   * Entries are passed as an array, so several projects can be written in one call.
   */
  Object insert(@NotNull ProjectEntry[] projectEntries, @NotNull Continuation<? super Unit> continuation);

  Object fetchProjectCount(@NotNull Continuation<? super Long> continuation);

  /**
   * The bubble type chooses which counter of the given project is reset.
   */
  Object resetCounterFor(final long projectId, @NotNull NotificationBubbleType bubbleType, @NotNull Continuation<? super Unit> continuation);
}
