/*
 * Shows a modal list of stored principal entries, one row each with principal and external URL.
 * Tapping a row passes the entry to picked and closes the dialog, the positive button calls
 * scanNew, and every dismissal calls dismissed. A row's delete icon hands a block to
 * deletePrincipal. That block removes matching entries from the default Realm in the background,
 * re-reads what is left, and moves the Prefs selection if the deleted entry was the current one.
 * The row is then dropped and the list redrawn on the UI thread. Building the object shows the
 * dialog at once.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.controller.principal.JNCryptorUse
import de.velnenia.scaffolding.app.controller.principal.deletePrincipal
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.copyFromRealm
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_

import io.realm.Realm

import org.jetbrains.anko.uiThread

class ChoosePrincipalDialog(
    val principals: List<PrincipalEntry>,
    val act: Activity,
    val scanNew: () -> Unit,
    val picked: (PrincipalEntry) -> Unit,
    val dismissed: () -> Unit
) : JNCryptorUse {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The non-null assertions fail at holder creation if the row layout lacks either id.
         */
        val deleteButton = view.findViewById<ImageView>(R.id.delete)!!
        val name = view.findViewById<TextView>(R.id.text)!!
    }

    inner class Adapter: RecyclerView.Adapter<ViewHolder>() {
        /**
         * A mutable copy, so deleted rows can be removed here without touching the caller's
         * principals list.
         */
        val items = principals.toMutableList()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_choose_principal, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val principal = items[position]

            holder.name.text = "${principal.principal}\n${principal.externalUrl}"

            holder.deleteButton.setOnClickListener {

                // The deletion work runs only when deletePrincipal invokes this block.
                this@ChoosePrincipalDialog.deletePrincipal(principal) {
                    // Whether the deleted entry is the currently selected principal
                    val wasCurrent = Prefs.principal == principal.principal &&
                            Prefs.externalUrl == principal.externalUrl

                    // wasCurrent is read before the background work, while Prefs still names the
                    // entry being deleted.
                    asyn {

                        // Being on the main thread is only reported; the transaction still runs.
                        if (Thread.currentThread() == Looper.getMainLooper().thread)
                            Analytics
                                .reportException(IllegalStateException(
                                    "Realm transaction on main-thread"
                                ))

                        Realm
                            .getDefaultInstance()
                            .use {
                                // A write transaction cannot be nested, so if one is already open
                                // the delete is skipped and only reported.
                                if (!it.isInTransaction)
                                    it.executeTransaction {
                                        // Both principal and externalUrl must match, and every
                                        // matching row is deleted, duplicates included.
                                        it
                                            .where(PrincipalEntry::class.java)
                                            .equalTo("principal", principal.principal)
                                            .equalTo("externalUrl", principal.externalUrl)
                                            .findAll()
                                            .deleteAllFromRealm()
                                    }
                                else
                                    Analytics
                                        .reportException(IllegalStateException(
                                            "Realm is already in write mode"
                                        ))
                            }

                        // A second instance gives a fresh read after the delete; copyFromRealm
                        // yields objects still usable once the instance is closed by use.
                        val principals = Realm
                            .getDefaultInstance()
                            .use {
                                it
                                    .where(PrincipalEntry::class.java)
                                    .findAll()
                                    .copyFromRealm()
                            }

                        // For example, if the current entry is deleted and [A, B] remain, Prefs
                        // switches to A; if none remain, both fields are blanked.
                        if (wasCurrent)
                            if (principals.isEmpty()) {
                                Prefs.principal = ""
                                Prefs.externalUrl = ""
                            }
                            else {
                                Prefs.principal = principals[0].principal
                                Prefs.externalUrl = principals[0].externalUrl
                            }

                        // The row is removed from the list and the list redrawn on the UI
                        // thread afterwards.
                        uiThread {
                            // The list uses equality to remove the first item equal to the deleted
                            // principal.
                            items.remove(principal)
                            it.notifyDataSetChanged()
                        }
                    }
                }
            }

            holder.itemView.setOnClickListener {
                picked(principal)
                dialog.dismiss()
            }
        }
    }

    /**
     * It is assigned in init before any row exists, so the click handlers that dismiss it always
     * find it set.
     */
    private val dialog: MaterialDialog

    init {
        dialog =
            MaterialDialog
                .Builder(act)
                .title(R.string.choosePrincipal)
                .onPositive_(R.string.scanNewPrincipal) { scanNew() }
                .dismissListener { dismissed() }
                .customView(R.layout.dialog_recyclerview, false)
                .build()

        // customView was set on the builder, so the non-null assertion holds for this layout.
        dialog
            .customView!!
            .run {
                findViewById<RecyclerView>(R.id.members)
                    .run {
                        layoutManager = LinearLayoutManager(act)
                        adapter = Adapter()
                    }
            }

        dialog.show()
    }
}
