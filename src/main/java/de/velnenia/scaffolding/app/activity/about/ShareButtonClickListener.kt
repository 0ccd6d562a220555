/*
 * Click listener that starts ShareActivity from the activity_ stored on the given AboutUI, which
 * must already be set when the click happens.
 */
package de.velnenia.scaffolding.app.activity.about

import android.content.Intent
import android.view.View
import de.velnenia.scaffolding.app.ui.share.view.ShareActivity

class ShareButtonClickListener(private val aboutUi: AboutUI) : View.OnClickListener {
    
    override fun onClick(v: View) {
        val intent = Intent(aboutUi.activity_, ShareActivity::class.java)
        aboutUi.activity_.startActivity(intent)
    }
}
