/*
 * Shows each of two surveys only when no answers are already held in this instance and the
 * preferences do not report the survey as shown. Otherwise it suspends on the dialog, keeps the
 * returned answers for states, and passes the checkbox result to setSurveyShown.
 */
package app.survey

import android.content.Context
import android.content.SharedPreferences
import app.ui.isSurveyShown
import app.ui.setSurveyShown

class UxStateStore(private val prefs: SharedPreferences) {

    private var onboardingData: UxDialogData? = null

    private var trackingData: UxDialogData? = null

    /**
     * A new map is built on every read, with null for any survey not answered through this
     * instance.
     */
    val states: Map<UxType, UxDialogData?>
        get() = mapOf(
            UxType.ONBOARDING to onboardingData,
            UxType.TRACKING to trackingData,
        )

    suspend fun showOnboarding(context: Context) {
        if (onboardingData != null) {
            return
        }
        val type = UxType.ONBOARDING
        if (prefs.isSurveyShown(type)) {
            return
        }
        // The second value is the dialog's checkbox state at the moment of confirmation.
        val (answers, hasOther) = UxDialogHelper.showDialog(type, context)
        onboardingData = answers
        prefs.setSurveyShown(type, hasOther)
    }

    suspend fun showTracking(context: Context) {
        if (trackingData != null) {
            return
        }
        val type = UxType.TRACKING
        if (prefs.isSurveyShown(type)) {
            return
        }
        val (answers, hasOther) = UxDialogHelper.showDialog(type, context)
        trackingData = answers
        prefs.setSurveyShown(type, hasOther)
    }
}
