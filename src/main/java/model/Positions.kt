package model

import android.content.Context

/**
 * Offsets in pixels for [count] items of the size [sizeRes] laid out one after another with the
 * gap [spacingRes] between them (both dimension resources), centred on 0.
 * Used by the matrix table's anchor arrows.
 */
fun positions(sizeRes: Int, spacingRes: Int, count: Int, context: Context): List<Int> {
    val size = context.resources.getDimensionPixelSize(sizeRes)
    val spacing = context.resources.getDimensionPixelSize(spacingRes)
    val step = size + spacing
    val total = count * size + (count - 1).coerceAtLeast(0) * spacing
    return List(count) { index -> index * step - total / 2 + size / 2 }
}
