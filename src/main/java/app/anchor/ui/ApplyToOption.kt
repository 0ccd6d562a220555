/*
 * Each constant carries the string resource of its label; declaration order fixes the ordinals and
 * the order of values().
 */
package app.anchor.ui

import androidx.annotation.StringRes
import de.velnenia.scaffolding.R.string as ResStrings

/**
 * Where the markers chosen in [MarkerSelectDialog] are applied: the one item, its row, its column
 * or the whole matrix.
 */
enum class ApplyToOption(@StringRes val labelResId: Int) {
    Item(ResStrings.applyToItem),
    Row(ResStrings.applyToRow),
    Column(ResStrings.applyToColumn),
    Matrix(ResStrings.applyToMatrix),
}
