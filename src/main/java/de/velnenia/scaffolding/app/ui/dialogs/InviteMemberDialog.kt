/*
 * Builds and shares an invitation text: construction starts an asyn block that resolves the title
 * and explanation strings, fetches the current principal under runBlocking, composes the message
 * and shows it in a ShareTextDialog through uiThread.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.extensions.s
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.jetbrains.anko.uiThread

class InviteMemberDialog(ctx: Context) {
    init {
        asyn {
            val title = R.string.inviteMember.s()
            val explain = R.string.inviteMemberExplanation.s()
            // runBlocking bridges the suspending principal lookup into this block, which waits
            // until the principal is fetched.
            val content: String = runBlocking { buildInviteMessage(ctx, PrincipalEntry.fetchCurrentPrincipal()) }
            uiThread { ShareTextDialog(ctx, title, explain, content) }
        }
    }

    private fun buildInviteMessage(ctx: Context, principal: PrincipalEntry): String {
        // Plain concatenation, so for language "de" the link is externalUrl followed directly by
        // "de/join/<principal>/scafforga".
        val inviteUrl = principal.externalUrl + Locale.getDefault().language + "/join/" + principal.principal + "/scafforga"
        val playStore = "https://play.google.com/store/apps/details?id=scafforga"
        return R.string.inviteMemberBody.s(ctx, playStore, inviteUrl)
    }
}
