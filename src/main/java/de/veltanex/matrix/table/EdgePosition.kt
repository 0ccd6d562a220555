/*
 * Classifies a grid row index as Top, Bottom or Intermediate and gives each position an input
 * validator.
 */
package de.veltanex.matrix.table

import app.anchor.ui.InputValidator
import app.anchor.ui.MaxValueValidator
import app.anchor.ui.NumericValidator
import app.editor.action.EditorState

enum class EdgePosition {
    Bottom, Intermediate, Top;

    /**
     * Bottom gets a max-value validator with a limit of 3.0; Top and Intermediate share
     * NumericValidator.
     */
    val validator: InputValidator
        get() = when (this) {
            Bottom -> MaxValueValidator(3.0f)
            else -> NumericValidator
        }

    companion object EdgeFactory {
        /**
         * Index 0 is checked first, so with rows = 1 row 0 is Top, not Bottom; with rows = 4,
         * index 3 is Bottom.
         */
        fun fromIndex(i: Int, state: EditorState.Grid): EdgePosition {
            return if (i == 0) {
                Top
            } else if (i == state.rows - 1) {
                Bottom
            } else {
                Intermediate
            }
        }
    }
}
