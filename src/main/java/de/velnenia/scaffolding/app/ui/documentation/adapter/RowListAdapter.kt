/*
 * Shows documentation rows in a RecyclerView. Each row gets one of four layouts and is bound from
 * its BaseRowData: subject, body, star, copied value and controls. updateItems sorts the incoming
 * rows, splits them into shown and hidden lists and copies both into cached lists; search rebuilds
 * shownItems from those caches and restores them on an empty query. The RecyclerView reads only
 * shownItems, while allItems, indexOf and itemAt also cover hidden rows and the inside items of
 * every row. Taps are forwarded through the nullable callback properties, and isFavoriteAdapter
 * and lastQuery change how stars and headlines are bound.
 */
package de.velnenia.scaffolding.app.ui.documentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.documentation.TemplateRowType
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData
import de.velnenia.scaffolding.app.ui.documentation.views.ToggleIconState
import de.velnenia.scaffolding.app.ui.documentation.views.VisibleState
import de.velnenia.scaffolding.app.utilities.filterBySearch
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.extensions.context
import de.velnenia.scaffolding.app.utilities.extensions.createTintedDrawable
import de.velnenia.scaffolding.app.utilities.extensions.exhaustive
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.getDrawableRes
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.hideIf
import de.velnenia.scaffolding.app.utilities.extensions.indexOfFirstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.loadImageUri
import de.velnenia.scaffolding.app.utilities.extensions.q
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.setButtonTint
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.databinding.RowIconBinding
import de.velnenia.scaffolding.databinding.RowIconWithImageCircleBinding
import de.velnenia.scaffolding.databinding.RowIconWithStateButtonBinding
import de.velnenia.scaffolding.databinding.RowIconWithTwoButtonsBinding

import org.jetbrains.anko.dip

/**
 * The RowListAdapter is the adapter responsible for displaying rows.
 *
 * [allItems] returns the flattened list of rows and their inside items.
 * [isFavoriteAdapter] is `true`, when this adapter represents the favorite adapter.
 * [lastQuery] is the query that is used when filtering the items. While it is set, headline navigation is disabled.
 */
class RowListAdapter : RecyclerView.Adapter<BaseRowVH>() {

    /**
     * Executed when touching a row.
     */
    var onRowClick: ((BaseRowData<*>) -> Unit)? = null

    /**
     * Executed when touching the context menu button of a row.
     */
    var onContextMenuClick: ((BaseRowData<*>) -> Unit)? = null

    /**
     * Executed when touching the star at the very right of a field.
     */
    var onStarClick: ((BaseRowData<*>) -> Unit)? = null

    /**
     * Executed when touching the image of an ImageCircleVH row; only photo, signature and
     * graphical measurement rows fill that image.
     */
    var onImageClick: ((BaseRowData<*>) -> Unit)? = null

    /**
     * Executed when long-touching a row.
     */
    var onRowLongClick: ((BaseRowData<*>) -> Unit)? = null

    /**
     * Executed when touching the minus button of a TwoButtonStateVH row, which is always bound to
     * an IntRowData.
     */
    var onMinusClick: ((BaseRowData.IntRowData) -> Unit)? = null
    /**
     * Executed when touching the plus button of a TwoButtonStateVH row; like onMinusClick it
     * receives the already cast IntRowData.
     */
    var onPlusClick: ((BaseRowData.IntRowData) -> Unit)? = null

    /**
     * Executed each time a view holder is about to be created.
     */
    var onViewInflated: (() -> Unit)? = null

    /**
     * The currently shown items.
     */
    var shownItems: MutableList<BaseRowData<*>> = mutableListOf()

    /**
     * The hidden items.
     */
    var hiddenItems: MutableList<BaseRowData<*>> = mutableListOf()

    /**
     * A cached representation of [shownItems].
     */
    val cachedShownItems: MutableList<BaseRowData<*>> = mutableListOf()

    /**
     * A cached representation of [hiddenItems].
     */
    val cachedHiddenItems: MutableList<BaseRowData<*>> = mutableListOf()

