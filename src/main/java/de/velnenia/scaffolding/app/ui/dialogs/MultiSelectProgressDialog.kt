/*
 * Shows a non-cancelable progress dialog that is driven by local broadcasts. Callers anywhere call
 * notifyProgress, and the receiver registered when the dialog appears reads the counts and redraws
 * the bar, percentage and count text. The dialog closes itself once progress reaches max, and
 * dismissing it unregisters the receiver and reports DialogResult.Dismissed.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.BroadcastReceiver
import android.content.IntentFilter
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.utilities.extensions.createBroadcastReceiver
import de.velnenia.scaffolding.app.utilities.extensions.getInt
import de.velnenia.scaffolding.app.utilities.extensions.intentOf
import de.velnenia.scaffolding.app.utilities.extensions.registerLocalReceiver
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.unregisterLocalReceiver
import de.velnenia.scaffolding.databinding.DialogHorizontalProgressBinding
import kotlin.properties.Delegates
import kotlin.math.roundToInt

object MultiSelectProgressDialog : RegularDialog<Nothing>() {

    // Reports progress to the shown dialog via a local broadcast.

    fun notifyProgress(progress: Int, max: Int) = VeroApp.sendLocalBroadcast(intentOf {
        // The action and both extra keys must match the IntentFilter and the getInt keys used in
        // show.
        action = "ProgressAction"
        putExtra("ExtraProgress", progress)
        putExtra("ExtraMax", max)
    })

    private fun updateProgress(binding: DialogHorizontalProgressBinding, progress: Int, max: Int) {
        // Taking at least 1 as divisor keeps a max of 0 from producing NaN, which roundToInt
        // rejects; for example, 3 of 8 gives 37.5 and rounds to 38.
        val percent = Math.max(1, max).let { progress * 1f / it * 100 }.roundToInt()
        binding.progressBar.max = max
        binding.progressBar.progress = progress
        binding.progressPercentage.text = R.string.percentage.s(percent)
        binding.progressCount.text = R.string.progressCount.s(progress, max)
    }

    override fun show(activity: FragmentActivity, onResult: (DialogResult<*>) -> Unit) {
        val binding = DialogHorizontalProgressBinding.inflate(activity.layoutInflater)
        // This is assigned only in the show listener, so the dismiss listener relies on the dialog
        // having been shown first.
        var progressObserver: BroadcastReceiver by Delegates.notNull()
        // The dialog starts at 0 of 0, which shows 0 percent.
        updateProgress(binding, 0, 0)
        binding.caption.setText(R.string.dialogMultiSelectProgressCaption)

        val dialog = MaterialDialog.Builder(activity)
                .title(R.string.dialogMultiSelectProgressTitle)
                .customView(binding.root, false)
                .cancelable(false)
                .dismissListener {
                    activity.unregisterLocalReceiver(progressObserver)
                    onResult(DialogResult.Dismissed)
                }
                .build()

        dialog.setOnShowListener {
            progressObserver = createBroadcastReceiver { _, intent ->
                val max = intent.getInt("ExtraMax")
                val progress = intent.getInt("ExtraProgress")
                updateProgress(binding, progress, max)

                // Any update with progress equal to max, including 0 of 0, closes the dialog and
                // so runs the dismiss listener.
                if (progress == max) {
                    dialog.dismiss()
                }
            }

            activity.registerLocalReceiver(progressObserver, IntentFilter("ProgressAction"))
        }

        dialog.show()
    }
}
