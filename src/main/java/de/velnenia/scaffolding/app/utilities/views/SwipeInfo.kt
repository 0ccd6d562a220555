package de.velnenia.scaffolding.app.utilities.views

/** Direction of a swipe on a list row. */
enum class SwipeDirection {
    LEFT,
    RIGHT
}

/** A row of a list was swiped in direction. */
data class SwipeInfo(val position: Int, val direction: SwipeDirection)
