/*
 * Loads all tasks on a background thread, turns each one into a filterable text row, then opens a
 * dialog on the UI thread. Typing in the dialog filters the rows, and tapping a row passes its
 * task to selected and closes the dialog. The tasks are copied out of Realm so the list can still
 * be used after the Realm instance is closed.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.TaskEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.prefs.TaskContent
import de.velnenia.scaffolding.app.ui.adapters.list.FilterableTextAdapter
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.extensions.copyFromRealm
import de.velnenia.scaffolding.app.utilities.extensions.onTextChanged
import io.realm.Realm
import io.realm.kotlin.where
import org.jetbrains.anko.find
import org.jetbrains.anko.runOnUiThread

class SelectTaskDialog(ctx: Context, preselected: TaskEntry? = null, selected: (TaskEntry) -> Unit) {

    private lateinit var tasks : List<TaskEntry>

    init {
        asyn {
            // use closes the Realm instance opened on this worker thread once the query result has
            // been copied.
            tasks = Realm.getDefaultInstance().use { it.where<TaskEntry>().findAll().copyFromRealm() }


            val order = Prefs.taskContentOrder
            val contents = tasks.map {
                val content = mutableListOf<String>()

                // Name always comes before title, whatever their order in the preference; if
                // neither is enabled the row text is empty.
                if (order.contains(TaskContent.TaskName))
                    content.add(it.name)
                if (order.contains(TaskContent.TaskTitle))
                    content.add(it.title)

                val first = content.joinToString("\n").trim()

                // Marks the row whose task equals preselected, compared with the entry's equals.
                FilterableTextAdapter.Content<TaskEntry>(
                        text = first,
                        item = it,
                        isSelected = it == preselected
                )
            }


            // The dialog has to be built and shown on the UI thread, so the background work posts
            // back here.
            ctx.runOnUiThread {
                val dialog = MaterialDialog.Builder(ctx)
                        .title(R.string.selectTaskTitle)
                        .customView(R.layout.dialog_filter_recyclerview, false)
                        .negativeText(R.string.cancel)
                        .build()

                showTaskPicker(dialog, ctx, selected, contents)
            }
        }
    }

    companion object {
        private fun showTaskPicker(dialog: MaterialDialog, context: Context, onSelected: (TaskEntry) -> Unit, contents: List<FilterableTextAdapter.Content<TaskEntry>>) {
            // Non-null because the dialog was built with a custom layout, and that layout must
            // contain recyclerView and editText_filter.
            val dialogView = dialog.customView!!
            val recyclerView = dialogView.find<RecyclerView>(R.id.recyclerView).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = FilterableTextAdapter<TaskEntry>(
                        content = contents,
                        layoutId = R.layout.list_item_dynamic_lines_secondary,
                        onItemClick = {
                            onSelected(it.item)
                            dialog.dismiss()
                        })
            }
            // Each text change passes the current filter text to the adapter's setQuery.
            dialogView.find<EditText>(R.id.editText_filter).onTextChanged {
                (recyclerView.adapter as FilterableTextAdapter<*>).setQuery(it)
            }
            dialog.show()
        }
    }
}
