/*
 * Shows a confirmation dialog that asks whether to end the day for a crew and lists its members by
 * pnr. show inflates the list layout and sets up a builder with yes, no and cancel buttons.
 * prepare builds the dialog, starts loading the members and returns it, and show displays it at
 * once. The list is filled in later, on the UI thread, once loading ends. Yes runs onEndDay, no
 * runs onCrewLeave, and cancel has no callback here.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.app.Activity
import android.view.LayoutInflater
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.ui.adapters.list.MemberAdapter
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.stringFor
import de.velnenia.scaffolding.app.utilities.views.MeasureLayoutManager
import de.velnenia.scaffolding.databinding.DialogRecyclerviewBinding
import kotlinx.coroutines.runBlocking

object CrewLeaveDialog {

    // Loads the crew members in the background and fills the dialog's list on the UI thread.
    private fun prepare(
        builder: MaterialDialog.Builder,
        activity: Activity,
        pnrs: List<Long>,
        binding: DialogRecyclerviewBinding
    ): MaterialDialog {
        val dialog = builder.build()
        // The dialog is built first so the load can start on it and it can be returned right away.
        dialog.asyn {
            // runBlocking holds this background block until the fetch ends, so list is a plain
            // value.
            val list = runBlocking {
                EmployeeEntry.fetchByPnrsSafeAwait(pnrs)
            }
            // The block runs off the UI thread, so all view changes are posted back to it.
            activity.runOnUiThread {
                binding.members.apply {
                    layoutManager = MeasureLayoutManager(dialog.context).apply {
                        setChildSize()
                    }
                    adapter = MemberAdapter(list)
                }
            }
        }
        return dialog
    }

    fun show(
        pnrs: List<Long>,
        activity: Activity,
        onEndDay: () -> Unit,
        onCrewLeave: () -> Unit
    ) {
        // The list layout is passed to customView with false, so it is not wrapped in a scroll
        // view.
        val binding = DialogRecyclerviewBinding.inflate(LayoutInflater.from(activity))
        val builder = MaterialDialog.Builder(activity)
            .title(stringFor(R.string.endDayFor, activity))
            .positiveText(R.string.yes)
            .neutralText(R.string.cancel)
            .negativeText(R.string.no)
            .customView(binding.root, false)
            .onPositive_ { onEndDay() }
            .onNegative_ { onCrewLeave() }
        // The dialog shows before the members have loaded.
        prepare(builder, activity, pnrs, binding).show()
    }

}
