package app.editor.action

/**
 * The side of the matrix that cell numbering and widths start from.
 */
enum class Orientation {
    Left,
    Right
}
