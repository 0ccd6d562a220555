package app.ui

import android.content.SharedPreferences
import app.performance.OnboardingStep
import app.survey.SurveyType

/**
 * The key is built from the type's string form, so renaming a SurveyType loses its stored flag.
 */
fun SharedPreferences.setSurveyShown(type: SurveyType, shown: Boolean) {
    edit().putBoolean("Survey_$type", shown).apply()
}

fun SharedPreferences.isSurveyShown(type: SurveyType) = getBoolean("Survey_$type", false)

/**
 * Each index of a step is tracked separately; this only ever records true.
 */
fun SharedPreferences.setOnboardingShown(type: OnboardingStep, index: Int) {
    edit().putBoolean("Onboarding_$type($index)", true).apply()
}

fun SharedPreferences.isOnboardingShown(type: OnboardingStep, index: Int) =
    getBoolean("Onboarding_$type($index)", false)
