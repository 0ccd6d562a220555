/*
 * Drives a bottom sheet that lists the comments for one file id and lets the user post new ones.
 * Construction attaches the adapter and wires the peek toggle, the sheet-state callback, the input
 * watcher and touch handling. loadComments fetches comments, optionally through a per-id cache, on
 * a background task and passes them to update on the UI thread. update switches between the list
 * and a placeholder and refreshes the count text. Callers learn about new comments and sheet state
 * changes only through the two lambdas.
 */
package de.velnenia.scaffolding.app.utilities.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CommentEntry
import de.velnenia.scaffolding.app.network.syncCommentsForFile
import de.velnenia.scaffolding.app.ui.adapters.list.CommentAdapter
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.hideSoftKeyboard
import de.velnenia.scaffolding.app.utilities.extensions.getDp
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.loadVectorDrawable
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.app.utilities.extensions.onTextChanged
import de.velnenia.scaffolding.app.utilities.extensions.quantityString
import de.velnenia.scaffolding.app.utilities.extensions.setBottomSheetCallback
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.toggleState
import de.velnenia.scaffolding.databinding.BottomSheetCommentsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.jetbrains.anko.uiThread
import timber.log.Timber

data class CommentsBottomSheet(val act: AppCompatActivity,
                               val binding: BottomSheetCommentsBinding,
                               val fid: Long,
                               val commentId: Long?,
                               private val onNewComment: (Int) -> Unit,
                               private val onBottomSheetToggled: (Int) -> Unit) {
    companion object {
        /**
         * The callbacks default to no-ops, and onCommentsChanged is passed on as the constructor's
         * onNewComment.
         */
        fun create(act: AppCompatActivity,
                   binding: BottomSheetCommentsBinding,
                   fid: Long,
                   commentId: Long?,
                   onCommentsChanged: (Int) -> Unit = { /* NOOP */ },
                   onBottomSheetToggled: (Int) -> Unit = { /* NOOP */ }): CommentsBottomSheet {
            return CommentsBottomSheet(act, binding, fid, commentId, onCommentsChanged, onBottomSheetToggled)
        }

        private suspend fun fetchCommentsCached(cache: MutableMap<Long, List<CommentEntry>>,
                                                fid: Long): List<CommentEntry> {
            // A key already in the map is served from it, and the null branch throws instead of
            // refetching. Only a missing key calls syncCommentsForFile, and its result is stored,
            // so a second load for the same fid with the same map skips the sync call.
            return if (cache.containsKey(fid)) cache[fid] ?: throw IllegalStateException("Caching failure for $fid")
            else syncCommentsForFile(fid).also {
                cache[fid] = it
            }
        }

        /**
         * Interception is disallowed on every event but released only on ACTION_UP. ACTION_MASK
         * strips the pointer-index bits so multi-touch actions compare correctly. Returning false
         * lets the input still handle the touch itself.
         */
        private fun onInputTouch(sheet: CommentsBottomSheet, view: View, event: MotionEvent): Boolean {
            // Keep the parent from stealing touch events while the input is being touched
            sheet.binding.root.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action.and(MotionEvent.ACTION_MASK)) {
                MotionEvent.ACTION_UP -> sheet.binding.root.parent.requestDisallowInterceptTouchEvent(false)
            }

            return false
        }

        /**
         * launchWhenCreated runs the block only while the activity is at least CREATED. The
         * comment is generated and the adapter synced for the fid off the main dispatcher. After
         * that, the placeholder is hidden, the comment is inserted at the top and the list is
         * shown on Main.
         */
        private fun sendComment(sheet: CommentsBottomSheet, content: String) {
            sheet.act.lifecycleScope.launchWhenCreated {
                val comment = CommentEntry.generateComment(sheet.fid, content)
                sheet.commentAdapter.syncAndUpdateForFid(sheet.fid)
                withContext(Dispatchers.Main) {
                    sheet.binding.placeholder.hide()
                    sheet.commentAdapter.addTopLevelComment(comment)
                    sheet.binding.recyclerView.show()
                }
            }
        }
    }

    val behavior: BottomSheetBehavior<LinearLayout> by lazy {
        BottomSheetBehavior.from(binding.bottomSheetLayout)
    }

    /**
     * Each position the adapter reports is forwarded to onNewComment, and then the count text is
     * recomputed from the adapter's current item count.
     */
    private val commentAdapter = CommentAdapter(act = act, bottomSheet = this, scrollListener = { position ->
        onNewComment(position)
        updateCommentCount()
    })

    /**
     * The adapter is attached first, so updateCommentCount finds it through the recycler view. The
     * setup calls after it each touch separate views.
     */
    init {
        with(binding.recyclerView) {
            adapter = commentAdapter
        }

        setupPeekClick()
        setupBehavior()
        setupInputLayout()
        setupTouchListener()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        binding.inputText.setOnTouchListener { view, motionEvent ->
            onInputTouch(this, view, motionEvent)
        }
    }

    private fun setupBehavior() = with(behavior) {
        // 56 dp is converted to pixels, and when collapsed only the peek row stays visible.
        peekHeight = getDp(56)
        state = BottomSheetBehavior.STATE_COLLAPSED

        setBottomSheetCallback(
                onStateChanged = { _: View, newState: Int ->
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            binding.collapse.loadVectorDrawable(R.drawable.chevron_down, tintRes = R.color.secondaryText)
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            binding.collapse.loadVectorDrawable(R.drawable.chevron_up, tintRes = R.color.secondaryText)
                        }
                    }
                    onBottomSheetToggled(newState)
                }
        )
    }

    private fun setupInputLayout() = with(binding.inputText) {
        // Blank input greys the send icon and turns clicks off. Non-blank input re-tints it and
        // registers the click handler again on each change, so the handler captures the latest
        // text. The handler hides the keyboard, clears the field and sends the trimmed text.
        onTextChanged { input ->
            if (input.isBlank()) {
                with(binding.sendComment) {
                    loadVectorDrawable(R.drawable.send, tintRes = R.color.disabled_color)
                    isClickable = false
                }
            } else {
                with(binding.sendComment) {
                    loadVectorDrawable(R.drawable.send, tintRes = R.color.primary)

                    makeClickableWithRipple {
                        act.hideSoftKeyboard()
                        binding.inputText.setText("")
                        sendComment(this@CommentsBottomSheet, input.trim())
                    }
                }
            }
        }
    }

    private fun setupPeekClick() {
        binding.peekLayout.setOnClickListener {
            behavior.toggleState()
        }
    }

    private fun updateCommentCount() {
        // The count is read from the recycler view's adapter, with 0 if none is attached, and
        // chooses the plural form.
        binding.peekText.text = quantityString(R.plurals.numberOfComments, binding.recyclerView.adapter?.itemCount ?: 0)
    }

    /**
     * The default cache is a fresh empty map per call, so results are reused only when the caller
     * passes the same map each time. runBlocking holds the asyn worker thread until the fetch
     * finishes. update then receives the constructor's commentId.
     */
    fun loadComments(fid: Long, cache: MutableMap<Long, List<CommentEntry>> = mutableMapOf()) {
        asyn {
            val comments = runBlocking {
                fetchCommentsCached(cache, fid)
            }
            Timber.d("Fetched ${comments.size}comments for $fid")
            uiThread {
                update(comments, commentId)
            }
        }
    }

    /**
     * An empty list only swaps to the placeholder and leaves the adapter's contents untouched. A
     * non-empty list sets the item to animate and replaces the comments. The count is refreshed in
     * both cases.
     */
    fun update(comments: List<CommentEntry>, commentId: Long? = null) {
        if (comments.isEmpty()) {
            binding.recyclerView.hide()
            binding.placeholder.show()
        } else {
            binding.placeholder.hide()
            commentAdapter.animateItemId = commentId
            commentAdapter.updateComments(comments, commentId)
            binding.recyclerView.show()
        }

        updateCommentCount()
    }

    fun hide() = binding.root.hide()
    fun show() = binding.root.show()
}
