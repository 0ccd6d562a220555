/*
 * Wraps the password input widget with short helpers: the text is read through the text()
 * extension, errors are shown and cleared through setError, and text-change and enter-key
 * callbacks are registered through the onTextChanged and onEnter extensions.
 */
package de.velnenia.scaffolding.app.activity.login.views

import android.content.Context
import android.util.AttributeSet
import de.velnenia.scaffolding.app.utilities.extensions.onEnter
import de.velnenia.scaffolding.app.utilities.extensions.onTextChanged
import de.velnenia.scaffolding.app.utilities.extensions.text
import libs.edittextpassword.EditTextPassword

/**
 * The [PasswordEditTextView] handles access to the corresponding widget. It expands on Android not-featured
 * method calls.
 */
class PasswordEditTextView : EditTextPassword {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun get() = text()
    /**
     * True for any non-empty value, so input made only of spaces still counts as entered.
     */
    fun hasEntered() = get().isNotEmpty()

    fun displayError(message: String) = this.setError(message)
    /**
     * Passing null to setError removes the error icon and message that displayError set.
     */
    fun clearError() = this.setError(null)

    fun initTextChangeListener(listener: (String) -> Unit) = onTextChanged { listener(it) }
    fun initEnterListener(listener: () -> Unit) = onEnter { listener.invoke() }
}
