package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.utilities.dialogs.EvaluationViews
import de.velnenia.scaffolding.app.utilities.extensions.show

/**
 * This callback shows the evaluation views and displays the result of the formula.
 */
internal object FormulaEvaluationCallback : (EvaluationViews) -> Unit {

    /**
     * Makes the evaluation views visible, then shows the formula's result as text.
     */
    override fun invoke(evaluationViews: EvaluationViews) {

        evaluationViews.root.show()
        // The result comes back as a string and goes straight into the result view.
        val result = ArithmeticParser.evaluateAsString(evaluationViews.formula)
        evaluationViews.evaluationResult.text = result

    }

}
