/*
 * Each survey maps to a title string and a question string-array resource, so a new type needs a
 * branch in both functions.
 */
package app.survey

import app.core.R

/**
 * The UX surveys the measure screens ask once each.
 */
enum class UxType {
    ONBOARDING,
    TRACKING;

    fun titleRes(): Int = when (this) {
        ONBOARDING -> R.string.uxOnboardingTitle
        TRACKING -> R.string.uxTrackingTitle
    }

    fun questionsRes(): Int = when (this) {
        ONBOARDING -> R.array.uxOnboardingQuestions
        TRACKING -> R.array.uxTrackingQuestions
    }
}
