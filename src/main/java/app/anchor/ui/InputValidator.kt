/*
 * getError receives a Context, so implementations can load their message from resources.
 */
package app.anchor.ui

import android.content.Context

/**
 * Checks the text of an input field; getError gives the message to show, or null when valid.
 */
interface InputValidator {
    fun isValid(input: String): Boolean

    fun getError(input: String, context: Context): String?
}
