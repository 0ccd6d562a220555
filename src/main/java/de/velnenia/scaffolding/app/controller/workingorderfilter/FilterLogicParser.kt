/*
 * Turns an API logic string of the form "${field} op [values]" into a ParsedLogic, or null when
 * the field, operator or values cannot be resolved.
 */
package de.velnenia.scaffolding.app.controller.workingorderfilter

import timber.log.Timber

/**
 * Parses the Logic fields from the API for filter generation
 */
object FilterLogicParser {

    /**
     * Takes the text between "[" and "]", or the whole string if a bracket is missing, splits it
     * on commas and trims spaces and single quotes: "['A', 'B']" gives A and B.
     */
    private fun parseValueList(raw: String): List<String>? {
        val substring = raw.substringAfter("[")
        val valuesStr = substring.substringBefore("]")
        val values = valuesStr.split(",")
        val list = ArrayList<String>()
        for (value in values) {
            list += value.trim(' ', '\'')
        }
        if (list.isEmpty()) return null
        return list
    }

    fun parse(raw: String): ParsedLogic? {
        return try {

            //                                             f1             |  op |           value
            val expr = "\\${'$'}\\{(\\S*)\\} (\\S+) (.*)"
            val regex = expr.toRegex()
            // The groups of all matches are flattened, and the first four are the whole match,
            // field, operator and value; with no match, destructuring throws and the catch returns
            // null.
            val (_, f1, op, value) = regex.findAll(raw).flatMap { it.groups.asSequence() }.map { it?.value }.toList()

            val field = WorkingOrderField.fromRawString(f1!!) ?:
            throw IllegalArgumentException("Unable to parse field: $f1")

            val operation = FilterOperation.values().find { it.apiString == op }

            val filterValue = parseValueList(value!!)

            return if (operation != null && filterValue != null) {
                return ParsedLogic(field, operation, filterValue)
            } else null
        } catch (e: Exception) {
            Timber.tag(FilterLogicParser::class.java.simpleName).e(
                "Could not parse raw logic: $raw - $e"
            )
            null
        }
    }
}
