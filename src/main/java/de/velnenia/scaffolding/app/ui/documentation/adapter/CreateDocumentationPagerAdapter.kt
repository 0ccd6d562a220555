/*
 * Builds the two pages of a documentation-entry pager: a full row list and a favorites list, both
 * fed from the view model's children LiveData. Row taps, long taps, image, star, plus/minus and
 * context-menu actions are routed to a DocumentationController. Plus/minus, row taps and
 * context-menu choices first ask the user to confirm when the change would invalidate signatures
 * already given. When the full list first gets rows, onUiCreated runs and queued ready listeners
 * fire once. The first inflated row also starts a queue of virtual assistant hints taken from the
 * template, shown one at a time and ending on the done menu item.
 */
package de.velnenia.scaffolding.app.ui.documentation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.forbidden
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.dialogs.DocumentationQuickActionDialog
import de.velnenia.scaffolding.app.ui.documentation.CreateDocumentViewModel
import de.velnenia.scaffolding.app.ui.documentation.CreateDocumentationUI
import de.velnenia.scaffolding.app.ui.documentation.DocumentationController
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData
import de.velnenia.scaffolding.app.utilities.VirtualAssistant
import de.velnenia.scaffolding.app.utilities.extensions.isNotNullOrEmpty
import de.velnenia.scaffolding.app.utilities.extensions.indexOfFirstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.randomViewId
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.view.caption

import org.jetbrains.anko.above
import org.jetbrains.anko.below
import org.jetbrains.anko.dip
import org.jetbrains.anko.textResource

import timber.log.Timber

import kotlinx.coroutines.delay

/**
 * Pager with exactly two pages: page 0 owns rowAdapter and sets its handlers, and page 1 copies
 * whatever handlers rowAdapter holds when page 1 is built.
 */
