// Stand-in for com.yuyakaido.android.cardstackview.SwipeableMethod (CardStackView, not served).
package com.yuyakaido.android.cardstackview

enum class SwipeableMethod { AutomaticAndManual, Automatic, Manual, None }
