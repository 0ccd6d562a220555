/*
 * Click listener that runs wipeQueuedFiles of the given AboutUI in the owner's lifecycle scope, so
 * the wipe is cancelled when that owner is destroyed.
 */
package de.velnenia.scaffolding.app.activity.about

import kotlinx.coroutines.launch
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import org.jetbrains.anko.AnkoContext

class WipeQueuedFilesClickListener(private val ctx: AnkoContext<*>, private val aboutUi: AboutUI) : View.OnClickListener {
    
    override fun onClick(v: View) {
        (ctx.owner as LifecycleOwner).lifecycleScope.launch {
            aboutUi.wipeQueuedFiles()
        }
    }
}
