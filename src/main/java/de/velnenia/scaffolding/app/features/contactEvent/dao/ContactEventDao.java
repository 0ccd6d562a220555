/*
 * Declares storage access for ContactEventEntry records: batch insert and remove by array, and
 * getAll, whose list may hold ContactEventEntry or subtypes. Each method takes a Kotlin
 * Continuation and returns Object, following the suspend convention.
 */
package de.velnenia.scaffolding.app.features.contactEvent.dao;

import de.velnenia.scaffolding.app.database.ContactEventEntry;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ContactEventDao {

    Object insert(@NotNull ContactEventEntry[] contactEvents, @NotNull Continuation<? super Unit> continuation);

    Object remove(@NotNull ContactEventEntry[] contactEvents, @NotNull Continuation<? super Unit> continuation);

    Object getAll(@NotNull Continuation<? super List<? extends ContactEventEntry>> continuation);
}
