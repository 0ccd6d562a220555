/*
 * Starts the onboarding flow, marks the session start, then shows onboarding, in that order.
 */
package dev.elrevel.armeasurelib

internal suspend fun runUxOnboarding(activity: ARSceneActivity) {
    activity.startOnboardingFlow()
    activity.measurementTracker.markSessionStart()
    activity.uxStateStore.showOnboarding(activity)
}
