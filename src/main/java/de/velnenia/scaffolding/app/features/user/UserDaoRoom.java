/*
 * Narrows UserDao to a Room-backed type, re-declaring both methods with identical signatures;
 * UserDaoRoom_Impl supplies them against a RoomDatabase.
 */
package de.velnenia.scaffolding.app.features.user;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserDaoRoom extends UserDao {

    @Override // de.velnenia.scaffolding.app.features.user.UserDao
    Object getAll(@NotNull Continuation<? super List<UserWeblink>> continuation);

    @Override // de.velnenia.scaffolding.app.features.user.UserDao
    Object insert(@NotNull UserWeblink[] weblinks, @NotNull Continuation<? super Unit> continuation);
}
