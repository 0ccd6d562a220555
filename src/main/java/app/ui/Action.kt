/*
 * The hierarchy is sealed, so a when over an Action can cover all three cases without an else
 * branch.
 */
package app.ui

/**
 * What a tap-target tour reports: a step by target id, a progress value, or the end of the
 * sequence (SizeAction).
 */
sealed class Action {
    object SizeAction : Action()
    data class Step(val id: Int) : Action()
    data class Value(val value: Int) : Action()
}
