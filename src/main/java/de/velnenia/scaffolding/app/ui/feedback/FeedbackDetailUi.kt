package de.velnenia.scaffolding.app.ui.feedback

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.controller.feedback.postText
import de.velnenia.scaffolding.app.database.FeedbackCommentEntry
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import kotlinx.coroutines.launch
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.button
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * The comments of one feedback issue, with a field to post a new comment (see postText).
 */
class FeedbackDetailUi(val id: Long) : UI() {

    lateinit var preload: View
    lateinit var commentLayout: LinearLayout
    lateinit var messageLayout: View
    lateinit var message: EditText

    override fun createView(ui: AnkoContext<MainActivity>): View {
        val view = ui.verticalLayout {
            preload = progressBar { isIndeterminate = true }
            scrollView {
                commentLayout = verticalLayout { }
            }.lparams(matchParent, 0) { weight = 1f }
            messageLayout = linearLayout {
                message = ankoView({ EditText(it) }, 0) { setHint(R.string.feedback) }.lparams(0, wrapContent) { weight = 1f }
                button { setText(android.R.string.ok); setOnClickListener { postText() } }
            }
        }
        ui.setToolbarTitle(R.string.feedback)
        return view
    }

    override fun onViewCreated(act: MainActivity, savedInstanceState: Bundle?) {
        super.onViewCreated(act, savedInstanceState)
        updateUi()
    }

    /**
     * Loads the comments and lists them; the input row shows again once they are loaded.
     */
    fun updateUi() {
        act.lifecycleScope.launch {
            val (_, response, result) = Fuel.get("feedbacks/comments", listOf("iid" to id)).awaitJson()
            preload.hide()
            messageLayout.show()
            if (response.isSuccessful && result is Result.Success) {
                FeedbackCommentEntry.fromJson(result.value).forEach { comment ->
                    commentLayout.textView("${comment.author} (${comment.date})\n${comment.text}")
                }
            } else {
                commentLayout.textView { setText(R.string.networkError) }
            }
        }
    }
}
