/*
 * Shows a survey as a dialog that cannot be cancelled, with its questions on horizontally paged
 * cards, and suspends the caller until the user confirms. setupDialog connects the pager, the page
 * indicator and a scroll listener. On every scroll state change, the scroll listener rebinds the
 * single positive button: it either scrolls to the next page or, once the last page is fully
 * visible, confirms. Confirming dismisses the dialog and resumes the coroutine with the adapter's
 * summary paired with the checkbox state.
 */
package app.survey

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.core.R
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.MDButton
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object UxDialogHelper {

    /**
     * The continuation is resumed only from onConfirm; because cancelable(false) is set, back
     * presses and outside taps do not end the wait.
     */
    suspend fun showDialog(type: UxType, context: Context): Pair<UxDialogData, Boolean> {
        return suspendCoroutine { continuation ->
            val questions = context.resources.getStringArray(type.questionsRes()).toList()
            MaterialDialog.Builder(context)
                .customView(R.layout.dialog_ux, false)
                .cancelable(false)
                .positiveText(R.string.next)
                .build()
                .let { setupDialog(it, questions, type, continuation) }
                .show()
        }
    }

    private fun setupDialog(
        dialog: MaterialDialog,
        questions: List<String>,
        type: UxType,
        continuation: Continuation<Pair<UxDialogData, Boolean>>,
    ): MaterialDialog {
        val view = dialog.customView ?: return dialog
        val title: TextView = view.findViewById(R.id.title)
        title.setText(type.titleRes())
        val button = dialog.getActionButton(DialogAction.POSITIVE)
        val checkBox = view.findViewById<CheckBox>(R.id.checkbox)
        val recycler: RecyclerView = view.findViewById(R.id.recycler)
        val layoutManager = LinearLayoutManager(dialog.context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter gets a callback that enables the positive button when it is invoked.
        val adapter = QuestionAdapter(questions, EnableAction(button))
        recycler.adapter = adapter
        recycler.layoutManager = layoutManager
        // Snapping makes each fling settle on a single page, so the first completely visible
        // position identifies the current question.
        PagerSnapHelper().attachToRecyclerView(recycler)
        recycler.addItemDecoration(PageIndicatorDecoration(Color.BLACK, dialog.context.getColor(R.color.indicator_inactive)))
        recycler.addOnScrollListener(ScrollListener(layoutManager, adapter, dialog, button, continuation, checkBox, recycler))
        // This first handler stays only until a scroll state change lets the listener rebind the
        // button.
        button.setOnClickListener { onNextClick(recycler, it) }
        return dialog
    }

    private fun onNextClick(recycler: RecyclerView, view: View) {
        val layoutManager = recycler.layoutManager as LinearLayoutManager
        val firstItem = layoutManager.findFirstCompletelyVisibleItemPosition()
        // When no item is completely visible, firstItem is NO_POSITION (-1), so position becomes 0
        // and the list scrolls back to the first page.
        val position = firstItem + 1
        scrollTo(recycler, position)
    }

    private fun bindNextButton(button: MDButton, recyclerView: RecyclerView, position: Int, newState: Int) {
        // The label is reset because an earlier confirm binding may have changed it to OK.
        button.setText(R.string.next)
        button.setOnClickListener {
            bindScrollClick(recyclerView, position, it)
        }
        // Enablement is updated only once scrolling is idle, so the button keeps its previous
        // state during a scroll.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            button.isEnabled = position != RecyclerView.NO_POSITION
        }
    }

    private fun bindScrollClick(recyclerView: RecyclerView, position: Int, view: View) {
        scrollTo(recyclerView, position)
    }

    private fun bindConfirmButton(
        dialog: MaterialDialog,
        button: MDButton,
        adapter: QuestionAdapter,
        continuation: Continuation<Pair<UxDialogData, Boolean>>,
        checkBox: CheckBox,
    ) {
        button.setText(android.R.string.ok)
        button.setOnClickListener { onConfirm(dialog, continuation, adapter, checkBox, it) }
        // Confirming is possible only after the adapter reports that every answer is complete.
        button.isEnabled = adapter.isComplete
    }

    private fun onConfirm(dialog: MaterialDialog, continuation: Continuation<Pair<UxDialogData, Boolean>>, adapter: QuestionAdapter, checkBox: CheckBox, view: View) {
        // The dialog is dismissed before resuming, so the caller continues with the dialog already
        // closed.
        dialog.dismiss()
        val data = adapter.summary.to(checkBox.isChecked)
        continuation.resume(data)
    }

    private fun scrollTo(recyclerView: RecyclerView, position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            recyclerView.smoothScrollToPosition(position)
        }
    }

    /**
     * Kept as a function object so the adapter can enable the button without holding the dialog.
     */
    private class EnableAction(private val button: MDButton) : () -> Unit {

        override fun invoke() {
            button.isEnabled = true
        }
    }

    private class ScrollListener(
        private val manager: LinearLayoutManager,
        private val adapter: QuestionAdapter,
        private val dialog: MaterialDialog,
        private val button: MDButton,
        private val continuation: Continuation<Pair<UxDialogData, Boolean>>,
        private val checkBox: CheckBox,
        private val recyclerView: RecyclerView,
    ) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The index just after the first fully visible page; with 4 questions, fully showing
            // index 3 gives 4, which equals itemCount and selects confirm. Mid-drag, -1 + 1 gives
            // 0, so the Next binding is used.
            val position = manager.findFirstCompletelyVisibleItemPosition() + 1
            if (position == adapter.itemCount) {
                bindConfirmButton(dialog, button, adapter, continuation, checkBox)
            } else {
                bindNextButton(button, this.recyclerView, position, newState)
            }
        }
    }
}
