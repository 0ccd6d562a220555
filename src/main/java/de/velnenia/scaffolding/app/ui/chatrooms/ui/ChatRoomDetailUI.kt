/*
 * Shows one chat room's messages through the ChatDetail base activity and keeps the room record in
 * step with them. On creation it loads the room from ChatRoomsRepository and then the chat;
 * fetchLocalChat loads the room again and returns its comments sorted by time. The chatRoom field
 * is the shared state: new messages and uploaded files are added to its comment list and stored,
 * and a sync can also refetch it from the API. A failed room load shows a toast and finishes the
 * activity. The toolbar opens a member dialog whose edit and delete actions depend on the room and
 * on permissions.
 */
package de.velnenia.scaffolding.app.ui.chatrooms.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.photopreview.startPhotoPreviewForKeys
import de.velnenia.scaffolding.app.database.ChatRoomEntry
import de.velnenia.scaffolding.app.database.LiveTickerEntry
import de.velnenia.scaffolding.app.database.toChatWrapper
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.utilities.RequestCodes
import de.velnenia.scaffolding.app.utilities.UploadFileResponse
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.provider.Contract
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.adapters.list.TwoLinesPictureAdapter
import de.velnenia.scaffolding.app.ui.adapters.list.TwoLinesPictureItem
import de.velnenia.scaffolding.app.ui.chatrooms.data.ChatRoomsRepository
import de.velnenia.scaffolding.app.ui.chatrooms.data.ProjectChatSync
import de.velnenia.scaffolding.app.ui.dialogs.ConfirmationDialog
import de.velnenia.scaffolding.app.ui.dialogs.EmployeeInfoDialog
import de.velnenia.scaffolding.app.utilities.Duration
import de.velnenia.scaffolding.app.utilities.Result
import de.velnenia.scaffolding.app.utilities.notifyChange
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.extensions.adapterIf
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.onNegativeIfCondition
import de.velnenia.scaffolding.app.utilities.extensions.onNeutralIfCondition
import de.velnenia.scaffolding.app.utilities.extensions.quantityString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Activity used to display the details of a given ChatRoom.
 *
 * Delegates the UI to its parent class, [ChatDetail].
 */
class ChatRoomDetailUI : ChatDetail() {
    /**
     * Read once from the intent on first access; it falls back to 0 when the extra is missing.
     */
    private val chatRoomId: Long by lazy { intent.getLongExtra(CHATROOM_ID, 0) }
    /**
     * Assigned only by a successful fetchChatRoom, so the toolbar handler and fetchLocalChat check
     * isInitialized before using it.
     */
    private lateinit var chatRoom: ChatRoomEntry

    private val chatRoomsRepository: ChatRoomsRepository by inject()

    /**
     * Gets the employee id of the tapped member row and opens the info dialog for that employee.
     */
    private val onMemberClicked: (Long) -> Unit = { EmployeeInfoDialog(it, this@ChatRoomDetailUI) }

    companion object {
        private const val CHATROOM_ID = "CHATROOM_ID"
        const val BASE_KEYS = "BASE_REL_KEYS"
        const val TITLE = "TITLE"
        const val SUBTITLE = "SUBTITLE"

        /**
         * baseKeys may be null; it is stored as a parcelable extra and read back by the baseKeys
         * getter.
         */
        fun intent(context: Context, roomId: Long, title: String, subtitle: String, baseKeys: RelKeys?) =
            Intent(context, ChatRoomDetailUI::class.java).apply {
                putExtra(CHATROOM_ID, roomId)
                putExtra(TITLE, title)
                putExtra(SUBTITLE, subtitle)
                putExtra(BASE_KEYS, baseKeys)
            }

        /**
         * Started for result, and onBackPressed always answers with RESULT_OK.
         */
        fun start(act: Activity, roomId: Long, title: String, subtitle: String, baseKeys: RelKeys?) =
            act.startActivityForResult(intent(act, roomId, title, subtitle, baseKeys), RequestCodes.ChatRoomDetail)
    }

    override fun onViewCreated() {
        // The room is loaded before fetchChat runs; if that load fails, finish() is called but
        // fetchChat still runs.
        lifecycleScope.launchWhenCreated {
            fetchChatRoom(chatRoomId)
            fetchChat()
        }
    }

