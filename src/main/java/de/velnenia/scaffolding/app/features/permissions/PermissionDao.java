/*
 * Exposes one coroutine-style read that delivers all permission groups as a list through the given
 * continuation.
 */
package de.velnenia.scaffolding.app.features.permissions;

import de.velnenia.scaffolding.app.database.PermissionGroup;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PermissionDao {

  Object fetchAll(@NotNull Continuation<? super List<? extends PermissionGroup>> continuation);
}
