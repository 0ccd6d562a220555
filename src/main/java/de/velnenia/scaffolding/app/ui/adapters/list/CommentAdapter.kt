package de.velnenia.scaffolding.app.ui.adapters.list

import android.app.Activity
import android.text.InputType
import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CommentEntry
import de.velnenia.scaffolding.app.database.CommentResourceType
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.SyncStatus
import de.velnenia.scaffolding.app.network.syncCommentsForFile
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.dialogs.CommentResult
import de.velnenia.scaffolding.app.ui.dialogs.ModifyCommentDialog
import de.velnenia.scaffolding.app.utilities.ProfilePictureAdapter
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust
import de.velnenia.scaffolding.app.utilities.extensions.flashBackground
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.indexOfFirstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.scrollToPos
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.app.utilities.extensions.update
import de.velnenia.scaffolding.app.utilities.view.CommentsBottomSheet
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.uiThread
import net.danlew.android.joda.DateUtils

class CommentAdapter(act: Activity, comments: List<CommentEntry> = listOf(),
                     val bottomSheet: CommentsBottomSheet? = null,
                     private val commentType: CommentResourceType = CommentResourceType.Files,
                     private val scrollListener: ((itemPos: Int) -> Unit)? = null)
    : ProfilePictureAdapter<AvatarTripleLineCommentVH>(comments.map { it.createdBy }) {

    private val activity = act
    private val comments = buildThreadOrder(comments)
    private val employeeCache = mutableMapOf<Long, String>()

    private var animateItemIdValue: Long? = null
    var animateItemId: Long?
        get() = animateItemIdValue
        set(value) { animateItemIdValue = value }

    override fun getItemCount() = comments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AvatarTripleLineCommentVH(LayoutInflater.from(context)
            .inflate(R.layout.avatar_triple_line_comment, parent, false))

    override fun onBindViewHolder(holder: AvatarTripleLineCommentVH, position: Int) {
        val comment = comments[position]
        val userName = getCachedUserName(comment.createdBy)

        bindCommentViews(holder, this, comment)
        bindSyncIcon(holder, comment)
        bindLikeVisibility(holder, comment)
        bindLongClick(holder, this, comment)
        holder.name.text = userName
        holder.comment.text = comment.text

        forceLoadPicture(comment.createdBy, holder.avatar, holder.avatarIcon)
    }

    override fun onViewAttachedToWindow(holder: AvatarTripleLineCommentVH) {
        super.onViewAttachedToWindow(holder)

        if(animateItemId != null) {
            // -1 means the holder has no adapter position yet, so it cannot be matched to a
            // comment.
            val itemPos = recyclerView.getChildAdapterPosition(holder.root)
            if(itemPos != RecyclerView.NO_POSITION) {
                val comment = comments[itemPos]

                // If the newly added comment is attached, flash it
                if(animateItemId == comment.id) {
                    holder.itemView.flashBackground(R.color.primary, 1)
                    // Cleared after the first flash so a rebind of the same comment does not flash
                    // again.
                    animateItemId = null
                }
            }
        }
    }

    // Returns the inserted position, or -1 when the comment is already shown; syncAndUpdateForFid
    // treats -1 as nothing to mark.
    private fun insertComment(parentId: Long, newComment: CommentEntry): Int {
        // Avoid duplicate comments
        if(comments.contains(newComment)) return -1

        // Find last comment with this parent
        val comment = comments.indexOfLast { it.parentId == parentId }

        // With no existing replies, the reply goes right below its parent. Example: parent at 3
        // with replies at 4 and 5 gives 6; parent at 3 with no replies gives 4.
        val insertAt = if(comment == -1) {
            // None found! Insert as reply below parent
            comments.indexOfFirst { it.id == parentId } + 1
        } else {
            // Insert as reply to last comment with this parent
            comment + 1
        }

        // Inserting at the exact notified position keeps the RecyclerView's positions in line with
        // this list.
        comments.add(insertAt, newComment)
        notifyItemInserted(insertAt)
        scrollToItem(insertAt)

        return insertAt
    }

    // Removes the comment and its direct replies. The notified range assumes those replies sit
    // right after index, which buildThreadOrder and insertComment keep true.
    private fun removeComment(comment: CommentEntry, index: Int) {
        val cId = comment.id
        val oldSize = comments.size
        comments.removeAll { it.id == cId || it.parentId == cId }

        // The replies directly below the comment are gone as well
        notifyItemRangeRemoved(index, oldSize - comments.size)
        scrollToItem(index)
    }

    private fun updateComment(comment: CommentEntry) {
        val cId = comment.id
        val index = comments.indexOfFirst { it.id == cId }

        comments[index] = comment

        notifyItemChanged(index)
        scrollToItem(index)
    }

    // Each employee name is read from Realm once per adapter; later binds reuse the cached name.
    private fun getCachedUserName(id: Long): String = employeeCache.getOrPut(id) {
        Realm.getDefaultInstance().use { realm ->
            EmployeeEntry.fetchNameSafe(id, realm)
        }
    }

    private fun scrollToItem(pos: Int) {
        // Every structural change scrolls to the affected item so the user sees it.
        recyclerView.scrollToPos(pos, 0)

        // In case we have to do something on scroll
        scrollListener?.invoke(pos)
    }

    // MARK: - BIND VIEWS
    private fun bindSyncIcon(rootView: AvatarTripleLineCommentVH, comment: CommentEntry) {
        // A 0 resource shows no icon; unsynced comments show a clock.
        val res = if (comment.syncStatus == SyncStatus.Synced) 0 else R.drawable.clock

        rootView.state.imageResource = res
    }

    private fun bindLikeVisibility(rootView: AvatarTripleLineCommentVH, comment: CommentEntry) {
        if(comment.isThumbsUp) {
            rootView.likeState.show()
            rootView.comment.hide()
        } else {
            rootView.likeState.hide()
            rootView.comment.show()
        }
    }

    private fun bindLongClick(rootView: AvatarTripleLineCommentVH, adapter: CommentAdapter, comment: CommentEntry) {
        // Only the author of a comment can edit or delete it.
        if(comment.createdBy == Prefs.pnr) {
            rootView.itemView.setOnLongClickListener {
                // Read when the long click happens, so a delete uses the item's position at that
                // moment, not when the view was bound.
                val adapterPosition = rootView.adapterPosition
                ModifyCommentDialog(comment, adapter.activity, commentType) { result ->
                    when (result) {
                        is CommentResult.EditSuccess -> adapter.updateComment(result.modifiedComment)
                        is CommentResult.DeleteSuccess -> adapter.removeComment(comment, adapterPosition)
                        else -> {}
                    }
                }

                true
            }
        } else {
            // Views are recycled, so a holder that was long-clickable for the user's own comment
            // must be reset here.
            rootView.itemView.isLongClickable = false
        }
    }

    private fun bindCommentViews(rootView: AvatarTripleLineCommentVH, adapter: CommentAdapter, comment: CommentEntry) {
        // Indent replies, top level comments stay at the left edge
        rootView.root.apply {
            // Replies are indented by 32dp. This is set on every bind because recycled views keep
            // their old margin.
            val margin = context.dip(if (comment.isTopLevelComment) 0 else 32)
            (layoutParams as RecyclerView.LayoutParams).leftMargin = margin
        }

        // Show actions for top level comments (aka "real comments")
        if(comment.isTopLevelComment) {
            // Show the time passed since the comment was updated
            rootView.info.text = if (comment.isEdited) {
                "${s(R.string.doReply)} • ${s(R.string.edited)} • ${formatTimestamp(adapter, comment.editedOn)}"
            } else {
                "${s(R.string.doReply)} • ${formatTimestamp(adapter, comment.createdOn)}"
            }

            rootView.itemView.makeClickableWithRipple {
                // Fix thumbsup
                val text = comment.text.replace(":thumbsup:", "\uD83D\uDC4D")

                MaterialDialog.Builder(adapter.context)
                        .title(s(R.string.doReply))
                        .content(text)
                        .alwaysCallInputCallback()
                        .negativeText(R.string.cancel)
                        .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                        .onPositive_(R.string.doReply) { dialog ->
                            val targetId = comment.targetId
                            // The positive button is only enabled for non-blank input, so the
                            // input field exists and holds text here.
                            val input = dialog.inputEditText!!.text()

                            // The comment that's being replied to
                            val fid = comment.id

                            // fid is the parent of the new reply; targetId is used for the sync.
                            postReply(adapter, fid, targetId, input)
                        }
                        .input(s(R.string.reply), "") { modal, input ->
                            // Only allow replying with some text
                            modal.getActionButton(DialogAction.POSITIVE).isEnabled = input.isNotBlank()
                        }
                        .show()
            }
        } else {
            // Replies can't be replied to
            rootView.itemView.setOnClickListener(null)
            rootView.itemView.isClickable = false

            // Replies show no reply action, only the edit marker and the time.
            rootView.info.text = if (comment.isEdited) {
                "${s(R.string.edited)} • ${formatTimestamp(adapter, comment.editedOn)}"
            } else {
                formatTimestamp(adapter, comment.createdOn)
            }
        }
    }

    private fun postReply(adapter: CommentAdapter, fid: Long, targetId: Long, input: String) {
        adapter.asyn {
            // Create the reply comment
            val comment = CommentEntry.generateComment(targetId, input, fid, commentType)

            uiThread {
                // Add it to the list for UI
                val index = adapter.insertComment(fid, comment)

                asyn {
                    // Blocks this background task until the sync finishes, so the suspend function
                    // can be called from non-coroutine code.
                    runBlocking { adapter.syncAndUpdateForFid(targetId, index) }
                }
            }
        }
    }


    private fun formatTimestamp(adapter: CommentAdapter, serverTimestamp: String) =
            DateUtils.getRelativeTimeSpanString(adapter.context, serverTimestamp.fromServerDateTimeRobust()).toString()

    // Flattens comments into display order: top-level comments oldest first, each followed by its
    // direct replies oldest first. Replies whose parent is not in the list, and replies to
    // replies, are dropped here.
    private fun buildThreadOrder(org: List<CommentEntry>): MutableList<CommentEntry> {
        val threads = mutableListOf<CommentEntry>()

        // Sort the comments so it begins at the top, and then
        // works it's way down again, creating a "real" thread

        // Get top level comments
       val topLevelComments = org.filter { it.isTopLevelComment }.sortedBy { it.createdOn }

        // Create a map with each top level comment and its replies
       val threadedComments = topLevelComments.associateWith { topLevelComment ->
           org.filter { it.parentId == topLevelComment.id }.sortedBy { it.createdOn }
       }

        // Finally recreate the thread order
        threadedComments.forEach { (topLevelComment, replies) ->
            threads.add(topLevelComment)
            threads.addAll(replies)
        }
        return threads
    }

    // Runs on the context from Dispatchers.Main. With a bottom sheet the whole sheet is refreshed from the
    // sync result; otherwise only the entry at index is marked synced once the sync callback runs.
    suspend fun syncAndUpdateForFid(fid: Long, index: Int = -1) =
        withContext(Dispatchers.Main) {
        if (bottomSheet != null) {
            // Normal full sync and update (existing comments etc.)
            val comments = syncCommentsForFile(fid, commentType)

            bottomSheet.update(comments)
        } else {
            // Sync and mark the comment at index as synced
            syncCommentsForFile(fid, commentType) {
                // Index -1 means the reply was a duplicate, so there is no entry to mark.
                if(index != -1) {
                    // The index was taken when the reply was inserted; inserts or removals since
                    // then shift positions.
                    comments[index].syncStatus = SyncStatus.Synced

                    // Modify the entry directly instead of updating the whole list
                    notifyItemChanged(index)
                    scrollToItem(index)
                }
            }
        }
    }

    // Appended at the end because a new top-level comment is the newest and buildThreadOrder sorts
    // top-level comments oldest first.
    fun addTopLevelComment(wrappedComment: CommentEntry) {
        // Avoid duplicate comments
        if(comments.contains(wrappedComment)) return

        comments.add(wrappedComment)
        notifyItemInserted(comments.lastIndex)

        scrollToItem(comments.lastIndex)
    }

    // Incoming comments come first, so distinct() keeps the incoming copy when both are equal.
    // Comments that are equal but differ in a field appear twice.
    fun updateComments(comments: List<CommentEntry>, scrollToId: Long? = null) {
        // Merge the new comments with the shown ones, without duplicates
        val updatedList = buildThreadOrder((comments + this.comments).distinct())

        // The actual list we show in the UI
        this.comments.update(updatedList)

        // Just update everything, no need for fancy ranges
        notifyDataSetChanged()

        // If null or not found
        val scrollToPos = this.comments.indexOfFirstOrNull { it.id == scrollToId} ?: this.comments.lastIndex

        // Scroll to the requested comment, or the last one
        scrollToItem(scrollToPos)
    }
}
