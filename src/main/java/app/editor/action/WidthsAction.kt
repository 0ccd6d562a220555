/*
 * Wraps a map of RowColumn keys to widths in a Reset action, exposing the same map through amount.
 */
package app.editor.action

internal class WidthsAction(private val widths: Map<RowColumn, Int>) : Action.Reset() {

    val amount get() = widths

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WidthsAction) return false
        // Two actions with equal width maps compare equal, consistent with hashCode.
        if (widths != other.widths) return false
        return true
    }

    override fun hashCode(): Int {
        return widths.hashCode()
    }

    override fun toString(): String {
        return "Widths(widths=$widths)"
    }
}
