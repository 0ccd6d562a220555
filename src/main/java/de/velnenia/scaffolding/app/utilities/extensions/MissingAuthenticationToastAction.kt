/*
 * Wraps the bound activity's missing-authentication toast as a no-argument callback.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import androidx.fragment.app.FragmentActivity

internal class MissingAuthenticationToastAction(private val activity: FragmentActivity) : () -> Unit {

    override fun invoke() {
        activity.showMissingAuthenticationToast()
    }
}
