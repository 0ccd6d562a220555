/*
 * Opens the image's text dialog and hands the entered text to ShapeNameCallback.
 */
package de.elrevel.measurelib

internal class AddShapeAction(val binder: PopupBinder) : () -> Unit {
    override fun invoke() {
        binder.activity.measureImage.showTextDialog(
            onDone = ShapeNameCallback(this)
        )
    }
}
