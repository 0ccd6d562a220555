/*
 * Declares data access for directory-of-service heads and their items in the Kotlin
 * suspend-function form. Each method takes a Continuation and returns Object, resuming with Unit
 * or a list, so it is called from coroutines. Heads and items are inserted separately. Items are
 * read by DOSType, optionally with partner ids or a text query, or directly by a list of ids,
 * while wipe takes no filter and yields Unit.
 */
package de.velnenia.scaffolding.app.database.scaffolds;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface DOSDao {

    Object insertHeads(@NotNull List<DirectoryOfService> heads, @NotNull Continuation<? super Unit> continuation);

    Object fetchAllHeads(@NotNull Continuation<? super List<DirectoryOfService>> continuation);

    Object insertItems(@NotNull List<DirectoryOfServiceItem> items, @NotNull Continuation<? super Unit> continuation);

    Object fetchItemsForType(@NotNull DOSType type, @NotNull Continuation<? super List<DirectoryOfServiceItem>> continuation);

    Object fetchItemsForType(@NotNull DOSType type, @NotNull List<Long> partnerIds, @NotNull Continuation<? super List<DirectoryOfServiceItem>> continuation);

    Object fetchItemsForTypeWithQuery(@NotNull DOSType type, @NotNull String query, @NotNull Continuation<? super List<DirectoryOfServiceItem>> continuation);

    Object fetchItemsForTypeWithQueryNoLimit(@NotNull DOSType type, @NotNull String query, @NotNull Continuation<? super List<DirectoryOfServiceItem>> continuation);

    Object fetchByIds(@NotNull List<String> ids, @NotNull Continuation<? super List<DirectoryOfServiceItem>> continuation);

    Object wipe(@NotNull Continuation<? super Unit> continuation);
}
