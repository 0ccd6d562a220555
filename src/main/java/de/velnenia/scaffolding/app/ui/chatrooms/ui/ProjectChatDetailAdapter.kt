/*
 * Shows a project's chat history in a RecyclerView as six row kinds: sent and received texts,
 * images and files. A row counts as sent when the entry's employee number matches the stored pnr.
 * allItems holds every entry and filteredItems holds the subset the current ChatFilter lets
 * through; each mutator changes both lists, while rows, positions and selection all index
 * filteredItems. Taps and long taps build a multi-selection in selectedPositions that is reported
 * through onItemSelected, while file taps and quoted replies go out through onFileClicked and
 * onReplyClicked. applyFilter rebuilds filteredItems and clears the selection, because old
 * positions would no longer point at the same entries.
 */
package de.velnenia.scaffolding.app.ui.chatrooms.ui

import android.content.Context
import timber.log.Timber
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.LiveTickerAction
import de.velnenia.scaffolding.app.database.LiveTickerEntry
import de.velnenia.scaffolding.app.network.getFileSizeInKb
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.*
import de.velnenia.scaffolding.app.utilities.extensions.*
import org.jetbrains.anko.dip
import org.jetbrains.anko.uiThread

/**
 * The three callbacks are the adapter's only outputs. onItemSelected gets the full current
 * selection after each change, onFileClicked gets a file entry tapped outside selection mode, and
 * onReplyClicked gets the filtered position of a tapped quoted parent.
 */