    /**
     * Returns a flattened list of [shownItems] and [hiddenItems], each followed by its inside items.
     */
    val allItems: List<BaseRowData<*>>
        get() = mutableListOf<BaseRowData<*>>().apply {
            (shownItems + hiddenItems).forEach { addAll(listOf(it) + it.displayInsideItems) }
        }

    /**
     * Returns `true`, when this adapter represents the favorite adapter.
     * The difference is that it uses [BaseRowData.isFavorite] instead of
     * [BaseRowData.visibleState] to determine the visible fields.
     */
    var isFavoriteAdapter: Boolean = false

    /**
     * The query that is used when filtering the items.
     * While it is set, navigation through headlines is disabled.
     */
    var lastQuery: String? = null

    /**
     * Stable ids are switched on here, while the adapter is being constructed and before any
     * RecyclerView can observe it, so every call to notifyDataSetChanged can keep holders matched
     * to rows by id.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * The id of the entry is the stable id, so no two rows in shownItems may share a
     * dynDocEntry.id.
     */
    override fun getItemId(position: Int): Long = shownItems[position].dynDocEntry.id

    /**
     * Only shownItems count: hidden rows and inside items are never laid out by this adapter.
     */
    override fun getItemCount(): Int = shownItems.size

    /**
     * The view type is the layout resource id of the row type, and onCreateViewHolder branches on
     * those same ids; an entry without a row type is laid out like a String row.
     */
    override fun getItemViewType(position: Int): Int =
        (shownItems[position].dynDocEntry.rowType ?: TemplateRowType.String).layoutId

