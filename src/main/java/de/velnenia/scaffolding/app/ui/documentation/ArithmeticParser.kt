/*
 * Evaluates arithmetic text with the DoubleEvaluator from javaluator and writes the result back in
 * the device locale. evaluateAsString runs evaluate and then formatExpression on the result, or
 * returns a localized failure text when evaluation gives null. formatExpression splits the text
 * with the FormulaRowData helpers, formats each number for the locale, and joins numbers and
 * operators in pairs.
 */
package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.zipAll
import com.fathzer.soft.javaluator.DoubleEvaluator
import java.text.NumberFormat
import java.util.Locale

object ArithmeticParser {
    /**
     * Lazy, so the string resource is looked up only on the first failure.
     */
    private val errorString = lazy {
        string(R.string.arithmeticParserFailure)
    }

    private fun getErrorString(): String {
        return errorString.value
    }

    /**
     * Turns every comma into a dot, so "1,5+2" becomes "1.5+2".
     */
    private fun normalizeDecimalSeparator(s: String): String {
        return s.replace(",", ".")
    }

    fun evaluate(expression: String): Double? {
        return try {
            DoubleEvaluator().evaluate(normalizeDecimalSeparator(expression))
        } catch (_: Exception) {
            // Any exception during parsing or evaluation becomes null.
            null
        }
    }
    fun evaluateAsString(expression: String): String {
        val result = evaluate(expression)
        return if (result != null) formatExpression(result.toString()) else getErrorString()
    }
    fun formatExpression(expression: String): String {
        val operators = BaseRowData.FormulaRowData.extractOperatorsFrom(expression)
        val numbers = BaseRowData.FormulaRowData.extractNumbersFrom(expression)
        val formattedNumbers = numbers.map {
            formatUsingLocale(it)
        }

        val zipableNumbers = zipAll(formattedNumbers, 0, operators, "")

        // A single signed number is written without a space between sign and number
        val string = if (formattedNumbers.size == 1 && operators.size == 1) {
            "${zipableNumbers[0].second}${zipableNumbers[0].first}"
        } else {
            zipableNumbers.joinToString(" ") {
                "${it.first} ${it.second}"
            }
        }
        // trim drops the trailing space left when the last pair's operator is empty.
        return string.trim()
    }
    fun formatUsingLocale(number: Number): String? = NumberFormat.getInstance(Locale.getDefault()).format(number)
}
