/*
 * Each call returns a new anti-aliased Paint, so callers can change one without touching another.
 * The text size is read from MeasureShape.textScale when the paint is built.
 */
package annotation

import android.graphics.Color
import android.graphics.Paint

/**
 * Label text: centred on the x it is drawn at, sized by MeasureShape.textScale at first use.
 */
internal fun TextPaintFactory(): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = Color.BLACK
    textAlign = Paint.Align.CENTER
    textSize = MeasureShape.textScale
}

/**
 * Background of the edge labels and the count badge.
 */
internal fun HandlePaintFactory(): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = Color.WHITE
    style = Paint.Style.FILL
}