    /**
     * Holders are recycled across row types, so every branch below sets the visibility, text,
     * colour and listeners it relies on, so that nothing from the previous row stays behind.
     */
    override fun onBindViewHolder(holder: BaseRowVH, position: Int) {
        val item: BaseRowData<*> = shownItems[position]
        val context = holder.itemView.context

        holder.itemView.apply {
            // Only the start padding changes, converted from dp to px: indentation 8 on a screen
            // of density 2 gives 16 px, and the other paddings are kept.
            setPadding(context.dip(item.dynDocEntry.indentation), paddingTop, paddingRight, paddingBottom)
        }

        // Listeners are set again on every bind so that they capture the current item, not the one
        // the recycled holder showed before.
        holder.contextMenu.setOnClickListener { onContextMenuClick?.invoke(item) }
        // The context menu button appears only for rows that have inside items.
        holder.contextMenu.showIf(item.displayInsideItems.isNotEmpty())
        holder.itemView.makeClickableWithRipple { onRowClick?.invoke(item) }
        // Returning true consumes the long press, so no normal row click follows it.
        holder.itemView.setOnLongClickListener { onRowLongClick?.invoke(item); true }
        holder.starIcon.setOnClickListener { onStarClick?.invoke(item) }
        holder.subject.text = item.subject
        // Favorite lists and read-only rows show no star at all.
        holder.starIcon.hideIf(isFavoriteAdapter || item.isReadOnly)

        // A filled star marks a favorite and an outlined one a non-favorite; root headers tint it
        // primary and all other rows accent.
        val starRes = if (item.isFavorite) R.drawable.star else R.drawable.star_border
        val starColorRes = if (item.dynDocEntry.isRootHeader) R.color.primary else R.color.accent
        val starDrawable = createTintedDrawable(starRes, starColorRes, holder.context)

        holder.starIcon.buttonDrawable = starDrawable

        when (holder) {
            is BaseRowVH.PlainRowVH -> {
                // Read-only rows never show the copied value in this layout, even when one exists.
                holder.copiedView.showIf(item.containsCopiedValue && !item.isReadOnly)
                // The copied values are joined inside brackets, so a list of "a" and "b" reads
                // "[a, b]".
                holder.copiedView.text = item.copiedValue?.joinToString(prefix = "[", postfix = "]").toString()

                when (item) {
                    is BaseRowData.StringRowData -> {
                        // Read-only text rows show the reported values joined by commas; editable
                        // ones show their own value, or a placeholder naming the subject when
                        // orNullIfBlank returns null.
                        holder.body.text = if (item.isReadOnly) {
                            item.dynDocEntry.reportedValues?.joinToString(", ")
                        } else {
                            item.value?.orNullIfBlank() ?: s(R.string.bodyPlaceholderWithArg, item.subject)
                        }
                    }
                    is BaseRowData.ComboboxRowData -> {
                        holder.body.text = item.value?.orNullIfBlank() ?: s(R.string.bodyPlaceholder)
                    }
                    is BaseRowData.ComboboxMultiRowData -> {
                        // Unlike the single combobox, the multi-select placeholder also includes
                        // the subject.
                        holder.body.text = item.values?.joinToString(", ") ?: s(R.string.bodyPlaceholderWithArg, item.subject)
                    }
                    is BaseRowData.FormulaRowData -> {
                        holder.body.text = if (item.formulaExpr != null) {
                            // Whenever formulaExpr is set, formulaResult must be non-null as well,
                            // or the !! throws while binding.
                            BaseRowData.FormulaRowData.getFormattedFormula(item.formulaExpr!!, item.formulaResult!!)
                        } else {
                            s(R.string.bodyPlaceholder)
                        }
                    }
                    is BaseRowData.FloatRowData -> {
                        holder.body.text = item.value?.orNullIfBlank() ?: s(R.string.bodyPlaceholder)
                    }
                    is BaseRowData.DateRowData -> {
                        holder.body.text = item.value?.orNullIfBlank() ?: s(R.string.bodyPlaceholder)
                    }
                    is BaseRowData.TimeRowData -> {
                        holder.body.text = item.value?.orNullIfBlank() ?: s(R.string.bodyPlaceholder)
                    }
                    is BaseRowData.MeasurementRowData -> {
                        // A read-only measurement shows its measurement id; an editable one shows
                        // how many positions it has, or the placeholder when the amount is null.
                        holder.body.text =
                            if (item.isReadOnly) {
                                item.measurementId
                            } else {
                                item.positionAmount?.let { amount -> s(R.string.createDocumentationMeasurementCount, amount) }
                                    ?: s(R.string.bodyPlaceholder)
                            }
                    }
                    is BaseRowData.EmployeeSelectorRowData -> {
                        holder.body.text = item.prettyString ?: s(R.string.bodyPlaceholder)
                    }
                    is BaseRowData.CustomerSelectorRowData -> {
                        holder.body.text = item.prettyString ?: s(R.string.bodyPlaceholder)
                    }
                    is BaseRowData.InvoiceSelectorRowData -> {
                        holder.body.text = item.prettyString ?: s(R.string.bodyPlaceholder)
                    }
                    is BaseRowData.PartnerSelectorRowData -> {
                        holder.body.text = item.prettyString ?: s(R.string.bodyPlaceholder)
                    }
                    is BaseRowData.ProjectPartnerSelectorRowData -> {
                        holder.body.text = item.prettyString ?: s(R.string.bodyPlaceholder)
                    }
                    is BaseRowData.TeamSelectorRowData -> {
                        holder.body.text = item.prettyString ?: s(R.string.bodyPlaceholder)
                    }
                    is BaseRowData.MatrixMeasurementRowData -> {
                        holder.body.text = item.prettyString ?: s(R.string.bodyPlaceholder)
                    }
                    is BaseRowData.InnerDocRowData -> { holder.body.text = item.prettyString }
                    is BaseRowData.HeadlineRowData,
                    is BaseRowData.InfoRowData,
                    is BaseRowData.PhotoRowData,
                    is BaseRowData.IntRowData,
                    is BaseRowData.CheckBoxRowData,
                    is BaseRowData.SignatureRowData,
                    is BaseRowData.GraphicalMeasurementRowData -> Unit
                }.exhaustive
            }

            is BaseRowVH.TwoButtonStateVH -> {
                // copiedView is nullable in this holder, so the safe calls skip both steps when
                // the layout has no such view.
                holder.copiedView?.showIf(item.containsCopiedValue)
                holder.copiedView?.text = item.copiedValue?.joinToString(prefix = "[", postfix = "]").toString()

                // Only IntRowData rows may map to the two-button layout; any other row type
                // reaching it makes this cast throw.
                val intRow = item as BaseRowData.IntRowData
                holder.body.text = intRow.value?.orNullIfBlank() ?: s(R.string.bodyPlaceholder)
                // Read-only rows keep the value but hide both buttons; the buttons themselves only
                // report the tap and do not change the value.
                holder.minus.hideIf(item.isReadOnly)
                holder.plus.hideIf(item.isReadOnly)
                holder.plus.makeClickableWithRipple { onPlusClick?.invoke(intRow) }
                holder.minus.makeClickableWithRipple { onMinusClick?.invoke(intRow) }
            }

            is BaseRowVH.StateButtonVH -> when (item) {
                is BaseRowData.HeadlineRowData -> {
                    // Root headlines get the primary colour and nested ones accent, matching the
                    // star tint chosen above.
                    val primaryColor = if (item.dynDocEntry.isRootHeader) R.color.primary else R.color.accent
                    holder.subject.setTextColor(context.getColorRes(primaryColor))

                    // Headlines show no body text, which is why the checkbox branch shows the body
                    // again when it reuses this holder type.
                    holder.body.visibility = View.GONE
                    // The expand/collapse toggle is hidden while a search is active, in the
                    // favorite list and for read-only headlines.
                    holder.stateButton.hideIf(isFavoriteAdapter || (lastQuery != null) || item.isReadOnly)
                    // Disabling the row blocks the row click, and with it expand and collapse,
                    // while searching or in the favorite list.
                    holder.itemView.isEnabled = lastQuery == null && !isFavoriteAdapter
                    holder.stateButton.setButtonTint(R.color.expand_collapse_tint_selector)
                    holder.stateButton.setButtonDrawable(context.getDrawableRes(R.drawable.expand_collapse_selector))

                    // The selector shows the checked state for collapsed headlines and the
                    // unchecked state for expanded ones.
                    holder.stateButton.isChecked = when (item.toggleState) {
                        ToggleIconState.Expanded -> false
                        ToggleIconState.Collapsed -> true
                    }

                    // This guard repeats the enabled check because the state button keeps its own
                    // listener even when the row is disabled.
                    holder.stateButton.setOnClickListener { if (lastQuery == null && !isFavoriteAdapter) onRowClick?.invoke(item) }
                }
                is BaseRowData.CheckBoxRowData -> {
                    // The text colour is reset because a recycled holder may still carry a
                    // headline's primary or accent colour.
                    holder.subject.setTextColor(context.getColorRes(R.color.primaryText))
                    holder.body.show()
                    holder.stateButton.hideIf(item.isReadOnly)
                    holder.body.text = item.value
                    holder.stateButton.setOnClickListener { onRowClick?.invoke(item) }
                    holder.stateButton.setButtonDrawable(context.getDrawableRes(R.drawable.checkbox_selector))
                    holder.stateButton.setButtonTint(R.color.checkbox_tint_selector)
                    // A null checked value is shown as unchecked.
                    holder.stateButton.isChecked = item.checked ?: false
                }
                is BaseRowData.StringRowData,
                is BaseRowData.InfoRowData,
                is BaseRowData.PhotoRowData,
                is BaseRowData.IntRowData,
                is BaseRowData.SignatureRowData,
                is BaseRowData.FormulaRowData,
                is BaseRowData.ComboboxRowData,
                is BaseRowData.ComboboxMultiRowData,
                is BaseRowData.FloatRowData,
                is BaseRowData.DateRowData,
                is BaseRowData.TimeRowData,
                is BaseRowData.MeasurementRowData,
                is BaseRowData.EmployeeSelectorRowData,
                is BaseRowData.InvoiceSelectorRowData,
                is BaseRowData.PartnerSelectorRowData,
                is BaseRowData.ProjectPartnerSelectorRowData,
                is BaseRowData.CustomerSelectorRowData,
                is BaseRowData.InnerDocRowData,
                is BaseRowData.GraphicalMeasurementRowData,
                is BaseRowData.TeamSelectorRowData,
                is BaseRowData.MatrixMeasurementRowData -> Unit
            }.exhaustive

            is BaseRowVH.ImageCircleVH -> {
                // The image is hidden first and then shown again by hideIf unless the row is
                // loading; each branch below hides it once more when nothing has been taken.
                holder.image.hide()
                holder.image.setOnClickListener {
                    onImageClick?.invoke(item)
                }

                // The progress bar and the image swap places: exactly one of them is visible,
                // depending on isLoading.
                holder.binding.progressBar.showIf(item.isLoading)
                holder.image.hideIf(item.isLoading)
                holder.body.apply {
                    when (item) {
                        is BaseRowData.PhotoRowData -> {
                            // The count prefers the local image data, then the reported values,
                            // then 0: with no image data and three reported values the body reads
                            // the quantity string for 3.
                            val size = item.imageData?.size ?: item.dynDocEntry.reportedValues?.size ?: 0
                            if (item.isLoading) {
                                text = q(R.plurals.photoRowBodyContent, size)
                            } else {
                                // Images are loaded only for read-only rows or once a photo
                                // exists; otherwise the body asks the user to take one.
                                if (item.isReadOnly || (item.hasTakenImage)) {
                                    holder.image.loadImageUri(item.previewUri, R.drawable.image, R.color.secondaryText)
                                    text = q(R.plurals.photoRowBodyContent, size)
                                } else {
                                    holder.image.hide()
                                    holder.body.setText(R.string.createDocumentationPhotoRowBodyTakePicture)
                                }
                            }
                        }
                        is BaseRowData.SignatureRowData -> {
                            if (item.isLoading) {
                                // A signature always counts as one item in the quantity string,
                                // whether it is loading or loaded.
                                text = q(R.plurals.photoRowBodyContent, 1)
                            } else {
                                holder.image.showIf(item.isReadOnly || (item.hasTakenSignature))
                                if (item.isReadOnly || item.hasTakenSignature) {
                                    holder.image.loadImageUri(item.signatureUri, R.drawable.image, R.color.secondaryText)
                                    text = q(R.plurals.photoRowBodyContent, 1)
                                } else {
                                    holder.image.hide()
                                    holder.body.setText(R.string.createDocumentationSignatureRowBody)
                                }
                            }
                        }
                        is BaseRowData.GraphicalMeasurementRowData -> {
                            // Graphical measurements follow the same order as photos: loading
                            // first, then a preview for read-only or taken images, otherwise a
                            // prompt.
                            if (item.isLoading) {
                                text = q(R.plurals.photoRowBodyContent, 1)
                            } else if (item.isReadOnly || item.hasTakenImage) {
                                holder.image.loadImageUri(item.previewUri, R.drawable.image, R.color.secondaryText)
                                text = q(R.plurals.photoRowBodyContent, 1)
                            } else {
                                holder.image.hide()
                                holder.body.setText(R.string.createDocumentationMeasurementRowBody)
                            }
                        }
                        is BaseRowData.StringRowData,
                        is BaseRowData.InfoRowData,
                        is BaseRowData.IntRowData,
                        is BaseRowData.FormulaRowData,
                        is BaseRowData.ComboboxRowData,
                        is BaseRowData.HeadlineRowData,
                        is BaseRowData.ComboboxMultiRowData,
                        is BaseRowData.FloatRowData,
                        is BaseRowData.DateRowData,
                        is BaseRowData.TimeRowData,
                        is BaseRowData.MeasurementRowData,
                        is BaseRowData.EmployeeSelectorRowData,
                        is BaseRowData.InvoiceSelectorRowData,
                        is BaseRowData.PartnerSelectorRowData,
                        is BaseRowData.ProjectPartnerSelectorRowData,
                        is BaseRowData.CustomerSelectorRowData,
                        is BaseRowData.InnerDocRowData,
                        is BaseRowData.CheckBoxRowData,
                        is BaseRowData.TeamSelectorRowData,
                        is BaseRowData.MatrixMeasurementRowData -> Unit
                    }
                }
            }
        }.exhaustive
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRowVH {
        // The inflater comes from the parent's context, so the rows are inflated with the parent's
        // theme.
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // The callback runs before the new holder exists, once for every holder the RecyclerView
        // creates.
        onViewInflated?.invoke()

        // viewType is the layout id from getItemViewType; an id not listed here falls back to the
        // plain row layout.
        return when (viewType) {
            R.layout.row_icon -> {
                BaseRowVH.PlainRowVH(RowIconBinding.inflate(inflater, parent, false))
            }
            R.layout.row_icon_with_state_button -> {
                BaseRowVH.StateButtonVH(
                    RowIconWithStateButtonBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            R.layout.row_icon_with_image_circle -> {
                BaseRowVH.ImageCircleVH(RowIconWithImageCircleBinding.inflate(inflater, parent, false))
            }
            R.layout.row_icon_with_two_buttons -> {
                BaseRowVH.TwoButtonStateVH(RowIconWithTwoButtonsBinding.inflate(inflater, parent, false))
            }

            else -> BaseRowVH.PlainRowVH(RowIconBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Filters [cachedShownItems] and [cachedHiddenItems] by the given [query] and shows the matches
     * together with their parents and children. An empty query restores the cached items.
     * Then notification is executed.
     */
    fun search(query: String) {
        // A blank query leaves lastQuery null, which keeps headline navigation on.
        lastQuery = query.orNullIfBlank()

        // An empty query restores both lists from the caches filled by updateItems and discards
        // any filtered result.
        if (query.isEmpty()) {
            shownItems.clear()
            shownItems.addAll(cachedShownItems)
            hiddenItems.clear()
            hiddenItems.addAll(cachedHiddenItems)

            notifyDataSetChanged()

        } else {
            shownItems.clear()
            // Shown and hidden cached rows are searched together, so a match among collapsed rows
            // is still found.
            val result = (cachedShownItems + cachedHiddenItems)
                .filterBySearch(query) { it.searchRepr() }
                .toList()

            shownItems.addAll(
                result.flatMap { match ->
                    match.parents.forEach {
                        // The parents of each match are marked shown and expanded; these are the
                        // same objects held in the cached lists, so the changes remain after the
                        // search is cleared.
                        it.visibleState = VisibleState.Shown
                        it.toggleState = ToggleIconState.Expanded
                    }
                    match.children.forEach {
                        it.visibleState = VisibleState.Shown
                        if (it.dynDocEntry.isHeader) (it as BaseRowData.HeadlineRowData).children
                    }

                    // Every match adds its parents, its children and itself; toSet drops repeats,
                    // such as a headline that is the parent of two matches.
                    match.parents + match.children + match
                }.toSet()
            )
            // Sorting by id puts the result back into the order that updateItems uses for
            // unfiltered rows.
            shownItems.sortBy { s -> s.dynDocEntry.id }
            notifyDataSetChanged()
        }
    }

    /**
     * Distributes the [newItems] into [shownItems] and [hiddenItems] either by
     * [BaseRowData.visibleState] or by [BaseRowData.isFavorite] when this adapter represents [isFavoriteAdapter].
     *
     * Furthermore, the same items are cached also in [cachedShownItems] and [cachedHiddenItems].
     * When [search] is executed, they are treated as the unmodified source list and filtering is applied on those cached lists.
     */
    fun updateItems(newItems: List<BaseRowData<*>>) {
        shownItems.clear()
        hiddenItems.clear()
        cachedHiddenItems.clear()
        cachedShownItems.clear()

        // Both paths sort by id before partitioning, so each list keeps ascending id order: ids 3,
        // 1, 2 with 1 and 3 selected give shown [1, 3] and hidden [2].
        val (shown, hide) =
            if (isFavoriteAdapter) {
                newItems.sortedBy { s -> s.dynDocEntry.id }.partition { it.isFavorite }
            } else {
                newItems.sortedBy { s -> s.dynDocEntry.id }.partition { it.visibleState == VisibleState.Shown }
            }

        // The cached lists are separate lists holding the same row objects, so clearing shownItems
        // during a search leaves the cache intact.
        shownItems.addAll(shown)
        cachedShownItems.addAll(shown)
        hiddenItems.addAll(hide)
        cachedHiddenItems.addAll(hide)

        notifyDataSetChanged()
    }

    /**
     * The index counts hidden rows and inside items through allItems, so it matches an adapter
     * position only when those come before nothing in shownItems; an unknown id gives null.
     */
    fun indexOf(id: Long): Int? = allItems.indexOfFirstOrNull { it.dynDocEntry.id == id }

    /**
     * Casts and returns the item instance at the given position [i] of [allItems].
     * If such an item isn't present, the returned instance is `null`.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : BaseRowData<*>> itemAt(i: Int): T? = allItems.getOrNull(i) as? T

}
