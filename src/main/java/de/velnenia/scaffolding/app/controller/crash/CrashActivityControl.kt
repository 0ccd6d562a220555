/*
 * Sends a crash report from the custom crash activity to a feedback endpoint. reportCrash shows a
 * progress dialog and warns about a vague description. In a background block it then posts a JSON
 * body with a title and a description to Prefs.feedbackUrl followed by "feedbacks". The title
 * comes from the user's text, or from the stack trace when that text is blank, and the description
 * wraps the activity's errorMessage in a fenced code block. The outcome comes back on the UI
 * thread as a toast and a call to done.
 */
package de.velnenia.scaffolding.app.controller.crash

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonObject
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.customerror.OwnCustomCrashActivity
import de.velnenia.scaffolding.app.utilities.SemanticResult
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import org.jetbrains.anko.longToast
import org.jetbrains.anko.toast
import org.jetbrains.anko.uiThread

fun OwnCustomCrashActivity.reportCrash(desc: String, stackTrace: String?, done: (SemanticResult) -> Unit) {
    val progress = createProgressDialog(string(R.string.crashIsBeingReported), this)
    // The check only shows a hint; the report is sent whatever it finds.
    checkBadCrashDescription(desc)
    asyn {
        val json = jsonObject(
            "title" to buildTitle(desc, stackTrace),
            "description" to buildDescription(desc),
            "platform" to "Android"
        )

        val (_, response, result) = Fuel.post("${Prefs.feedbackUrl}feedbacks").body(json).response()
        progress.dismiss()
        uiThread {
            // Both the HTTP status and Fuel's Result must succeed; otherwise the caller gets
            // Failure.
            if (response.isSuccessful && result is Result.Success) {
                toast(R.string.reportedCrash)
                done(SemanticResult.Success)
            } else {
                toast(R.string.networkError)
                done(SemanticResult.Failure)
            }
        }
    }
}

// Without a description the title is taken from the first "Caused by:" line, or else from the first line of the error.
private fun buildTitle(desc: String, errorDetails: String?): String {
    return if (desc.isBlank() && errorDetails != null) {
        var intro = "App crashed by "
        var takenTitleDetails = ""
        val causedBy = errorDetails.indexOf("Caused by:")
        // With no cause line, a first line of "java.lang.IllegalStateException: boom" gives "App
        // crashed by java.lang.IllegalStateException: boom", cut to 50 chars.
        if (causedBy == -1) takenTitleDetails = errorDetails.split("\n")[0].take(50)
        else {
            // Takes the cause line up to its newline, or to the end of the text when it is the
            // last line.
            takenTitleDetails = errorDetails.substring(causedBy, errorDetails.indexOf("\n", startIndex = causedBy).let { if (it == -1) errorDetails.length else it })
            // Lowercases the leading "C", so "Caused by: X" yields "App crash caused by: X".
            takenTitleDetails = takenTitleDetails.substring(0, 1).lowercase(java.util.Locale.getDefault()) + takenTitleDetails.substring(1)
            intro = "App crash "
        }
        "$intro$takenTitleDetails"
    } else {
        // A description of 50 chars or fewer is used whole, and a longer one is cut to 50 and gets
        // "...". A blank description with no stack trace also lands here.
        if (desc.take(50).length == desc.length) "App crash: ${desc.take(50)}" else "App crash: ${desc.take(50)}..."
    }
}

/**
 * A blank description sends only the formatted error.
 */
private fun OwnCustomCrashActivity.buildDescription(desc: String) =
    if (desc.isBlank()) formatErrorMessage() else "$desc\n\n${formatErrorMessage()}"

private fun OwnCustomCrashActivity.formatErrorMessage() = "```\n\n${errorMessage.trim()}\n\n```\n\n"

// Shows a hint when the description contains any of the listed low-effort phrases.
private fun OwnCustomCrashActivity.checkBadCrashDescription(desc: String) {
    val evilWords = listOf(
        Regex("\\d+"),
        Regex("\\?"),
        Regex("stürzt ab"),
        Regex("absturz"),
        Regex("crash"),
        Regex("guten morgen"),
        Regex("text"),
        Regex("wieder"),
        Regex("gestern auch"),
        Regex("wieder absturz"),
        Regex("immer Absurz"),
        Regex("immer absturz"),
        Regex("absurz ohne grund")
    )

    var evilWordsDetected = false
    for (regex in evilWords) {
        // The description is lowercased before matching, and the loop stops at the first hit.
        if (regex.containsMatchIn(desc.lowercase(java.util.Locale.getDefault()))) {
            evilWordsDetected = true
            break
        }
    }

    if (evilWordsDetected) longToast(R.string.thanksForBadCrashDescription)
}
