/*
 * Local storage for chat rooms, with two kinds of query. LiveData queries give results that can be
 * observed, and suspending queries take a Continuation and must run inside a coroutine.
 * fetchRoomById is the only method that returns its result directly.
 */
package de.velnenia.scaffolding.app.ui.chatrooms.data;

import androidx.lifecycle.LiveData;

import de.velnenia.scaffolding.app.database.ChatRoomEntry;
import de.velnenia.scaffolding.app.database.documentation.RelKeys;
import de.velnenia.scaffolding.app.ui.chatrooms.ui.ChatWrapper;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChatRoomsDao {
    @NotNull
    LiveData<List<ChatRoomEntry>> fetchAllForLive(@NotNull RelKeys keys);

    /**
     * Resolves to a Boolean for the given room id, saying whether a download is needed.
     */
    Object needsToDownloadAwait(long roomId, @NotNull Continuation<? super Boolean> continuation);

    @NotNull
    LiveData<List<ChatRoomEntry>> fetchAll();

    /**
     * The result can be null, so callers must handle the case where no room has that id.
     */
    @Nullable
    ChatRoomEntry fetchRoomById(long roomId);

    Object fetchRoomByIdAwait(long roomId, @NotNull Continuation<? super ChatRoomEntry> continuation);

    Object fetchAllForAwait(@NotNull RelKeys keys, @NotNull Continuation<? super List<? extends ChatRoomEntry>> continuation);

    /**
     * Takes an array, so several rooms can be stored in one call.
     */
    Object insert(@NotNull ChatRoomEntry[] entries, @NotNull Continuation<? super Unit> continuation);

    /**
     * Removes rooms by their ids rather than by their entries.
     */
    Object remove(@NotNull long[] roomIds, @NotNull Continuation<? super Unit> continuation);

    /**
     * Takes the room entry together with a list of ChatWrapper items, which both have to be
     * supplied.
     */
    Object deleteFromChatRoom(@NotNull ChatRoomEntry entry, @NotNull List<ChatWrapper> wrappers, @NotNull Continuation<? super Unit> continuation);
}
