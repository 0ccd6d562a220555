/*
 * A single remote call that suspends until the label list arrives, then delivers it wrapped in an
 * ApiResponse through the Continuation.
 */
package de.velnenia.scaffolding.app.features.label;

import de.velnenia.scaffolding.app.database.labels.LabelEntry;
import de.velnenia.scaffolding.app.rest.ApiResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LabelApi {
   Object fetchLabels(@NotNull Continuation<? super ApiResponse<List<LabelEntry>>> continuation);
}
