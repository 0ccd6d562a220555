package app.ui

import android.content.SharedPreferences
import app.performance.OnboardingStep
import app.survey.UxType

/**
 * The key is built from the type's string form, so renaming a UxType loses its stored flag.
 */
fun SharedPreferences.setSurveyShown(type: UxType, shown: Boolean) {
    edit().putBoolean("Survey_$type", shown).apply()
}

fun SharedPreferences.isSurveyShown(type: UxType) = getBoolean("Survey_$type", false)

/**
 * Each index of a step is tracked separately; this only ever records true.
 */
fun SharedPreferences.setOnboardingShown(type: OnboardingStep, index: Int) {
    edit().putBoolean("Onboarding_$type($index)", true).apply()
}

fun SharedPreferences.isOnboardingShown(type: OnboardingStep, index: Int) =
    getBoolean("Onboarding_$type($index)", false)
