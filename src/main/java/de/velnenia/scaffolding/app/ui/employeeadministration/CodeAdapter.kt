/*
 * Shows a flat list of origin header rows and code rows in a RecyclerView, using one row layout
 * for both kinds and toggling which children are visible. CodeItemUi builds the row, and
 * ViewHolder finds its children by string tags and binds either a header or a code. Deletion goes
 * through updateOnDelete, which removes the code and then drops its header once that origin has no
 * codes left. The codes list is changed in place and is also read by CodeLongClickDialog.
 */
package de.velnenia.scaffolding.app.ui.employeeadministration

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.canAny
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.setStyledText
import de.velnenia.scaffolding.app.utilities.view.Color
import de.velnenia.scaffolding.app.utilities.view.applyColor
import de.velnenia.scaffolding.app.utilities.view.bodyRegular
import de.velnenia.scaffolding.app.utilities.view.caption
import de.velnenia.scaffolding.app.utilities.view.divider
import de.velnenia.scaffolding.app.utilities.view.robotoMedium
import de.velnenia.scaffolding.app.utilities.view.singleLineEndEllipsize

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.dip
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

/**
 * onBindViewHolder treats a code as the last of its group when the next entry in codes is a
 * header.
 */
class CodeAdapter(
        val codes: MutableList<FilterableCodeItem>,
        val act: Activity,
        val onAllItemsRemoved: () -> Unit
) : RecyclerView.Adapter<CodeAdapter.ViewHolder>() {


    /**
     * Finds the item by equality, removes it and notifies only that position so the RecyclerView
     * can animate the removal.
     */
    private fun removeItem(item: FilterableCodeItem) {
        val index = codes.indexOf(item)
        codes.removeAt(index)
        notifyItemRemoved(index)
    }

    // Removes the header of the item's origin once no code of that origin is left.
    private fun removeHeader(item: FilterableCodeItem) {
        val origin = item.code!!.idParts.origin
        // Runs after removeItem, so the deleted code is no longer counted; entries whose code is
        // null never match.
        if (codes.none { it.code?.idParts?.origin == origin }) {
            // single expects exactly one matching header and throws if there are none or several;
            // e.g. origin string "shop" matches header text "SHOP".
            val headerItem = codes.single {
                it.isHeader && it.headerText == origin.string.uppercase()
            }
            removeItem(headerItem)
        }
    }

    override fun getItemCount(): Int = codes.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = codes[position]
        if (item.isHeader) {
            holder.bindHeader(item)
        } else {
            // A code is last when it ends the list or the next entry is a header; e.g. in [header
            // A, a1, a2, header B, b1], positions 2 and 4 are last, so their divider is hidden.
            holder.bindItem(item, codes.lastIndex == position || codes[position + 1].isHeader, this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = AnkoContext.create(parent.context, parent, false)
        return ViewHolder(CodeItemUi().createView(context))
    }

    /**
     * Order matters: removing the code first lets removeHeader see that its origin may now be
     * empty, and the caller checks whether the whole list is empty.
     */
    fun updateOnDelete(code: FilterableCodeItem) {
        removeItem(code)
        removeHeader(code)
    }


    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * These tags match those set in CodeItemUi; the !! makes a missing tag fail when the
         * holder is created rather than while binding.
         */
        private val headerView = view.findViewWithTag<TextView>("1")!!
        private val codeView = view.findViewWithTag<TextView>("2")!!
        private val hintView = view.findViewWithTag<TextView>("3")!!
        private val rowLayout = view.findViewWithTag<LinearLayout>("5")!!
        private val dividerView = view.findViewWithTag<View>("4")!!


        /**
         * Makes the whole row a ripple-backed long-click target that opens CodeLongClickDialog for
         * this item; returning true consumes the long press.
         */
        private fun setupLongClick(holder: ViewHolder, item: FilterableCodeItem, adapter: CodeAdapter) {
            holder.rowLayout.backgroundResource = R.drawable.ripple
            holder.rowLayout.isClickable = true
            holder.rowLayout.isFocusable = true
            holder.rowLayout.setOnLongClickListener {
                CodeLongClickDialog(item, adapter)
                true
            }
        }

        fun bindHeader(header: FilterableCodeItem) {
            headerView.text = header.headerText.toString()
            headerView.show()
            codeView.hide()
            dividerView.hide()
            hintView.hide()
        }

        /**
         * The long-click action is attached only when the user may edit or delete codes.
         */
        fun bindItem(item: FilterableCodeItem, isLast: Boolean, adapter: CodeAdapter) {
            codeView.text = item.code!!.mappedTo
            codeView.show()
            headerView.hide()
            if (isLast) dividerView.hide()
            if (canAny(Permission.adm_qr_codes_edit, Permission.adm_qr_codes_delete)) {
                setupLongClick(this, item, adapter)
            }
        }
    }

    class CodeItemUi : AnkoComponent<ViewGroup> {
        override fun createView(ui: AnkoContext<ViewGroup>) = with(ui) {
            // The tags set here are the lookup keys for ViewHolder: 1 header, 2 code, 3 hint, 4
            // divider, 5 the outer row that takes the long click.
            verticalLayout {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                tag = "5"
                verticalLayout {
                    tag = "6"
                    caption(Color.PrimaryApp) {
                        tag = "1"
                        robotoMedium()
                        singleLineEndEllipsize()
                    }.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                        horizontalMargin = dip(16)
                        topMargin = dip(16)
                    }

                    bodyRegular(Color.Primary) {
                        tag = "2"
                        singleLineEndEllipsize()
                    }.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                        horizontalMargin = dip(16)
                        topMargin = dip(16)
                    }

                    textView {
                        tag = "3"
                        applyColor(Color.Secondary)
                        setStyledText(s(R.string.longPressToEdit), 2)
                        singleLineEndEllipsize()
                    }.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                        horizontalMargin = dip(16)
                        bottomMargin = dip(16)
                    }
                }
                divider(8).tag = "4"
            }
        }
    }

}
