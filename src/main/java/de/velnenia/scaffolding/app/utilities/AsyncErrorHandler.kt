package de.velnenia.scaffolding.app.utilities

import de.velnenia.scaffolding.app.utilities.analytics.Analytics

/** Exception handler for background tasks (doAsync): the failure is reported, not rethrown. */
object AsyncErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Analytics.reportException(throwable)
}
