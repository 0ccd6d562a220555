/*
 * An abstract chat screen that lists chat entries and lets the user post text comments, reply to
 * messages or files, attach photos or videos, filter the list, and delete selected messages.
 * Subclasses supply the keys, the permissions and the data operations: local fetch, sync, delete,
 * and handling of new messages and finished uploads. The screen takes what fetchLocalChat returns
 * and feeds it to the adapter. A content observer on Contract.ChatUri, registered only between
 * onResume and onPause, reloads the list whenever that URI is notified. New comments are stored as
 * live ticker entries, shown, synced and then announced through notifyChange, while upload results
 * arrive by local broadcast and go to onFileUploaded. The posting mutex keeps message posting and
 * the sync in fetchChat from running at the same time.
 */
package de.velnenia.scaffolding.app.ui.chatrooms.ui

import android.app.Activity
import de.velnenia.scaffolding.app.utilities.RequestCodes
import timber.log.Timber
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.yalantis.ucrop.UCrop
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.CommentEntry
import de.velnenia.scaffolding.app.database.LiveTickerAction
import de.velnenia.scaffolding.app.database.LiveTickerEntry
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.database.openFile
import de.velnenia.scaffolding.app.database.toChatWrapper
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.features.files.FileApi
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.UploadFileInfo
import de.velnenia.scaffolding.app.utilities.UploadFileResponse
import de.velnenia.scaffolding.app.permissions.PermissionsManager
import de.velnenia.scaffolding.app.provider.Contract
import de.velnenia.scaffolding.app.ui.dialogs.VideoPreviewDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.ui.pdf.PdfPreviewUI
import de.velnenia.scaffolding.app.utilities.BroadcastIntents
import de.velnenia.scaffolding.app.utilities.ContentObserver_
import de.velnenia.scaffolding.app.utilities.dispatchSelectPictureIntent
import de.velnenia.scaffolding.app.utilities.dispatchTakePictureIntent
import de.velnenia.scaffolding.app.utilities.hideSoftKeyboard
import de.velnenia.scaffolding.app.utilities.notifyChange
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.processTakenPhoto
import de.velnenia.scaffolding.app.utilities.extensions.PhotoUploadSource
import de.velnenia.scaffolding.app.utilities.extensions.broadcastReceiver
import de.velnenia.scaffolding.app.utilities.extensions.displayFileUploadDialog
import de.velnenia.scaffolding.app.utilities.extensions.extractUris
import de.velnenia.scaffolding.app.utilities.extensions.getPositiveButton
import de.velnenia.scaffolding.app.utilities.extensions.enableMultiChoiceButtons
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.loadImageUri
import de.velnenia.scaffolding.app.utilities.extensions.loadVectorDrawable
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.registerAutoBottomScroller
import de.velnenia.scaffolding.app.utilities.extensions.registerLocalReceiver
import de.velnenia.scaffolding.app.utilities.extensions.registerObserver
import de.velnenia.scaffolding.app.utilities.extensions.showSafe
import de.velnenia.scaffolding.app.utilities.extensions.startCroppingActivity
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.toUri
import de.velnenia.scaffolding.app.utilities.extensions.unregisterLocalReceiver
import de.velnenia.scaffolding.app.utilities.extensions.unregisterObserver
import de.velnenia.scaffolding.app.utilities.extensions.writeTempCopy
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.hideIf
import de.velnenia.scaffolding.app.utilities.extensions.invisibleIf
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.databinding.ActivityProjectChatDetailBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ScopeActivity

/**
 * Base activity for a chat room; a subclass must provide the keys, flags and suspend hooks
 * declared below, and may call fetchChat, updateToolbar and updateUnsyncedItem.
 */
@Suppress("MemberVisibilityCanBePrivate")
abstract class ChatDetail : ScopeActivity() {

    /**
     * Keys under which new comments and live ticker entries are created, and which the upload
     * dialog receives as its target.
     */
    abstract val relKeys: RelKeys
    /**
     * When null, the photo and video results in onActivityResult are dropped without any upload or
     * dialog.
     */
    abstract val baseKeys: RelKeys?
    abstract val canComposeMessage: Boolean
    /**
     * Read once, when the action mode is first created, to decide whether deleting is offered.
     */
    abstract val canDeleteMessages: Boolean

