/*
 * Ties a comment list, a text field and a send button to one target id and comment type. The
 * constructor attaches a CommentAdapter to the RecyclerView. After addTextChangeListener is
 * called, the button works only for non-blank text, and sending adds the comment locally before
 * syncing in the background. downloadAndShowComment fetches comments off the main thread, then
 * fills the list on the UI thread.
 */
package de.velnenia.scaffolding.app.utilities.view

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.app.database.CommentEntry
import de.velnenia.scaffolding.app.database.CommentResourceType
import de.velnenia.scaffolding.app.network.syncCommentsForFile
import de.velnenia.scaffolding.app.ui.adapters.list.CommentAdapter
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.extensions.onTextChanged
import de.velnenia.scaffolding.app.utilities.extensions.scrollToBottom
import de.velnenia.scaffolding.app.utilities.extensions.setTintRes
import de.velnenia.scaffolding.app.utilities.hideSoftKeyboard
import kotlinx.coroutines.runBlocking
import org.jetbrains.anko.uiThread

class CommentViews(val root: ConstraintLayout, private val commentRecyclerView: RecyclerView, private val chatEditText: EditText, private val sendButton: ImageView, private val fid: Long, val commentType: CommentResourceType, val act: Activity) {
    private val adapter = CommentAdapter(act, commentType = commentType)

    init {
        commentRecyclerView.adapter = adapter
    }

    private fun onSend(input: String) {
        val comment = CommentEntry.generateComment(targetId = fid, content = input, type = commentType)
        adapter.addTopLevelComment(comment)
        asyn {
            // runBlocking waits for the suspending sync inside the background task; the position
            // passed is the adapter's last index after the local add.
            runBlocking { adapter.syncAndUpdateForFid(fid, adapter.itemCount - 1) }
        }
    }

    fun addTextChangeListener() {
        chatEditText.onTextChanged { input ->
            with(sendButton) {
                if (input.isBlank()) {
                    setTintRes(de.velnenia.scaffolding.R.color.disabled_color)
                    // Blank or whitespace-only input greys the button and turns off clicks.
                    isClickable = false
                } else {
                    setTintRes(de.velnenia.scaffolding.R.color.primary)
                    // Each non-blank change passes a new handler that captures that change's
                    // input.
                    makeClickableWithRipple() {
                        hideSoftKeyboard()
                        chatEditText.setText("")
                        // input is the captured value, so clearing the field just before does not
                        // empty what is sent.
                        onSend(input)
                    }
                }
            }
        }
    }

    fun downloadAndShowComment() {
        asyn {
            val comments = runBlocking { syncCommentsForFile(fid, commentType) }
            uiThread {
                adapter.updateComments(comments)
                commentRecyclerView.scrollToBottom()
            }
        }
    }
}
