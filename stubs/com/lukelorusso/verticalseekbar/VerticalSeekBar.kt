// Stand-in for com.lukelorusso.verticalseekbar.VerticalSeekBar (not served): a vertical seek bar,
// progress 0 at the bottom and maxValue at the top (drawing and touch in SeekBarBase).
package com.lukelorusso.verticalseekbar

import android.content.Context
import android.util.AttributeSet

open class VerticalSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SeekBarBase(context, attrs, defStyleAttr) {
    override val vertical: Boolean get() = true
}