    private lateinit var binding: ActivityProjectChatDetailBinding

    /**
     * Stays null until setupAdapter runs in onCreate, so every adapter call uses a safe call and
     * does nothing before then.
     */
    private var adapter: ProjectChatDetailAdapter? = null
    /**
     * Read by postComment to choose between a file reply and a text comment and to get the target
     * id; change it only through setReplyTarget so the reply bar stays in step.
     */
    private var replyTarget: ChatWrapper? = null
    /**
     * Not reentrant: code that already holds it (posting, or fetchChat's sync) must not lock it
     * again.
     */
    private val posting = Mutex()
    /**
     * Texts and images are both shown at first, so the filter icon starts in its outline form.
     */
    private var filter = ChatFilter(
        texts = true,
        images = true,
    )

    abstract suspend fun deleteChatComments(items: List<ChatWrapper>)
    abstract suspend fun fetchLocalChat(): List<ChatWrapper>
    abstract fun onImageClicked(uri: Uri, relKeys: RelKeys)
    abstract suspend fun onNewMessage(newMessage: ChatWrapper)
    abstract fun onToolbarClicked()
    abstract fun onViewCreated()
    /**
     * Receives the file UID and upload response taken from the broadcast extras; liveTickerId is
     * null when the broadcast carried none.
     */
    abstract suspend fun onFileUploaded(
        fileId: String,
        response: UploadFileResponse,
        liveTickerId: String?
    )
    /**
     * Called under the posting lock from fetchChat, and from notifyOnNewComment, which itself runs
     * inside the lock taken in postComment.
     */
    abstract suspend fun syncComments()

    /**
     * Reloads the list from local data on each change to Contract.ChatUri; it is registered in
     * onResume and unregistered in onPause.
     */
    private val chatObserver = ContentObserver_ {
        updateChat()
    }

    private val filesRepository: FilesRepository by inject()


    /**
     * Broadcasts without extras are ignored; the others are handled in lifecycleScope because
     * onFileUploaded suspends.
     */
    private val photoReceiver by broadcastReceiver { _, intent ->
        val extras = intent.extras ?: return@broadcastReceiver
        lifecycleScope.launch { processUploadResult(extras) }
    }
    /**
     * Lazy so that canDeleteMessages, which a subclass provides, is first read on the first
     * selection and not while the base class is being built.
     */
    private val actionMode by lazy { ProjectChatActionMode(canDeleteMessages, ::onActionModeItemClicked) }


