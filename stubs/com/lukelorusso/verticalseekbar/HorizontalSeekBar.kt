// Stand-in for com.lukelorusso.verticalseekbar.HorizontalSeekBar (not served): the horizontal
// counterpart of VerticalSeekBar, progress 0 at the left (drawing and touch in SeekBarBase).
package com.lukelorusso.verticalseekbar

import android.content.Context
import android.util.AttributeSet

open class HorizontalSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SeekBarBase(context, attrs, defStyleAttr) {
    override val vertical: Boolean get() = false
}
