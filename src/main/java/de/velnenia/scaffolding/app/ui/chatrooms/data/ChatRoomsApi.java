/*
 * Remote calls for chat rooms, written as Kotlin coroutine signatures, where each method takes a
 * Continuation. Rooms are listed by RelKeys, created from a ChatRoomRequest, and updated or
 * deleted by room id. Most calls resolve to an ApiResponse wrapper.
 */
package de.velnenia.scaffolding.app.ui.chatrooms.data;

import de.velnenia.scaffolding.app.database.ChatRoomEntry;
import de.velnenia.scaffolding.app.database.documentation.RelKeys;
import de.velnenia.scaffolding.app.rest.ApiResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChatRoomsApi {
    Object downloadChatRoomsFor(@NotNull RelKeys keys, @NotNull Continuation<? super ApiResponse<List<ChatRoomEntry>>> continuation);

    /**
     * Unlike the other calls, this one resolves to a bare ChatRoomEntry with no ApiResponse
     * wrapper.
     */
    Object downloadCommentsForChatRoom(long roomId, @NotNull Continuation<? super ChatRoomEntry> continuation);

    Object postChatRoom(@NotNull ChatRoomRequest room, @NotNull Continuation<? super ApiResponse<ChatRoomEntry>> continuation);

    Object putChatRoom(long roomId, @NotNull ChatRoomRequest room, @NotNull Continuation<? super ApiResponse<ChatRoomEntry>> continuation);

    /**
     * A delete returns no entity, so its response holds Unit.
     */
    Object deleteChatRoom(long roomId, @NotNull Continuation<? super ApiResponse<Unit>> continuation);
}
