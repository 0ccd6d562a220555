/*
 * Declares remote scaffold calls: a list for one project, a single scaffold found by project and
 * intnr, and a put that takes a scaffold.
 */
package de.velnenia.scaffolding.app.features.scaffold;

import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry;
import de.velnenia.scaffolding.app.rest.ApiResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ScaffoldApi {

  /**
   * Unlike the other two calls, this returns a bare list rather than an ApiResponse wrapper.
   */
  Object fetchByProject(
    long projectId, @NotNull Continuation<? super List<? extends ScaffoldEntry>> continuation);

  Object fetchById(
    long projectId, long intnr, @NotNull Continuation<? super ApiResponse<ScaffoldEntry>> continuation);

  Object put(@NotNull ScaffoldEntry scaffold, @NotNull Continuation<? super ApiResponse<ScaffoldEntry>> continuation);
}
