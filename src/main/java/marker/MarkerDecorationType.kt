package marker

/**
 * The pattern a decoration draws over a cell.
 */
enum class MarkerDecorationType {
    Dots,
    Mesh,
    Crosses
}
