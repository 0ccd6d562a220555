/*
 * Declares a coroutine-style call that fetches all resource entries wrapped in an ApiResponse, and
 * keeps the request path as a constant.
 */
package de.velnenia.scaffolding.app.features.resource;

import de.velnenia.scaffolding.app.database.ResourceEntry;
import de.velnenia.scaffolding.app.rest.ApiResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResourceApi {
  @NotNull
  String PATH = "/v1/vehicles/select/all";

  /**
   * Exposes the companion singleton, whose PATH holds the same string as the interface constant.
   */
  @NotNull
  Companion INSTANCE = Companion.INSTANCE;

  Object fetchAll(@NotNull Continuation<? super ApiResponse<List<ResourceEntry>>> continuation);

  final class Companion {
    @NotNull
    public static final String PATH = "/v1/vehicles/select/all";
    static final Companion INSTANCE = new Companion();

    private Companion() {
    }
  }
}
