// Stand-in for com.yuyakaido.android.cardstackview.StackFrom (CardStackView, not served):
// the side toward which the cards below the top card show.
package com.yuyakaido.android.cardstackview

enum class StackFrom { None, Top, TopAndLeft, TopAndRight, Bottom, BottomAndLeft, BottomAndRight, Left, Right }
