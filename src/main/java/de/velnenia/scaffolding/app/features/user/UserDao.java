/*
 * Declares suspending storage access for UserWeblink: a read that yields a list and a write that
 * takes an array.
 */
package de.velnenia.scaffolding.app.features.user;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserDao {

    Object getAll(@NotNull Continuation<? super List<UserWeblink>> continuation);

    Object insert(@NotNull UserWeblink[] weblinks, @NotNull Continuation<? super Unit> continuation);
}
