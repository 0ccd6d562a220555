/*
 * A generic interface with one method that takes an array of items and returns its ApiResponse of
 * Integer through a Kotlin Continuation.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder;

import de.velnenia.scaffolding.app.rest.ApiResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface Finishable<T> {

    Object finish(@NotNull T[] data, @NotNull Continuation<? super ApiResponse<Integer>> continuation);
}
