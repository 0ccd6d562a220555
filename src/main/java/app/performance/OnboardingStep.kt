/*
 * The constants carry no data, so a tracked step is identified only by which constant it is.
 */
package app.performance

/**
 * The onboarding steps of the AR measure screen whose shown state and duration are tracked.
 */
enum class OnboardingStep {
    STATE_BAR,
    LINE,
    POLYGON,
    RECTANGLE,
    SHAPE_SPANNING,
    LABEL,
    SAVE,
    SCREENSHOT
}
