// Stand-in for com.yuyakaido.android.cardstackview.CardStackView (CardStackView, not served):
// a RecyclerView whose items are laid out by CardStackLayoutManager as a stack of cards.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

open class CardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle)
