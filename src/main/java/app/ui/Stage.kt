/*
 * Marks a step as either initial or a numbered intermediate one.
 */
package app.ui

sealed class Stage {
    object Initial : Stage()
    data class Intermediate(val id: Int) : Stage()
}
