/*
 * Prepares an employee invitation text and offers it for sharing. The init block fetches the
 * current principal and builds the text with buildInviteText. It then opens a ShareTextDialog with
 * that text on the UI thread.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.extensions.s
import kotlinx.coroutines.runBlocking
import org.jetbrains.anko.uiThread
import java.util.Locale

class InviteEmployeeDialog(ctx: Context, employee: EmployeeEntry) {
    init {
        asyn {
            val title = R.string.inviteMember.s()
            val message = R.string.inviteMemberExplanation.s()

            // runBlocking waits for the suspending principal fetch, so the text is ready before
            // the UI step.
            val text = runBlocking {
                buildInviteText(
                    employee,
                    ctx,
                    PrincipalEntry.fetchCurrentPrincipal()
                )
            }

            uiThread {
                ShareTextDialog(ctx, title, message, text)
            }
        }
    }

    companion object {
        internal fun buildInviteText(
            employee: EmployeeEntry,
            ctx: Context,
            principal: PrincipalEntry
        ): String {
            // No separator is inserted after externalUrl, so it must end with a slash. For
            // example, externalUrl "E/", language "de", principal "P" and token "T" give
            // "E/de/join/P/exampleapp/T".
            val url = with(principal) {
                "$externalUrl${Locale.getDefault().language}/join/${principal.principal}/exampleapp/${employee.registerToken}"
            }
            val firebaseLink =
                "https://play.google.com/store/apps/details?id=" + "exampleapp"
            return R.string.inviteEmployeeBody.s(ctx, firebaseLink, url)
        }
    }
}
