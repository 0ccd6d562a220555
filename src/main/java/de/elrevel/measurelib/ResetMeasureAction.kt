/*
 * Passes the popup's shape to the activity's resetMeasure.
 */
package de.elrevel.measurelib

internal class ResetMeasureAction(private val binder: PopupBinder) : () -> Unit {
    override fun invoke() {
        binder.activity.resetMeasure(binder.shape)
    }
}
