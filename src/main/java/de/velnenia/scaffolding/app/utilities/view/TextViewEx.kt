package de.velnenia.scaffolding.app.utilities.view

import android.text.TextUtils
import android.widget.TextView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import org.jetbrains.anko.singleLine

/**
 * The when expression covers every Color case, so a new case will not compile until it is mapped
 * to a resource here.
 */
fun TextView.applyColor(color: Color) {
    setTextColor(
            context.getColorRes(colorRes = when (color) {
                Color.Primary -> R.color.primaryText
                Color.Secondary -> R.color.secondaryText
                Color.Accent -> R.color.accent
                Color.White -> R.color.white
                Color.PrimaryApp -> R.color.primary
            })
    )
}

fun TextView.robotoMedium() {
    typeface = OwnTypefaces.getRobotoMedium()
}

fun TextView.singleLineEndEllipsize() {
    maxLines = 1
    // Setting maxLines alone does not make END ellipsizing work reliably. Single-line mode makes
    // it work.
    singleLine = true
    ellipsize = TextUtils.TruncateAt.END
}

/**
 * Middle ellipsizing needs single-line mode, so this keeps both the start and the end of long
 * values visible.
 */
fun TextView.singleLineMiddleEllipsize() {
    maxLines = 1
    singleLine = true
    ellipsize = TextUtils.TruncateAt.MIDDLE
}

/**
 * Configures a TextView to show multiple lines with ellipses at the end.
 *
 * @param lineCount The number of lines after which to show ellipses.
 */
fun TextView.multiLineEndEllipsize(lineCount: Int) {
    // There is no single-line flag here, so wrapping stays on and the text is cut only after
    // lineCount lines.
    maxLines = lineCount
    ellipsize = TextUtils.TruncateAt.END
}
