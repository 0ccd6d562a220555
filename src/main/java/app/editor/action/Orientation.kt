/*
 * Each side carries the string resource of its label, so a picker can show both sides by name.
 */
package app.editor.action

import androidx.annotation.StringRes
import de.velnenia.scaffolding.R

/**
 * The side of the matrix that cell numbering and widths start from.
 */
enum class Orientation(@StringRes val labelRes: Int) {
    Left(R.string.orientationLeft),
    Right(R.string.orientationRight)
}