    private fun clearSelection() {
        adapter?.clearSelectedItems()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.project_chat, menu)
        return true
    }

    /**
     * Home acts as back and the filter item opens the filter dialog; both report the item as
     * handled, and other items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.filter -> {
                onFilter(item)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * The binding must be inflated before the local helpers run, since both read it. The list
     * stays hidden behind the progress bar until the first data arrives, and onViewCreated runs
     * last so subclasses find the adapter and listeners in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        fun setupToolbar() {
            setSupportActionBar(binding.toolbar)
            val title = intent.getStringExtra(ChatRoomDetailUI.TITLE)
            val subtitle = intent.getStringExtra(ChatRoomDetailUI.SUBTITLE)

            // setSupportActionBar has just been called, so the action bar is present here.
            supportActionBar!!.apply {
                setDisplayHomeAsUpEnabled(true)
                this.title = title
                this.subtitle = subtitle
            }
        }

        fun setupClickListener() {
            binding.toolbar.makeClickableWithRipple { onToolbarClicked() }
            val chatContent = binding.chatContent
            // Without compose rights the input and send button are hidden, but the photo button
            // stays clickable.
            chatContent.inputLayout.showIf(canComposeMessage)
            chatContent.send.showIf(canComposeMessage)
            chatContent.send.setOnClickListener { postComment() }
            chatContent.photo.makeClickableWithRipple { takePhoto() }
            chatContent.replyLayout.close.show()
            chatContent.replyLayout.close.setOnClickListener { setReplyTarget(null) }
        }

        super.onCreate(savedInstanceState)
        binding = ActivityProjectChatDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        binding.chatContent.chatList.hide()
        binding.chatContent.progressChat.show()
        setReplyTarget(null)

        setupAdapter()
        setupClickListener()
        onViewCreated()
    }

    /**
     * Paired with onResume: the observer and receiver exist only while the screen is in the
     * foreground, so changes and uploads that arrive while paused are not handled here.
     */
    override fun onPause() {
        super.onPause()
        unregisterObserver(chatObserver)
        unregisterLocalReceiver(photoReceiver)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the results to the shared PermissionsManager so its listeners learn of the
        // change.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        registerObserver(Contract.ChatUri, chatObserver)
        registerLocalReceiver(photoReceiver, IntentFilter(BroadcastIntents.UploadedPhotoPiece))
    }

    override fun onSupportActionModeFinished(mode: ActionMode) {
        super.onSupportActionModeFinished(mode)
        // Ending action mode, by any route, also clears the adapter's selection so no items stay
        // marked.
        clearSelection()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful crop that carries a UCrop output goes on; the upload dialog then gets
        // this.relKeys as its target and a ChatRoom source built from baseKeys, and a confirmed
        // entry is added to the list.
        fun processCroppedPhoto(resultCode: Int, data: Intent?) {
            if (resultCode == Activity.RESULT_OK) {
                val uri = data?.let { UCrop.getOutput(it) } ?: return
                val relKeys = baseKeys
                if (relKeys != null) {
                    displayFileUploadDialog(
                        uri,
                        this.relKeys,
                        source = PhotoUploadSource.ChatRoom(relKeys)
                    ) { entry ->
                        addComment(entry.toChatWrapper())
                    }
                }
            }
        }

        // Each picked image gets its own upload dialog, with no cropping; picking three images
        // opens three dialogs.
        fun processMultipleImages(clipData: List<Uri>) {
            clipData
                .forEach { uri ->
                    val relKeys = baseKeys
                    if (relKeys != null) {
                        displayFileUploadDialog(
                            uri,
                            this.relKeys,
                            source = PhotoUploadSource.ChatRoom(relKeys),
                            afterConfirm = { entry ->
                                addComment(entry.toChatWrapper())
                            }
                        )
                    }
                }
        }

        // The gallery origin is recorded before branching. A single image goes through UCrop,
        // whose result comes back as REQUEST_CROP, while several images skip cropping.
        fun processGalleryResult(resultCode: Int, data: Intent?) {
            if (resultCode == Activity.RESULT_OK) {
                VeroApp.photoOrigin = PhotoEntry.Origin.FromGallery
                val images = data?.extractUris() ?: return
                if (images.size == 1) startCroppingActivity(images.first())
                else processMultipleImages(images)
            }
        }

        // The picked video is copied to a temporary file and uploaded under baseKeys; no chat
        // entry is added here.
        fun processSelectedVideo(data: Intent?, resultCode: Int) {
            if (resultCode == Activity.RESULT_OK) {
                val uri = data!!.data?.writeTempCopy()!!

                baseKeys?.let { relKeys ->
                    lifecycleScope.launchWhenCreated {
                        filesRepository.uploadFileAwait(
                            uri, FileApi.UploadParams.UploadInfoParams(UploadFileInfo.getForRelKeys(relKeys))
                        )
                    }
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
        // 100: camera, 141: gallery pictures, 153: gallery video
        when (requestCode) {
            RequestCodes.TakePicture -> processTakenPhoto(resultCode)
            RequestCodes.SelectPicture -> processGalleryResult(resultCode, data)
            UCrop.REQUEST_CROP -> processCroppedPhoto(resultCode, data)
            RequestCodes.SelectVideo -> processSelectedVideo(data, resultCode)
        }
    }


    /**
     * Extra keys read from the upload broadcast in processUploadResult.
     */
    companion object {
        const val EXTRA_FILE_API_RESPONSE = "UploadFileResponse"
        const val EXTRA_FILE_UID = "FileUID"
        const val EXTRA_LIVE_TICKER_ID = "LiveTickerId"
    }

    private fun setupAdapter() {
        with(binding.chatContent) {
            // stackFromEnd makes the list fill from the bottom, so the newest messages show first.
            chatList.layoutManager = LinearLayoutManager(this@ChatDetail).apply { stackFromEnd = true }
            adapter = ProjectChatDetailAdapter(
                onItemSelected = { items ->
                    actionMode.startOrUpdateActionMode(this@ChatDetail, items)
                },
                onFileClicked = { fileEntry ->
                    val fileInfo = fileEntry.toProjectMedia() ?: return@ProjectChatDetailAdapter
                    val targetId = fileEntry.targetId.toLongOrNull()

                    when {
                        fileEntry.isPdf() -> {
                            val params = PdfPreviewUI.Companion.Params(
                                targetId, fileEntry.filePath, fileEntry.description, fileEntry.timestamp, fileEntry.employeeNo
                            )
                            startAs(ActivityState.PdfPreviewState(params))
                        }
                        fileEntry.isWord() -> {
                            openFile(fileInfo, R.string.openWordFile.string, R.string.wordDownloadError.string, this@ChatDetail, progressChat)
                        }
                        fileEntry.isDwg -> {
                            openFile(fileInfo, R.string.openDwgFile.string, R.string.dwgDownloadError.string, this@ChatDetail, progressChat)
                        }
                        fileEntry.isPowerPoint -> {
                            openFile(fileInfo, R.string.openPowerPointFile.string, R.string.powerPointDownloadError.string, this@ChatDetail, progressChat)
                        }
                        fileEntry.isExcel -> {
                            openFile(fileInfo, R.string.openExcelFile.string, R.string.excelDownloadError.string, this@ChatDetail, progressChat)
                        }
                        // An image opens only when both its file path converts to a URI and
                        // RelKeys can be built from the file; otherwise the click does nothing.
                        fileEntry.isImage() -> {
                            val uri = fileInfo.filePath.toUri() ?: return@ProjectChatDetailAdapter
                            val relKeys = RelKeys.fromFile(fileInfo) ?: return@ProjectChatDetailAdapter
                            onImageClicked(uri, relKeys)
                        }
                        fileEntry.isVideo() -> {
                            val uri = fileInfo.filePath.toUri() ?: return@ProjectChatDetailAdapter
                            launchFullscreenDialog(
                                this@ChatDetail,
                                DialogState.VideoPreview(VideoPreviewDialog.Companion.Params(uri))
                            )
                        }
                        else -> {
                            // Types not matched above are only logged; the user sees no message.
                            Timber.tag(LiveTickerEntry::class.java.simpleName)
                                .e("Unsupported file type: ${fileEntry.mimeType}")
                        }
                    }
                },
                onReplyClicked = { position ->
                    chatList.smoothScrollToPosition(position)
                }
            )

            chatList.adapter = adapter
            // Keeps the list at the bottom as items arrive, as set up by the extension.
            chatList.registerAutoBottomScroller()
        }
    }


    /**
     * A missing response or file UID throws IllegalArgumentException; the live ticker id is
     * optional.
     */
    private suspend fun processUploadResult(bundle: Bundle) {
        val fileResponse = bundle.getParcelable<UploadFileResponse>(EXTRA_FILE_API_RESPONSE)
            ?: throw IllegalArgumentException("File response must not be null")

        val fileUid = bundle.getString(EXTRA_FILE_UID)
            ?: throw IllegalArgumentException("File UID must not be null")

        onFileUploaded(fileUid, fileResponse, bundle.getString(EXTRA_LIVE_TICKER_ID))
    }

    private fun onFilter(item: MenuItem) {
        // autoDismiss is off so that Reset can reselect everything while the dialog stays open,
        // and the positive button is hidden while nothing is selected, so an empty filter cannot
        // be applied.
        MaterialDialog.Builder(this)
            .title(R.string.filter)
            .items(filter.asStrings())
            .autoDismiss(false)
            .enableMultiChoiceButtons(filter.asIndices()) { dialog, selections ->
                dialog.getPositiveButton().hideIf(selections.isEmpty())
            }
            .onPositive_(R.string.doFilter) {
                // The dialog is closed, the filter is rebuilt from the checked indices, the icon
                // is updated to match, and the adapter filters again.
                it.dismiss()
                (it.selectedIndices ?: emptyArray()).toList().let { selected ->
                    filter = ChatFilter.fromIndices(selected)
                    updateFilterIcon(item)
                    applyFilter()
                }
            }
            .onNegative_(R.string.reset) { it.selectAllIndices() }
            .showSafe()
    }

    private fun postComment() {
        // Blank text writes nothing. Otherwise the comment is turned into a COMMENT live ticker
        // entry with the reply target as parentId, saved, and announced.
        suspend fun postTextComment(description: String, targetId: Long?) {
            if (description.isBlank()) return

            val commentEntry = createComment(description, targetId)
            val liveTicker = commentEntry.toLiveTickerEntry(relKeys, LiveTickerAction.COMMENT, parentId = targetId)
            liveTicker.insertOrUpdateAwait()
            notifyOnNewComment(liveTicker)
        }

        // Like postTextComment, but the comment is flagged as a file reply and the entry uses
        // FILECOMMENT with the target as fileId.
        suspend fun postReplyToFile(description: String, targetId: Long?) {
            if (description.isBlank()) return

            val commentEntry = createComment(description, targetId, true)
            val liveTicker = commentEntry.toLiveTickerEntry(relKeys, LiveTickerAction.FILECOMMENT, fileId = targetId)
            liveTicker.insertOrUpdateAwait()
            notifyOnNewComment(liveTicker)
        }

        // Input text and reply state are read, then cleared, before waiting on the lock, so the
        // form resets at once even while a sync holds the mutex.
        lifecycleScope.launchWhenStarted {
            hideSoftKeyboard()
            val description = binding.chatContent.input.text()
            // With no reply target this is false and targetId is null, which gives a plain
            // comment.
            val isFileReply = replyTarget?.entry?.isFile() == true
            val targetId = replyTarget?.entry?.targetId?.toLongOrNull()
            binding.chatContent.input.setText("")
            setReplyTarget(null)
            // One message or sync at a time: a message sent while a sync runs would be uploaded by
            // both syncs, and their room writes would bring back the replaced pending entries.
            posting.withLock {
                if (isFileReply) {
                    postReplyToFile(description, targetId)
                } else {
                    postTextComment(description, targetId)
                }
            }
        }
    }

    /**
     * Updates the reply bar and the field together; passing null hides the bar and clears any
     * target.
     */
    private fun setReplyTarget(item: ChatWrapper?) {
        updateReplyLayout(item)
        replyTarget = item
    }


    /**
     * The camera sits on the negative button and the gallery on the positive one; the results come
     * back through onActivityResult.
     */
    private fun takePhoto() {
        MaterialDialog.Builder(this)
            .title(R.string.chooseFromListView)
            .onNegative_(R.string.fromCamera) {
                dispatchTakePictureIntent(RequestCodes.TakePicture)
            }
            .onPositive_(R.string.fromGallery) {
                dispatchSelectPictureIntent(RequestCodes.SelectPicture, true)
            }
            .show()
    }

    /**
     * When local data exists it is shown at once; when there is none, the progress bar stays up.
     * The sync then waits for any post in progress.
     */
    suspend fun fetchChat() {
        val list = fetchLocalChat()
        if (list.isNotEmpty()) {
            binding.chatContent.progressChat.hide()
            binding.chatContent.chatList.show()
            updateAdapter(list)
        }
        posting.withLock { syncComments() }
    }


    private fun updateAdapter(items: List<ChatWrapper>) {
        adapter?.update(items, filter)
    }

    /**
     * Unlike fetchChat, this always hides the progress bar, even for an empty list, and it does
     * not sync.
     */
    private fun updateChat() {
        lifecycleScope.launchWhenCreated {
            val chat = fetchLocalChat()
            binding.chatContent.progressChat.hide()
            binding.chatContent.chatList.show()
            updateAdapter(chat)
        }
    }

    private fun applyFilter() {
        adapter?.applyFilter(filter)
    }

    private fun replyTo(item: ChatWrapper) {
        setReplyTarget(item)
    }

    private fun updateFilterIcon(item: MenuItem) {
        // The outline icon means nothing is filtered out, and the filled one means at least one
        // type is hidden.
        val icon = if (filter.areAllSelected()) {
            R.drawable.filter_outline
        } else {
            R.drawable.filter
        }

        item.setIcon(icon)
    }

    private fun updateReplyLayout(replyTarget: ChatWrapper?) {
        // For a file target a blank description falls back to the photo label; for other targets
        // the description is shown as is.
        fun replyPreviewText(
            replyTarget: ChatWrapper?,
            isImage: Boolean
        ): String? = if (isImage) {
            replyTarget?.entry?.description?.orNullIfBlank() ?: R.string.photo.string
        } else {
            replyTarget?.entry?.description
        }

        val isFileReply = replyTarget?.entry?.isFile() ?: false
        val replyPreviewText = replyPreviewText(replyTarget, isFileReply)
        with(binding.chatContent.replyLayout) {
            root.showIf(replyTarget != null)
            if (replyTarget != null) {
                // invisibleIf keeps the image's space for text replies, so the text stays in
                // place.
                replyImage.invisibleIf(!isFileReply)
                val entry = replyTarget.entry
                // Images show their thumbnail and documents their type icon; other files keep
                // whatever the view last held.
                if (entry.isImage()) {
                    val uri = entry.thumbPath.toUri()
                    replyImage.loadImageUri(uri, R.drawable.image, R.color.secondaryText, 10)
                } else if (entry.isDocument()) {
                    replyImage.loadVectorDrawable(entry.iconByMimeType, 10)
                }
                replyName.text = replyTarget.name
                replyBody.text = replyPreviewText
            }
        }
    }

    /**
     * The subclass is told first, then the entry is appended to the adapter.
     */
    private suspend fun addComment(entry: ChatWrapper) {
        onNewMessage(entry)
        adapter?.addComment(entry)
    }

    private suspend fun createComment(
        description: String,
        targetId: Long?,
        isFileReply: Boolean = false
    ): CommentEntry = CommentEntry.generateComment(relKeys, description,
        targetId, isFileReply)

    /**
     * Items leave the list before the subclass deletes them, so the screen updates before deletion
     * completes.
     */
    private suspend fun deleteComments(
        selectedItems: List<ChatWrapper>
    ) {
        adapter?.removeSelectedItems()
        deleteChatComments(selectedItems)
    }

    internal fun updateToolbar(
        title: String,
        @Suppress("SameParameterValue") subtitle: String
    ) {
        supportActionBar?.title = title
        supportActionBar?.subtitle = subtitle
    }

    /**
     * Replaces the adapter item with the given key by the entry's new form, for example once an
     * upload is done.
     */
    suspend fun updateUnsyncedItem(
        glideTarget: String,
        liveTickerEntry: LiveTickerEntry
    ) {
        adapter?.updateComment(glideTarget, liveTickerEntry.toChatWrapper())
    }

    /**
     * The adapter item keyed by the entry id is replaced, then a sync runs and notifyChange fires
     * the chat observer, which reloads the list.
     */
    private suspend fun notifyOnNewComment(it: LiveTickerEntry) {
        val asWrapper = it.toChatWrapper()
        onNewMessage(asWrapper)
        adapter?.updateComment(it.id, asWrapper)
        syncComments()
        notifyChange(Contract.ChatUri)
    }

    /**
     * Reply takes only the first selected item, while delete removes the whole selection in a
     * coroutine; with no adapter nothing happens.
     */
    private fun onActionModeItemClicked(action: ChatAction) {
        val selectedItems = adapter?.selectedItems ?: return
        when (action) {
            ChatAction.Reply -> replyTo(selectedItems.first())
            ChatAction.Delete -> lifecycleScope.launchWhenCreated { deleteComments(selectedItems) }
        }
    }
}
