/*
 * Shows a list dialog in which the user picks one documentation row. `show` wraps the private
 * Adapter in a MaterialDialog, and each VH binds a BaseRowData to a type icon, a subject text and
 * a click handler. Info rows are drawn differently: the icon is top-aligned, the text uses
 * unlimited lines and no selection callback is set. A selection dismisses the dialog first and
 * then hands the chosen row to the caller's callback.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.documentation.TemplateRowType
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData
import de.velnenia.scaffolding.app.utilities.extensions.dismissSafe
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.databinding.AvatarSingleLineSmallBinding
import kotlin.properties.Delegates

object DocumentationQuickActionDialog {

    /**
     * Shows items in list order. onSelected is passed to the holder on every bind instead of being
     * stored in VH, so one callback serves all rows.
     */
    private class Adapter(
        private val items: List<BaseRowData<*>>,
        private val onSelected: (BaseRowData<*>) -> Unit
    ) : RecyclerView.Adapter<Adapter.VH>() {

        class VH(
            binding: AvatarSingleLineSmallBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            private val textView = binding.textViewText
            private val avatarIcon = binding.imageViewAvatarIcon

            /**
             * Icon lookup by row type, built once per view holder. Some types share an icon: both
             * partner selectors use contacts, and Int and Float use numbers. A type missing from
             * the map makes bind fall back to resource id 0.
             */
            private val typeIcons = mapOf(
                TemplateRowType.Photo to R.drawable.image,
                TemplateRowType.String to R.drawable.comment_text,
                TemplateRowType.Signature to R.drawable.signature,
                TemplateRowType.Date to R.drawable.calendar_today,
                TemplateRowType.Combobox to R.drawable.check,
                TemplateRowType.MultiCombobox to R.drawable.done_all,
                TemplateRowType.Checkbox to R.drawable.checkbox_marked,
                TemplateRowType.EmployeeSelector to R.drawable.account_circle,
                TemplateRowType.InvoiceSelector to R.drawable.cart,
                TemplateRowType.CustomerSelector to R.drawable.account_edit,
                TemplateRowType.Formula to R.drawable.calculator,
                TemplateRowType.Measurement to R.drawable.ruler,
                TemplateRowType.PartnerSelector to R.drawable.contacts,
                TemplateRowType.ProjectPartnerSelector to R.drawable.contacts,
                TemplateRowType.Int to R.drawable.numbers,
                TemplateRowType.Float to R.drawable.numbers,
                TemplateRowType.SubProjectStructure to R.drawable.file_document,
                TemplateRowType.Info to R.drawable.all_infoicon
            )

            // Info rows keep their icon at the top, all other rows center it vertically
            private fun alignByRowType(data: BaseRowData<*>) {
                avatarIcon.apply {
                    // The cast assumes the icon's parent is a RelativeLayout, and other params
                    // would throw ClassCastException. Each branch removes the opposite rule
                    // because holders are recycled: a holder that last showed an Info row would
                    // otherwise keep ALIGN_PARENT_TOP next to CENTER_VERTICAL.
                    val layoutParams = this.layoutParams as RelativeLayout.LayoutParams
                    if (data.dynDocEntry.rowType == TemplateRowType.Info) {
                        layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL)
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    } else {
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                    }
                    // Reassigning the modified params makes the view request a new layout, so the
                    // changed rules take effect.
                    this.layoutParams = layoutParams
                }
            }

            private fun bindSubject(data: BaseRowData<*>) {
                textView.apply {
                    // Set on every bind because a recycled holder keeps its previous maxLines. An
                    // Info text may wrap freely, while other subjects are cut to one line.
                    maxLines = if (data.dynDocEntry.rowType == TemplateRowType.Info) {
                        Int.MAX_VALUE
                    } else {
                        1
                    }
                    text = data.subject
                }
            }

            // Info rows are not selectable
            private fun bindOnClick(data: BaseRowData<*>, onSelected: (BaseRowData<*>) -> Unit) {
                if (data.dynDocEntry.rowType == TemplateRowType.Info) {
                    itemView.isClickable = false
                } else {
                    itemView.makeClickableWithRipple {
                        onSelected(data)
                    }
                }
            }

            fun bind(item: BaseRowData<*>, onSelected: (BaseRowData<*>) -> Unit) {
                avatarIcon.apply {
                    this.setImageResource(typeIcons[item.dynDocEntry.rowType] ?: 0)
                }
                this.alignByRowType(item)
                this.bindSubject(item)
                this.bindOnClick(item, onSelected)
            }
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(items[position], onSelected)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            VH(
                AvatarSingleLineSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
                    // The circle image of the shared layout is hidden once at creation, and bind
                    // never touches it again.
                    it.circleImageView.hide()
                }
            )

        override fun getItemCount(): Int = items.size
    }

    fun show(ctx: Context, views: List<BaseRowData<*>>, onClick: (BaseRowData<*>) -> Unit) {
        // notNull lets the click lambda below capture dialog before it is assigned. The lambda
        // runs only on a click, after show() has returned and the assignment is done; any earlier
        // read would throw IllegalStateException.
        var dialog by Delegates.notNull<MaterialDialog>()
        dialog = MaterialDialog.Builder(ctx)
            .title(R.string.quickActionDialogTitle)
            .adapter(Adapter(views) {
                // The dialog is dismissed before onClick receives the chosen row.
                dialog.dismissSafe()
                onClick(it)
            }, LinearLayoutManager(ctx))
            .negativeText(android.R.string.cancel)
            .show()
    }
}
