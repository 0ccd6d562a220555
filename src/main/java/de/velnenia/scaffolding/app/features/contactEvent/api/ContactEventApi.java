/*
 * Declares operations on contact events that answer with an ApiResponse: fetching the full list,
 * creating an event, updating one with put and deleting one. Only fetch and createEvent return
 * entries; put and delete carry Unit. Each takes a Kotlin Continuation and returns Object, the
 * suspend convention seen from Java.
 */
package de.velnenia.scaffolding.app.features.contactEvent.api;

import de.velnenia.scaffolding.app.database.ContactEventEntry;
import de.velnenia.scaffolding.app.rest.ApiResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ContactEventApi {
    Object fetch(@NotNull final Continuation<? super ApiResponse<List<ContactEventEntry>>> continuation);

    Object createEvent(@NotNull final ContactEventEntry contactEvent, @NotNull final Continuation<? super ApiResponse<ContactEventEntry>> continuation);

    Object put(@NotNull final ContactEventEntry contactEvent, @NotNull final Continuation<? super ApiResponse<Unit>> continuation);

    Object delete(@NotNull final ContactEventEntry contactEvent, @NotNull final Continuation<? super ApiResponse<Unit>> continuation);
}
