/*
 * Returns the value named UserActionController on each call rather than constructing one.
 */
package dev.elrevel.armeasurelib

import app.undo.UserActionController

internal object UserActionControllerProvider : Function0<UserActionController> {
    override fun invoke(): UserActionController = UserActionController
}
