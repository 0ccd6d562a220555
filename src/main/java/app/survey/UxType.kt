package app.survey

/**
 * The UX surveys the measure screens ask once each.
 */
enum class UxType {
    ONBOARDING,
    TRACKING
}
