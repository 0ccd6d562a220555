/*
 * Wraps an InputDialogData and delegates every InputDialog member to it except setupCustomView,
 * which wires formula evaluation into the dialog's binding. On each text change, the caller's
 * callback receives the result views and the new text. An initial evaluation covers text that is
 * already set.
 */
package de.velnenia.scaffolding.app.utilities.dialogs

import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.app.ui.documentation.ArithmeticParser
import de.velnenia.scaffolding.app.utilities.extensions.onTextChanged
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.databinding.DialogInputBinding

class FormulaInputDialog(
    private val dialogData: InputDialogData,
    private val onCharTyped: (EvaluationViews) -> Unit
) : InputDialog by dialogData {

    private fun attachFormulaListener(editText: AppCompatEditText, layout: LinearLayout, view: TextView) {
        editText.onTextChanged {
            onCharTyped(EvaluationViews(layout, view, it))
        }
    }

    /**
     * The layout stays untouched unless the text is non-empty and inputType matches the literal
     * checked below.
     */
    private fun showInitialEvaluation(editText: AppCompatEditText, layout: LinearLayout, view: TextView) {
        // the initial text is only evaluated for the formula input type
        if (editText.text().isNotEmpty() && this.inputType == 12291) {
            layout.show()
            view.text = ArithmeticParser.evaluateAsString(editText.text())
        }
    }

    override fun setupCustomView(dialog: MaterialDialog, binding: DialogInputBinding) {
        binding.run {
            attachFormulaListener(editText, evaluationResultLayout, evaluationResultTv)
            // This is needed because show sets the initial text before setupCustomView runs, so
            // the listener attached above never sees it.
            showInitialEvaluation(editText, evaluationResultLayout, evaluationResultTv)
        }
    }
}
