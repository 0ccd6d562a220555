/*
 * Holds four optional measurement dimensions and multiplies whichever are present.
 */
package de.velnenia.scaffolding.app.database.scaffolds

data class QuantityValues(
    val count: Double?,
    val length: Double?,
    val depth: Double?,
    val height: Double?
) {
    fun areValid() = listOf(count, length, depth, height).any { it != null }
    /**
     * Count 2 and length 3 give 6.0; all null gives 1.0.
     */
    fun getQuantity() = listOfNotNull(count, length, depth, height).fold(1.0) { a, b -> a * b }
}
