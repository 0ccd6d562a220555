/*
 * Builds a localized title, a body and a share text that holds a recommendation link, then hands
 * them to ShareTextDialog from init.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.s

class RecommendDialog(ctx: Context) {
    init {
        val title = R.string.recommendTitle.s("ScaffOrga")
        val message = R.string.recommendBody.s()
        val shareText = getShareText()

        ShareTextDialog(ctx, title, message, shareText)
    }

    private fun getShareText(): String {
        val link = "https://share.appvendor.example/index.php/recommend?android=" + "de.scaffolding.app"
        return R.string.recommendShareText.s("ScaffOrga", link)
    }
}