    private suspend fun fetchChatRoom(id: Long) {
        // Any response other than Success counts as failure, and chatRoom keeps its earlier value,
        // or stays unset on the first load.
        when (val response = chatRoomsRepository.fetchRoomByIdAwait(id)) {
            is ApiResponse.Success -> chatRoom = response.body
            else -> {
                Toast.makeText(this, R.string.noChatRoomForId, Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    private suspend fun loadChatRoom() = fetchChatRoom(chatRoomId)

    override fun onToolbarClicked() {
        // Nothing opens before the room has loaded, and virtual rooms have no member dialog.
        if (!::chatRoom.isInitialized || chatRoom.isVirtual) return
        MaterialDialog.Builder(this)
            .title(R.string.members)
            .adapterIf(
                TwoLinesPictureAdapter(chatRoom.currentMembers.map {
                    // Each member row is built from employeeId, its text form and the display
                    // name.
                    TwoLinesPictureItem(it.employeeId, it.displayName, "${it.employeeId}")
                }, onMemberClicked),
                LinearLayoutManager(this)
            )
            .positiveText(android.R.string.ok)
            .onNegativeIfCondition(R.string.edit, chatRoom.isEditable) {
                // Edit is offered only when chatRoom.isEditable is true; baseKeys must be non-null
                // at this point because of the !! operator.
                ChatRoomCreateUI.start(this@ChatRoomDetailUI, baseKeys!!, chatRoomId)
            }
            .onNeutralIfCondition(R.string.delete, can(Permission.chatroom_delete)) {
                // Delete is offered only with the chatroom_delete permission, and the dialog's
                // neutral button is coloured red.
                ConfirmationDialog.show(this, R.string.deleteChatRoom, R.string.delete, R.color.red600) {
                    lifecycleScope.launchWhenCreated {
                        // On success a toast is shown and the activity finishes; on error a
                        // snackbar appears only when the error carries a message.
                        when (val result = chatRoomsRepository.deleteChatRoom(chatRoomId)) {
                            is Result.Success<*> -> {
                                Toast.makeText(this@ChatRoomDetailUI, R.string.deletedChatRoom, Toast.LENGTH_LONG).show()
                                finish()
                            }
                            is Result.Error -> result.message?.let {
                                showSnackbar(this@ChatRoomDetailUI, it, Duration.Long)
                            }
                        }
                    }
                }
            }
            .neutralColorRes(R.color.red600)
            .show()
    }

    override fun onImageClicked(uri: Uri, keys: RelKeys) = startPhotoPreviewForKeys(keys, uri)

    /**
     * Built from chatRoomId on each access, so it always matches the room given in the intent.
     */
    override val relKeys: RelKeys
        get() = RelKeys.forChatRoom(chatRoomId)

    override suspend fun fetchLocalChat(): List<ChatWrapper> {
        Timber.e("Fetching ChatRoom for ChatRoomId: $chatRoomId")
        fetchChatRoom(chatRoomId)
        // If the room could not be loaded, an empty list is returned, so no messages are shown.
        return if (::chatRoom.isInitialized) {
            // Comments are sorted oldest first by timestamp before being wrapped for display.
            chatRoom.comments.sortedBy { it.timestamp }.toChatWrapper()
        } else {
            emptyList()
        }
    }

    /**
     * Removes the given chat messages from the chat room.
     */
    override suspend fun deleteChatComments(wrappers: List<ChatWrapper>) {
        chatRoomsRepository.deleteItemsFromChat(chatRoom, wrappers)
    }

    override val canComposeMessage: Boolean
        get() = can(Permission.chatroom_write)

    override val canDeleteMessages: Boolean
        get() = can(Permission.chatroom_delete)

    override val baseKeys: RelKeys?
        get() = intent.getParcelableExtra<RelKeys>(BASE_KEYS)

    override suspend fun onFileUploaded(
        id: String,
        response: UploadFileResponse,
        liveTickerEntryId: String?
    ) {
        // Nothing happens without a live ticker entry id, and the method returns silently if that
        // entry is not stored locally.
        liveTickerEntryId?.let { entryID ->
            val update = LiveTickerEntry.fetchByIdAwait(entryID) ?: return

            // The pending comment with the upload id is removed first, so the stored entry
            // replaces it rather than sitting next to it.
            chatRoom.comments.removeAll { it.id == id }
            chatRoom.comments.add(update)
            chatRoom.insertOrUpdateAwait()

            // The chat list item is updated only after the room has been written.
            updateUnsyncedItem(id, update)
        }
    }

    override suspend fun onNewMessage(wrapper: ChatWrapper) {
        // The new message is added to the stored room, read again: the cached copy may still hold
        // pending messages that a sync has replaced since, which writing it back would restore.
        loadChatRoom()
        chatRoom.comments.add(wrapper.entry)
        chatRoom.insertOrUpdateAwait()
    }

    override suspend fun syncComments() {
        // Runs off the main thread; the room is fetched from the API only when the sync reports
        // true, but observers of ChatUri are notified every time.
        withContext(Dispatchers.Default) {
            if (ProjectChatSync.syncCommentsForRelKeys(relKeys, this@ChatRoomDetailUI))
                chatRoomsRepository.fetchRoomFromApi(chatRoomId)
            notifyChange(Contract.ChatUri)
        }
    }

    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from ChatRoomCreateUI reloads the room and refreshes the title
        // and the plural member-count subtitle, for example "3 members" when currentMembers has 3
        // entries.
        if (requestCode == RequestCodes.ChatRoomCreate && resultCode == RESULT_OK) {
            lifecycleScope.launchWhenCreated {
                loadChatRoom()
                updateToolbar(
                    chatRoom.name,
                    quantityString(R.plurals.chatRoomDetailSubtitle, chatRoom.currentMembers.size)
                )
            }
        }
    }
}