class CreateDocumentationPagerAdapter(
    private val createDocUI: CreateDocumentationUI,
    private val params: CreateDocumentationUI.Companion.DocumentationParams,
    private val vm: CreateDocumentViewModel,
    private val onUiCreated: () -> Unit
) : PagerAdapter() {

    private val activity: MainActivity = createDocUI.act
    /**
     * Every row action on both pages is passed to this controller, built from the same view model,
     * activity and params.
     */
    private val controller = DocumentationController(vm, activity, params)
    /**
     * Stays null until page 0 is created, which assigns it and uses it as the layout anchor of the
     * list.
     */
    var horizontalProgress: ProgressBar? = null

    /**
     * Backs page 0; isReady checks its allItems, and hints are looked up in its shownItems.
     */
    val rowAdapter: RowListAdapter = RowListAdapter()

    /**
     * Uses the activity as lifecycle owner, so updates arrive only while it is active; each call
     * registers another observer.
     */
    private fun observeAllRows(rowAdapter: RowListAdapter) {
        vm.getChildren().observe(activity) { onAllRowsChanged(rowAdapter, it) }
    }

    /**
     * Assigned when page 0 is built; showHintForRow gives up while it is still null.
     */
    var allRv: RecyclerView? = null
    /**
     * Callbacks waiting for the first non-empty row list; they are dropped after being invoked
     * once.
     */
    private val readyListeners = mutableListOf<() -> Unit>()
    /**
     * FIFO queue of pending hints; showNextHint always takes index 0.
     */
    private val hints = mutableListOf<Hint>()
    /**
     * Fed from the same getChildren source as rowAdapter; only the isFavoriteAdapter flag sets it
     * apart here.
     */
    val favAdapter: RowListAdapter = RowListAdapter().apply {
        isFavoriteAdapter = true
    }



    /**
     * Null or empty updates are ignored, so the list keeps its old rows and isReady stays
     * unchanged; every non-empty update calls onUiCreated again, while ready listeners only fire
     * if some are pending.
     */
    private fun onAllRowsChanged(rowAdapter: RowListAdapter, items: List<BaseRowData<*>>?) {
        if(items.isNotNullOrEmpty()) {
            rowAdapter.updateItems(items!!)
            onUiCreated()
            notifyReadyListeners()
        }
    }

    private fun observeFavRows(rowAdapter: RowListAdapter) {
        vm.getChildren().observe(activity) { onFavRowsChanged(rowAdapter, it) }
    }

    /**
     * Unlike the full list, updates here never trigger onUiCreated or the ready listeners.
     */
    private fun onFavRowsChanged(rowAdapter: RowListAdapter, items: List<BaseRowData<*>>?) {
        if(items.isNotNullOrEmpty()) {
            rowAdapter.updateItems(items!!)
        }
    }

    // Changing a value after a signature was given invalidates the existing signatures
    private fun needsSignatureClear(data: BaseRowData<*>): Boolean {
        // Example with two signature rows, one signed: a text row gives true through
        // anySignatureHasValue; the unsigned signature row gives false because hasValue is false
        // and the second branch excludes signature rows; a headline always gives false; with no
        // signature rows the result is false.
        val signatureRows =
            vm.getFlatChildren().filterIsInstance<BaseRowData.SignatureRowData>()
        val isSignatureRow = data is BaseRowData.SignatureRowData
        val isHeaderRow = data is BaseRowData.HeadlineRowData
        val hasValue = isSignatureRow && data.postableValue != null
        // True when any signature row in the document has a value, not only this row.
        val anySignatureHasValue = signatureRows.any { it.postableValue != null }

        val shouldClear = signatureRows.isNotEmpty()
                && !isHeaderRow
                && (isSignatureRow && hasValue || isSignatureRow.not() && anySignatureHasValue)
        return shouldClear
    }

    /**
     * The passed action runs only from the positive button, so cancel leaves both the value and
     * the signatures untouched.
     */
    private fun showClearSignaturesDialog(function: () -> Unit) {
        MaterialDialog.Builder(activity)
            .autoDismiss(false)
            .content(R.string.createDocumentationValueAlterWarningDialog)
            .onPositive_(R.string.yes) {
                function()
            }.onNegative_(R.string.cancel) {}
            .show()
    }

    /**
     * Stacks the progress bar at the top, the required-fields caption at the bottom and the list
     * in between, adds the layout to root and returns that same view so isViewFromObject can match
     * it.
     */
    private fun createAllTabView(root: ViewGroup): View {
        val context = root.context
        val rl = RelativeLayout(context)

        observeAllRows(rowAdapter)
        rowAdapter.onRowClick = {
            if (needsSignatureClear(it)) {
                showClearSignaturesDialog {
                    // Signatures are cleared before the click is handled, so the change is applied
                    // to a document that no longer holds them.
                    vm.clearSignatures()
                    controller.handleClick(it)
                }
            } else {
                controller.handleClick(it)
            }
        }

        rowAdapter.onRowLongClick = {
            controller.handleLongClick(it)
        }

        rowAdapter.onImageClick = {
            controller.handlePhotoRowImageClick(it)
        }

        rowAdapter.onStarClick = {
            controller.handleStarIconClick(it)
        }

        rowAdapter.onMinusClick = {
            if (needsSignatureClear(it)) {
                showClearSignaturesDialog {
                    vm.clearSignatures()
                    controller.handleMinusClick(it)
                }
            } else {
                controller.handleMinusClick(it)
            }
        }

        rowAdapter.onPlusClick = {
            if (needsSignatureClear(it)) {
                showClearSignaturesDialog {
                    vm.clearSignatures()
                    controller.handlePlusClick(it)
                }
            } else {
                controller.handlePlusClick(it)
            }
        }

        // The signature check uses the row that opened the menu, while the controller receives the
        // inner item picked in the dialog.
        rowAdapter.onContextMenuClick = { clickedItem ->
            DocumentationQuickActionDialog.show(activity, views = clickedItem.displayInsideItems) {
                if (needsSignatureClear(clickedItem)) {
                    showClearSignaturesDialog {
                        vm.clearSignatures()
                        controller.handleClick(it)
                    }
                } else {
                    controller.handleClick(it)
                }
            }
        }

        // Local to this page build, so the hint setup below runs on the first inflated row of each
        // newly created page 0.
        var onceOnly = false

        rowAdapter.onViewInflated = {
            if(onceOnly.not()) {
                // Runs only after a row view exists, so the queue is filled and the first hint
                // shown once rows are on screen.
                extractVirtualAssistantHintsFrom(vm.dynDocTemplate)
                showNextHint()
                onceOnly = true
            }
        }


        // A view id is needed so the RecyclerView layout rules can position it below the bar.
        horizontalProgress = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            isIndeterminate = true
            id = randomViewId()
            show()
        }
        rl.addView(horizontalProgress)

        // The bar spans the full width.
        val progressLp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
        }
        horizontalProgress?.layoutParams = progressLp


        // The caption gets an id so the list can be placed above it.
        val caption = rl.caption {
            textResource = R.string.requiredFields
            id = randomViewId()

            val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = dip(8)
                leftMargin = dip(16)
                bottomMargin = dip(16)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }

            layoutParams = lp
        }

        allRv = RecyclerView(context).apply {
            adapter = rowAdapter
            layoutManager = LinearLayoutManager(activity)
            rl.addView(this)

            // The list is placed between the bar and the caption; horizontalProgress was assigned
            // just above, so the non-null assertion holds here.
            val rvLayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                below(horizontalProgress!!)
                above(caption)
            }
            layoutParams = rvLayoutParams
        }

        root.addView(rl)
        return rl
    }

    private fun createFavTabView(root: ViewGroup): View {
        val context = root.context
        val ll = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }


        observeFavRows(favAdapter)

        // Handlers are copied by value at this moment, so they match the ones set when page 0 was
        // built.
        favAdapter.onRowClick = rowAdapter.onRowClick
        favAdapter.onRowLongClick = rowAdapter.onRowLongClick
        favAdapter.onImageClick = rowAdapter.onImageClick
        favAdapter.onContextMenuClick = rowAdapter.onContextMenuClick
        favAdapter.onMinusClick = rowAdapter.onMinusClick
        favAdapter.onPlusClick = rowAdapter.onPlusClick


        RecyclerView(context).apply {
            adapter = favAdapter
            layoutManager = LinearLayoutManager(activity)
            ll.addView(this)
        }

        root.addView(ll)
        return ll
    }

    /**
     * getCount is 2, so only 0 and 1 are expected; any other position returns the literal fallback
     * title.
     */
    override fun getPageTitle(idx: Int): String = when (idx) {
        0 -> string(R.string.createDocumentationAllTabTitle)
        1 -> string(R.string.createDocumentationFavoriteTabTitle)
        else -> "Error"
    }

    /**
     * instantiateItem returns the page view itself as its key, so identity of view and key is the
     * match.
     */
    override fun isViewFromObject(v: View, ob: Any): Boolean {
        return v == ob
    }

    override fun getCount(): Int {
        return 2
    }

    override fun destroyItem(parent: ViewGroup, idx: Int, ob: Any) {
        parent.removeView(ob as View)
    }

    /**
     * Positions outside 0..1 throw instead of producing a page.
     */
    override fun instantiateItem(root: ViewGroup, idx: Int): View {
        return when (idx) {
            0 -> createAllTabView(root)
            1 -> createFavTabView(root)
            else -> throw RuntimeException("Position: " + idx + " unsupported!")
        }
    }

    fun isReady(): Boolean {
        return rowAdapter.allItems.isNotEmpty()
    }

    /**
     * If rows are already present the listener fires at once, together with any others still
     * queued; logging uses Timber's error level.
     */
    fun addOnReadyListener(function: () -> Unit) {
        readyListeners.add(function)

        Timber.e("Added onReadyListener --> now has: " + readyListeners.size + " listeners")


        if (isReady()) {
            notifyReadyListeners()
        }
    }

    /**
     * Clearing after the loop makes each registered listener run at most once.
     */
    private fun notifyReadyListeners() {
        if (readyListeners.isEmpty()) {
            return
        }
        Timber.e("Triggering onReady callback for " + readyListeners.size + " listeners")
        readyListeners.forEach { it.invoke() }
        readyListeners.clear()
    }


    /**
     * Read lazily once, so a preference change made later in this adapter's life is not seen by
     * showNextHint.
     */
    private val hasSeenVirtualAssistant by lazy { Prefs.hasSeenVirtualAssistantForSchema(params.schemaId) }

    private suspend fun showHintForRow(hintForRow: Hint.VirtualAssistant) {
        val rv = allRv ?: return

        // Matches hints to rows by template entry id, which extractVirtualAssistantHintsFrom
        // stores as the target id.
        val index = rowAdapter.shownItems.indexOfFirstOrNull { it.dynDocEntry.id == hintForRow.content.targetId } ?: return

        // Keep scrolling to the row until its view holder has been laid out
        var rvView: View? = null
        // Each pass scrolls, checks for a laid-out holder and then waits 500 ms, so even a visible
        // row shows its hint at least 500 ms later.
        while (rvView == null) {
            rv.scrollToPosition(index)
            rvView = rv.findViewHolderForAdapterPosition(index)?.itemView
            delay(500)
        }

        showRowHint(rvView, hintForRow.content.desc, hintForRow.content.action)
    }

    private suspend fun showRowHint(
            rvView: View?,
            title: String,
            action: VirtualAssistant.Action
    ) {
        val content = VirtualAssistant.Content(rvView, title, action)
        // Tapping the highlighted target replays a click on it and then moves on to the next
        // queued hint.
        VirtualAssistant.showFor(activity, content) {
            content.target?.callOnClick()
            showNextHint()
        }
    }

    private fun showNextHint() {
        // Stops when the queue is empty or this schema's assistant was already marked as seen.
        if (hints.isEmpty() || hasSeenVirtualAssistant) return

        // launchWhenCreated suspends the block while the activity is below CREATED; the hint is
        // taken from the queue inside the coroutine.
        activity.lifecycleScope.launchWhenCreated {
            val nextHint = hints.removeAt(0)
            when (nextHint) {
                is Hint.VirtualAssistant -> showHintForRow(nextHint)
                is Hint.Finish -> VirtualAssistant.showFor(activity, nextHint.content, nextHint.onTargetClick)
            }
        }
    }

    /**
     * Without the user-help permission no hints are queued; otherwise each child yields a hint
     * only if both its image parses as an action and its text is set, in template order.
     */
    private fun extractVirtualAssistantHintsFrom(dynDocTemplate: DynamicDocumentationTemplateEntry) {
        if (forbidden(Permission.user_help_virtual_assistant)) {
            return
        }

        dynDocTemplate.children.forEach {
            val action = VirtualAssistant.parseAsAction(it.virtualAssistantImage) ?: return@forEach
            val title = it.virtualAssistantText ?: return@forEach
            val virtualAssistant = VirtualAssistant.Content(null, title, action, it.id)
            hints.add(Hint.VirtualAssistant(virtualAssistant))
        }

        if(hints.isNotEmpty()) {
            // The finish hint is added only after at least one row hint and only if the menu has
            // an item at position 2, whose view becomes its target.
            val doneMenuItem = activity.menu?.getItem(2) ?: return
            val doneMenuButton = activity.findViewById<View>(doneMenuItem.itemId)
            val content = VirtualAssistant.Content(doneMenuButton, string(R.string.virtualAssistantFinish), VirtualAssistant.Action.THUMBS_UP)
            hints.add(Hint.Finish(content) { displayCloseDialog() })
        }
    }

    /**
     * Does nothing without a done menu item; the checkbox starts checked, and confirming with it
     * unchecked stores the schema so later hint queues stay silent, then the done action runs in
     * both cases.
     */
    private fun displayCloseDialog() {
        val schemaId = params.schemaId

        val itemId = createDocUI.doneMenuItem?.itemId ?: return
        MaterialDialog.Builder(activity)
        .title(R.string.showAgain)
                .checkBoxPrompt(string(R.string.virtualAssistantDialogPrompt), true, null)
                .negativeText(R.string.cancel)
                .onPositive_(R.string.confirm) {
                    if(it.isPromptCheckBoxChecked.not()) {
                        Prefs.addSchemaToVirtualAssistant(schemaId)
                    }
                    activity.menu?.performIdentifierAction(itemId, 0)
                }
        .show()
    }

    /**
     * The result is cast to whatever T the caller asks for; delegation to rowAdapter means it
     * reflects page 0's items.
     */
    fun <T: BaseRowData<*>> itemAt(index: Int): T? = rowAdapter.itemAt(index)

    fun indexOf(dynamicEntryId: Long) = rowAdapter.indexOf(dynamicEntryId)
}