class ProjectChatDetailAdapter(
    val onItemSelected: (items: List<ChatWrapper>) -> Unit,
    val onFileClicked: (file: LiveTickerEntry) -> Unit,
    val onReplyClicked: (position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Base minimum body width in dp for rows that quote a parent; getMinBodyWidth adds to it
         * when the parent is a file.
         */
        const val minWidth = 80

        /**
         * View type ids returned by getItemViewType and matched again in onCreateViewHolder and
         * onBindViewHolder; they only need to be distinct.
         */
        const val SentText = 1
        const val ReceivedText = 2
        const val SentImage = 3
        const val ReceivedImage = 4
        const val ReceivedFile = 5
        const val SentFile = 6

        /**
         * With the images flag set, keeps only ADD entries; otherwise returns the list unchanged.
         */
        private fun filterImages(list: List<ChatWrapper>, filter: ChatFilter): List<ChatWrapper> =
            if (filter.images) list.filter { it.entry.actionEnum == LiveTickerAction.ADD } else list

        /**
         * With the texts flag set, keeps only COMMENT and FILECOMMENT entries. applyFilter runs
         * this on the output of filterImages, so with both flags set only entries passing both
         * tests remain.
         */
        private fun filterTexts(list: List<ChatWrapper>, filter: ChatFilter): List<ChatWrapper> {
            return if (filter.texts) {
                list.filter { listOf(LiveTickerAction.COMMENT, LiveTickerAction.FILECOMMENT).contains(it.entry.actionEnum) }
            } else {
                list
            }
        }

        /**
         * A date header is shown when this row's UTC date differs from that of the previous
         * filtered row. At position 0 getOrNull gives null, so the first row gets a header
         * whenever its own date part is non-null. Because only filteredItems is consulted, hiding
         * entries with a filter can move headers.
         */
        private fun isDateChanged(adapter: ProjectChatDetailAdapter, position: Int, entry: LiveTickerEntry): Boolean {
            val dateBefore = adapter.filteredItems.getOrNull(position - 1)?.entry?.timestampForChat?.takeUtcDatePart()
            return dateBefore != entry.timestampForChat.takeUtcDatePart()
        }

        /**
         * Returns the comment this entry replies to, or null. A relatedComment of 0 means no
         * parent, and a targetId that is not a number never matches. Only filteredItems is
         * searched, so a parent hidden by the filter gives no quote. The scan is linear and runs
         * on every bind.
         */
        private fun findParentComment(adapter: ProjectChatDetailAdapter, entry: LiveTickerEntry): ChatWrapper? {
            return if (entry.relatedComment != 0L) {
                adapter.filteredItems.asSequence()
                    .filter { it.entry.isComment() }
                    .firstOrNull { it.entry.targetId.toLongOrNull() == entry.relatedComment }
            } else null
        }

        /**
         * Same lookup as findParentComment, but over file entries and relatedFile;
         * onBindViewHolder tries it only when no comment parent was found.
         */
        private fun findParentFile(adapter: ProjectChatDetailAdapter, entry: LiveTickerEntry): ChatWrapper? {
            return if (entry.relatedFile != 0L) {
                adapter.filteredItems.asSequence()
                    .filter { it.entry.isFile() }
                    .firstOrNull { it.entry.targetId.toLongOrNull() == entry.relatedFile }
            } else null
        }

        /**
         * While anything is selected, a tap toggles this row and reports the new selection. With
         * no selection only file rows react, by handing their entry to onFileClicked; other taps
         * do nothing.
         */
        private fun bindClickListener(holder: RecyclerView.ViewHolder, adapter: ProjectChatDetailAdapter, wrapper: ChatWrapper) {
            holder.itemView.setOnClickListener {
                when {
                    adapter.selectedPositions.isNotEmpty() -> {
                        adapter.toggleSelection(wrapper)
                        adapter.onItemSelected(adapter.selectedItems)
                    }

                    wrapper.entry.isFile() -> adapter.onFileClicked(wrapper.entry)
                }
            }
        }

        /**
         * A long tap always toggles the row, which is how selection mode starts. Returning true
         * consumes the event, so the click listener does not also fire.
         */
        private fun bindLongClickListener(holder: RecyclerView.ViewHolder, adapter: ProjectChatDetailAdapter, wrapper: ChatWrapper) {
            holder.itemView.setOnLongClickListener {
                adapter.toggleSelection(wrapper)
                adapter.onItemSelected(adapter.selectedItems)
                true
            }
        }

        /**
         * Side length of image previews in pixels: 250 dp plus 150 dp times isTablet().toInt(). If
         * true maps to 1, a tablet gets 400 dp and a phone 250 dp.
         */
        fun getImageSize(ctx: Context) = ctx.dip(250 + (ctx.isTablet().toInt() * 150))

        /**
         * Minimum body width in pixels for a row that quotes a parent: 80 dp plus 72 dp times
         * parentIsFile.toInt(). If true maps to 1, a file parent gives 152 dp, which leaves room
         * for the reply preview image.
         */
        fun getMinBodyWidth(ctx: Context, parentIsFile: Boolean) = ctx.dip(minWidth + (parentIsFile.toInt() * 72))
    }

    /**
     * Own employee number, read from Prefs once on first use; getItemViewType compares it with
     * each entry's employeeNo to choose sent or received layouts.
     */
    private val pnr by lazy { Prefs.pnr }
    private val allItems = mutableListOf<ChatWrapper>()
    /**
     * toMutableList makes a separate list rather than a view of allItems, so each mutator below
     * must change both lists itself.
     */
    private val filteredItems = allItems.toMutableList()
    /**
     * File sizes in kB keyed by targetId as an Int, filled by setFileSizeText so recycled rows
     * don't fetch the same size again.
     */
    private val fileSizeCache = mutableMapOf<Int, Long>()
    /**
     * Positions into filteredItems, not allItems. mutableSetOf keeps insertion order, so
     * selectedItems lists entries in the order they were selected.
     */
    private val selectedPositions = mutableSetOf<Int>()
    /**
     * Paths handed back by the callback of loadImageWithThumbnail. An image row whose thumb or
     * full path is already in this set shows brokenImage instead of loading.
     */
    internal val loadedImages = mutableSetOf<String>()

    /**
     * Upper-cased file extension shown on file rows, taken from the name in filePath.
     */
    private fun fileTypeLabel(s: String) = s.getFileExtensionFromName().uppercase()

    /**
     * Add a single comment to the internal list of items without any filtering applied.
     * The comment is added to the end of the list.
     */
    fun addComment(wrapped: ChatWrapper) {
        // The wrapper is appended to both lists, so the new row sits at filteredItems.lastIndex,
        // the position notified below, even if the active filter would hide it.
        allItems.add(wrapped)
        filteredItems.add(wrapped)
        notifyItemInserted(filteredItems.lastIndex)
    }

    /**
     * Removes the selectedItems from all lists and triggers an update.
     */
    fun removeSelectedItems() {
        // popAll hands back the positions while emptying the set. Wrappers are looked up before
        // any removal, and toMap keeps the descending order. For example, selection {2, 5} removes
        // position 5 first and then 2. allItems loses each entry by value.
        val old = selectedPositions.popAll()
        // highest positions first, so the remaining positions stay valid
        old.sortedDescending().map { it to filteredItems[it] }.toMap()
            .forEach {
                allItems.remove(it.value)
                filteredItems.remove(it.value)
                notifyItemRemoved(it.key)
            }
    }

    /**
     * Update the item which matches the provided id.
     * The updated item is inserted where it matches an entry before.
     * If no entry before was found then the item is inserted at the end.
     */
    fun updateComment(uid: String, updatedItem: ChatWrapper) {
        // Both indices are found before anything is removed, so the replacement goes back into the
        // same slot: an entry at index 3 is removed and the update is inserted at 3. If the id is
        // missing from a list, the update is appended to that list instead.
        val oldIndex = allItems.indexOfFirstOrNull { it.entry.id == uid }
        val filteredOldIndex = filteredItems.indexOfFirstOrNull { it.entry.id == uid }
        oldIndex?.let { allItems.removeAt(it) }
        filteredOldIndex?.let { filteredItems.removeAt(it) }
        allItems.add(oldIndex ?: allItems.size, updatedItem)
        filteredItems.add(filteredOldIndex ?: filteredItems.size, updatedItem)
        // An in-place replacement only needs its row rebound; an appended row is announced as an
        // insert at the end.
        if (filteredOldIndex == null) notifyItemInserted(filteredItems.lastIndex) else notifyItemChanged(filteredOldIndex)
    }

    /**
     * Briefly highlights the item by toggling its selection and toggling it back after a short delay.
     */
    private fun toggleSelectionDelayed(wrapper: ChatWrapper) {
        // This uses the same selectedPositions as a real selection, so for the 750 ms the row
        // counts as selected, and a tap in that window toggles selection instead of opening a
        // file.
        toggleSelection(wrapper)
        // Handler() binds to the Looper of the calling thread, which here is the thread running
        // the reply click listener.
        Handler().postDelayed({
            toggleSelection(wrapper)
        }, 750)
    }

    /**
     * Finds the wrapper by equality in filteredItems, flips its position in the set, then rebinds
     * that row so its overlay matches.
     */
    private fun toggleSelection(wrapper: ChatWrapper) {
        val index = filteredItems.indexOf(wrapper)
        selectedPositions.toggle(index)
        notifyItemChanged(index)
    }

    /**
     * Positions refer to filteredItems, so they are only meaningful under the current filter.
     * applyFilter clears them.
     */
    val selectedItems get() = selectedPositions.map { filteredItems[it] }

    /**
     * Rebinds each formerly selected row so its overlay hides; unlike a toggle, this does not call
     * onItemSelected.
     */
    fun clearSelectedItems() = selectedPositions.popAll().forEach { notifyItemChanged(it) }

    override fun getItemCount(): Int = filteredItems.size

    /**
     * Branches are checked in order: own or other images, then comments, then the listed file
     * kinds. Anything else is logged and falls back to a text row, so onCreateViewHolder only ever
     * sees the six known types. For example, a PDF whose employeeNo equals pnr gives SentFile.
     */
    override fun getItemViewType(position: Int): Int {
        val wrapper = filteredItems[position]
        val isUsersOwnMessage = wrapper.entry.employeeNo == pnr
        val isOtherMessage = isUsersOwnMessage.not()
        return when {
            wrapper.entry.isImage() && isUsersOwnMessage -> SentImage
            wrapper.entry.isComment() && isUsersOwnMessage -> SentText
            wrapper.entry.isImage() && isOtherMessage -> ReceivedImage
            wrapper.entry.isComment() && isOtherMessage -> ReceivedText
            (wrapper.entry.isWord() || wrapper.entry.isDwg || wrapper.entry.isPowerPoint || wrapper.entry.isExcel || wrapper.entry.isPdf() || wrapper.entry.isVideo()) && isOtherMessage -> ReceivedFile
            (wrapper.entry.isWord() || wrapper.entry.isDwg || wrapper.entry.isPowerPoint || wrapper.entry.isExcel || wrapper.entry.isPdf() || wrapper.entry.isVideo()) && isUsersOwnMessage -> SentFile
            else -> {
                "Unsupported view type with id = ${wrapper.entry.targetId} and mimeType = ${wrapper.entry.mimeType}"
                    .let { Timber.tag(LiveTickerEntry::class.java.simpleName).w(it) }
                when {
                    // A fallback row is bound like a comment and shows the entry's description as
                    // text.
                    isUsersOwnMessage -> SentText
                    else -> ReceivedText
                }
            }
        }
    }

    /**
     * Each bind recomputes the date header, the quoted parent and the selection flag from the
     * current filteredItems. It also reattaches the click listeners, so a recycled holder acts on
     * its new wrapper.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val wrapper = filteredItems[position]
        val dateChanged = isDateChanged(this, position, wrapper.entry)
        // A comment parent takes priority over a file parent.
        val reply = findParentComment(this, wrapper.entry) ?: findParentFile(this, wrapper.entry)
        val isSelected = selectedPositions.contains(position)
        bindClickListener(holder, this, wrapper)
        bindLongClickListener(holder, this, wrapper)
        // Only text rows receive the quoted parent; image and file rows take no reply.
        when (holder.itemViewType) {
            SentText -> (holder as SentVH).bind(wrapper.entry, dateChanged, reply, isSelected)
            ReceivedText -> (holder as ReceivedVH).bind(wrapper, dateChanged, reply, isSelected)
            SentImage -> (holder as SentImageVH).bind(wrapper.entry, dateChanged, isSelected)
            ReceivedImage -> (holder as ReceivedImageVH).bind(wrapper, dateChanged, isSelected)
            ReceivedFile -> (holder as ReceivedFileVH).bind(wrapper, dateChanged, isSelected)
            SentFile -> (holder as SentFileVH).bind(wrapper.entry, dateChanged, isSelected)
        }
    }

    /**
     * The layout inflated for each type must contain every id that its holder looks up in its
     * constructor.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return when (viewType) {
            SentText -> SentVH(inflater.inflate(R.layout.item_project_chats_sent, parent, false))
            ReceivedText -> ReceivedVH(inflater.inflate(R.layout.item_project_chat_received, parent, false))
            SentImage -> SentImageVH(inflater.inflate(R.layout.item_project_image_sent, parent, false))
            ReceivedImage -> ReceivedImageVH(inflater.inflate(R.layout.item_project_image_received, parent, false))
            ReceivedFile -> ReceivedFileVH(inflater.inflate(R.layout.item_project_chat_file_received, parent, false))
            SentFile -> SentFileVH(inflater.inflate(R.layout.item_project_chat_file_sent, parent, false))
            else -> throw IllegalArgumentException("$viewType not supported!")
        }
    }

    /**
     * Both lists receive the new entries. applyFilter then rebuilds filteredItems from allItems
     * under the given filter and refreshes the whole list.
     */
    fun update(entries: List<ChatWrapper>, filter: ChatFilter) {
        allItems.update(entries)
        filteredItems.update(entries)
        applyFilter(filter)
    }

    fun applyFilter(filter: ChatFilter) {
        // When every category is selected, allItems passes through unfiltered. Otherwise the image
        // filter runs first and the text filter runs on its result; with only images set, for
        // example, just ADD entries remain.
        val filteredList = if (filter.areAllSelected()) allItems else filterTexts(filterImages(allItems, filter), filter)
        filteredItems.update(filteredList)
        val hadSelection = selectedPositions.isNotEmpty()
        // Old positions would point at different entries after refiltering, so the selection is
        // dropped. The listener is told, with an empty list, only if there had been a selection.
        selectedPositions.clear()
        notifyDataSetChanged()
        if (hadSelection) onItemSelected(selectedItems)
    }

    /**
     * The size is fetched inside asyn, cached by targetId, and written on the UI thread via
     * uiThread, for example as "120 kB". A cached value skips getFileSizeInKb.
     */
    private fun setFileSizeText(entry: LiveTickerEntry, view: TextView) {
        asyn {
            val fileSize = fileSizeCache.getOrPut(entry.targetId.toInt()) { getFileSizeInKb(entry.filePath) }
            uiThread { view.text = "$fileSize kB" }
        }
    }

    /**
     * Tapping a quoted parent looks up its current filtered position. If found, the parent is
     * briefly highlighted and that position goes to onReplyClicked; a parent no longer in
     * filteredItems gives -1 and nothing happens.
     */
    private fun setReplyClickListener(group: ViewGroup, wrapper: ChatWrapper) = group.setOnClickListener {
        val idx = filteredItems.indexOf(wrapper)
        if (idx != -1) {
            toggleSelectionDelayed(wrapper)
            onReplyClicked(idx)
        }
    }

    /**
     * Images get their thumbnail with an image placeholder, and documents get their mime-type
     * vector icon; other entries leave the view as it was.
     */
    private fun loadPreviewIcon(view: ImageView, entry: LiveTickerEntry) {
        when {
            entry.isImage() -> view.loadImageUri(entry.thumbPath.toUri(), R.drawable.image, R.color.secondaryText, 10)
            entry.isDocument() -> view.loadVectorDrawable(entry.iconByMimeType, 10)
        }
    }

    /**
     * Row for the user's own text message: body, time, sync state and, optionally, a quoted
     * parent.
     */
    inner class SentVH(view: View) : RecyclerView.ViewHolder(view) {
        private val dateHeader: TextView = view.findViewById(R.id.dateHeader)
        private val bodyView: TextView = view.findViewById(R.id.body)
        private val timestampView: TextView = view.findViewById(R.id.timestamp)
        /**
         * The tint is applied once, when the holder is created; bind only swaps the drawable.
         */
        private val stateIcon: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.state).apply { setTintRes(R.color.lightGrey) }
        private val replyLayout: ConstraintLayout = view.findViewById(R.id.replyLayout)
        private val replyNameView: TextView = view.findViewById(R.id.replyName)
        private val replyBodyView: TextView = view.findViewById(R.id.replyBody)
        private val replyImageView: ImageView = view.findViewById(R.id.replyImage)
        private val selectedOverlay: View = view.findViewById(R.id.selectedOverlay)
        private val context = view.context

        fun bind(item: LiveTickerEntry, showDate: Boolean, wrapper: ChatWrapper?, isSelected: Boolean) {
            // The reply views are filled only when there is a parent; otherwise replyLayout is
            // hidden, which covers whatever a recycled holder last showed there.
            replyLayout.showIf(wrapper != null)
            val isFile = wrapper?.entry?.isFile() ?: false
            wrapper?.let {
                replyNameView.text = it.name
                replyBodyView.text = it.entry.description
                replyImageView.showIf(isFile)
                loadPreviewIcon(replyImageView, it.entry)
                setReplyClickListener(replyLayout, it)
            }
            val date = item.timestampForChat.fromUtcToLocal()
            // The check icon means the entry is synced; any value other than true gives the clock.
            val syncStateIcon = when (item.isSynced) {
                true -> R.drawable.check
                else -> R.drawable.clock
            }
            dateHeader.text = date.toHumanReadable(false)
            dateHeader.showIf(showDate)
            bodyView.text = item.description
            // Reset to 0 when there is no parent, so a recycled holder doesn't keep an earlier
            // row's minimum width.
            bodyView.minimumWidth = if (wrapper == null) context.dip(0) else getMinBodyWidth(context, isFile)
            // The header shows the human-readable day and this view shows the ServerTime form,
            // both taken from the time converted to local.
            timestampView.text = date.convert(DisplayOption.ServerTime)
            stateIcon.setImageResource(syncStateIcon)
            selectedOverlay.showIf(isSelected)
        }
    }

    /**
     * Text row from another user; unlike SentVH it shows the sender's name in the wrapper's color
     * and has no sync icon.
     */
    inner class ReceivedVH(view: View) : RecyclerView.ViewHolder(view) {
        private val dateHeader: TextView = view.findViewById(R.id.dateHeader)
        private val nameView: TextView = view.findViewById(R.id.name)
        private val bodyView: TextView = view.findViewById(R.id.body)
        private val timestampView: TextView = view.findViewById(R.id.timestamp)
        private val replyLayout: ConstraintLayout = view.findViewById(R.id.replyLayout)
        private val replyNameView: TextView = view.findViewById(R.id.replyName)
        private val replyBodyView: TextView = view.findViewById(R.id.replyBody)
        private val replyImageView: ImageView = view.findViewById(R.id.replyImage)
        private val selectedOverlay: View = view.findViewById(R.id.selectedOverlay)
        private val context = view.context

        fun bind(item: ChatWrapper, showDate: Boolean, wrapper: ChatWrapper?, isSelected: Boolean) {
            replyLayout.showIf(wrapper != null)
            val isFile = wrapper?.entry?.isFile() ?: false
            wrapper?.let {
                replyNameView.text = it.name
                replyBodyView.text = it.entry.description
                replyImageView.showIf(isFile)
                loadPreviewIcon(replyImageView, it.entry)
                setReplyClickListener(replyLayout, it)
            }
            val date = item.entry.timestampForChat.fromUtcToLocal()
            dateHeader.text = date.toHumanReadable(false)
            dateHeader.showIf(showDate)
            nameView.text = item.name
            nameView.setTextColor(item.color)
            bodyView.text = item.entry.description
            bodyView.minimumWidth = if (wrapper == null) context.dip(0) else getMinBodyWidth(context, isFile)
            timestampView.text = date.convert(DisplayOption.ServerTime)
            selectedOverlay.showIf(isSelected)
        }
    }

    /**
     * File row from another user: type label, size, mime-type icon, sender name and an optional
     * caption.
     */
    inner class ReceivedFileVH(view: View) : RecyclerView.ViewHolder(view) {
        private val dateHeader: TextView = view.findViewById(R.id.dateHeader)
        private val nameView: TextView = view.findViewById(R.id.name)
        private val bodyView: TextView = view.findViewById(R.id.body)
        private val timestampView: TextView = view.findViewById(R.id.timestamp)
        private val selectedOverlay: View = view.findViewById(R.id.selectedOverlay)
        private val fileTypeView = view.findViewById<TextView>(R.id.fileType)
        private val fileSizeView = view.findViewById<TextView>(R.id.fileSize)
        private val fileImageView = view.findViewById<ImageView>(R.id.fileImageView)

        fun bind(item: ChatWrapper, showDate: Boolean, isSelected: Boolean) {
            val date = item.entry.timestampForChat.fromUtcToLocal()
            dateHeader.text = date.toHumanReadable(false)
            dateHeader.showIf(showDate)
            fileTypeView.text = fileTypeLabel(item.entry.filePath)
            // The size text arrives asynchronously, so this view keeps its previous text until the
            // fetch finishes.
            setFileSizeText(item.entry, fileSizeView)
            fileImageView.setImageResource(item.entry.iconByMimeType)
            nameView.text = item.name
            nameView.setTextColor(item.color)
            bodyView.text = item.entry.description
            // The caption is hidden when the description is blank.
            bodyView.showIf(item.entry.description.isBlank().not())
            timestampView.text = date.convert(DisplayOption.ServerTime)
            selectedOverlay.showIf(isSelected)
        }
    }

    /**
     * File row for the user's own message; it has the same file views as ReceivedFileVH plus the
     * sync icon, and no sender name.
     */
    inner class SentFileVH(view: View) : RecyclerView.ViewHolder(view) {
        private val dateHeader: TextView = view.findViewById(R.id.dateHeader)
        private val bodyView: TextView = view.findViewById(R.id.body)
        private val timestampView: TextView = view.findViewById(R.id.timestamp)
        private val stateIcon: ImageView = view.findViewById(R.id.state)
        private val selectedOverlay: View = view.findViewById(R.id.selectedOverlay)
        private val fileTypeView = view.findViewById<TextView>(R.id.fileType)
        private val fileSizeView = view.findViewById<TextView>(R.id.fileSize)
        private val fileImageView = view.findViewById<ImageView>(R.id.fileImageView)

        fun bind(item: LiveTickerEntry, showDate: Boolean, isSelected: Boolean) {
            fileTypeView.text = fileTypeLabel(item.filePath)
            setFileSizeText(item, fileSizeView)
            fileImageView.setImageResource(item.iconByMimeType)
            val syncStateIcon = when (item.isSynced) {
                true -> R.drawable.check
                else -> R.drawable.clock
            }
            val date = item.timestampForChat.fromUtcToLocal()
            dateHeader.text = date.toHumanReadable(false)
            dateHeader.showIf(showDate)
            bodyView.text = item.description
            timestampView.text = date.convert(DisplayOption.ServerTime)
            stateIcon.setImageResource(syncStateIcon)
            selectedOverlay.showIf(isSelected)
        }
    }

    /**
     * Image row from another user: a square preview with progress and broken-image states, plus
     * sender name and an optional caption.
     */
    inner class ReceivedImageVH(view: View) : RecyclerView.ViewHolder(view) {
        private val dateHeader: TextView = view.findViewById(R.id.dateHeader)
        private val nameView: TextView = view.findViewById(R.id.name)
        private val previewImage: ImageView = view.findViewById(R.id.preview)
        private val brokenImage: View = view.findViewById(R.id.brokenImage)
        private val progressView: View = view.findViewById(R.id.progress)
        private val bodyView: TextView = view.findViewById(R.id.body)
        private val timestampView: TextView = view.findViewById(R.id.timestamp)
        private val selectedOverlay: View = view.findViewById(R.id.selectedOverlay)
        private val context = view.context

        fun bind(item: ChatWrapper, showDate: Boolean, isSelected: Boolean) {
            val imageSize = getImageSize(context)
            val date = item.entry.timestampForChat.fromUtcToLocal()
            val src = item.entry.thumbPath
            val high = item.entry.filePath
            dateHeader.text = date.toHumanReadable(false)
            dateHeader.showIf(showDate)
            nameView.text = item.name
            nameView.setTextColor(item.color)
            bodyView.text = item.entry.description
            bodyView.showIf(item.entry.description.isBlank().not())
            // Changes the existing layout params to a square of getImageSize pixels.
            previewImage.layoutParams.apply {
                height = imageSize
                width = imageSize
            }
            timestampView.text = date.convert(DisplayOption.ServerTime)
            brokenImage.hide()
            // Clearing the drawable and resetting the broken and progress views first keeps a
            // recycled holder from showing the previous image or state.
            previewImage.setImageResource(0)
            progressView.show()
            // A path already recorded in loadedImages skips loading and shows brokenImage at once.
            // Otherwise the loader is given progressView and brokenImage, and its callback adds a
            // path to loadedImages.
            if (loadedImages.containsAny(src, high)) {
                progressView.hide()
                brokenImage.show()
            } else {
                previewImage.loadImageWithThumbnail(src, high, progressView, brokenImage) { loadedImages.add(it) }
            }
            selectedOverlay.showIf(isSelected)
        }
    }

    /**
     * Image row for the user's own message; it has the same preview handling as ReceivedImageVH
     * plus a tinted sync icon, and no sender name.
     */
    inner class SentImageVH(view: View) : RecyclerView.ViewHolder(view) {
        private val dateHeader: TextView = view.findViewById(R.id.dateHeader)
        private val previewImage: ImageView = view.findViewById(R.id.preview)
        private val brokenImage: View = view.findViewById(R.id.brokenImage)
        private val progressView: View = view.findViewById(R.id.progress)
        private val bodyView: TextView = view.findViewById(R.id.body)
        private val timestampView: TextView = view.findViewById(R.id.timestamp)
        private val stateIcon: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.state).apply { setTintRes(R.color.lightGrey) }
        private val selectedOverlay: View = view.findViewById(R.id.selectedOverlay)
        private val context = view.context

        fun bind(item: LiveTickerEntry, showDate: Boolean, isSelected: Boolean) {
            val imageSize = getImageSize(context)
            val date = item.timestampForChat.fromUtcToLocal()
            val syncStateIcon = when (item.isSynced) {
                true -> R.drawable.check
                else -> R.drawable.clock
            }
            val src = item.thumbPath
            val high = item.filePath
            dateHeader.text = date.toHumanReadable(false)
            dateHeader.showIf(showDate)
            bodyView.text = item.description
            bodyView.showIf(item.description.isBlank().not())
            previewImage.layoutParams.apply {
                height = imageSize
                width = imageSize
            }
            timestampView.text = date.convert(DisplayOption.ServerTime)
            stateIcon.setImageResource(syncStateIcon)
            previewImage.setImageResource(0)
            brokenImage.hide()
            progressView.show()
            // The same loadedImages rule applies as in ReceivedImageVH.
            if (loadedImages.containsAny(src, high)) {
                progressView.hide()
                brokenImage.show()
            } else {
                previewImage.loadImageWithThumbnail(src, high, progressView, brokenImage) { loadedImages.add(it) }
            }
            selectedOverlay.showIf(isSelected)
        }
    }
}
