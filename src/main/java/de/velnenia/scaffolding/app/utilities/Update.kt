package de.velnenia.scaffolding.app.utilities

import android.content.Context
import android.content.Intent
import android.net.Uri

class Update {
    companion object {
        /**
         * Opens the market: link when isGooglePlayStoreAvailable says the store is there;
         * otherwise opens the same app page over https in a browser.
         */
        fun getToPlayStoreIntent(ctx: Context) =
                Intent(Intent.ACTION_VIEW, Uri.parse((if(isGooglePlayStoreAvailable(ctx)) "market://details?id="
                else "https://play.google.com/store/apps/details?id=") + "de.scaffolding.app"))
    }
}
