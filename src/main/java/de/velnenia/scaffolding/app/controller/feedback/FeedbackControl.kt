package de.velnenia.scaffolding.app.controller.feedback

import com.afollestad.materialdialogs.MaterialDialog
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonObject
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.ui.feedback.FeedbackDetailUi
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.text
import org.jetbrains.anko.uiThread
import android.widget.Toast

/**
 * Posts the text of the message field as a comment on this feedback entry, then clears the field
 * and reloads the comment list; on failure the typed text stays in place.
 */
fun FeedbackDetailUi.postText() {
    val uiContext = this.act

    //Show dialog that the comment is being posted
    val sendingMessage =
        MaterialDialog.Builder(uiContext).content(R.string.sendingMessage).progress(true, 0).cancelable(false).show()

    // The request runs off the main thread; every view change below goes through uiThread.
    asyn {

        //We need the project id for the API
        val params = 25.let {
            // The body is JSON with the comment text, the project id and this entry's id as "iid".
            jsonObject(
                "comment" to message.text(),
                "project_id" to it,
                "iid" to id
            )
        }

        // Success needs both a successful status and a JSON body that parsed; a 2xx reply with an
        // unparseable body still shows the network error.
        val (_, response, result) = Fuel
            .post("feedbacks/comments")
            .body(params)
            .responseJson()

        uiThread {

            //Dismiss dialog…
            sendingMessage.dismiss()


            //If successful, update UI, else show network error
            if (response.isSuccessful && result is Result.Success) {
                //Clear the edittext as soon as the message has been sent and show the
                //sending message progress bar…
                message.setText("")
                // The progress bar stays up and the input row stays hidden until updateUi redraws
                // the list.
                preload.show()
                messageLayout.hide()
                //Clear the layout where the comments are shown to prevent duplicates
                commentLayout.removeAllViews()
                //…And check if the new message was retrieved
                updateUi()
            } else {
                // Uses act, the same activity that uiContext holds.
                Toast.makeText(act, R.string.networkError, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
