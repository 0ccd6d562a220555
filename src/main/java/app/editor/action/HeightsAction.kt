/*
 * Wraps a map of RowColumn keys to heights in a Reset action, exposing the same map through
 * amount.
 */
package app.editor.action

internal class HeightsAction(private val heights: Map<RowColumn, Int>) : Action.Reset() {

    val amount get() = heights

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeightsAction) return false
        // Equality rests only on the map, which keeps it consistent with hashCode.
        if (heights != other.heights) return false
        return true
    }

    override fun hashCode(): Int {
        return heights.hashCode()
    }

    override fun toString(): String {
        return "Heights(heights=$heights)"
    }
}
