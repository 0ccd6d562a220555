package de.velnenia.scaffolding.app.utilities.analytics

/**
 * A user action that is counted; actionVariant is the name it is logged under, both to Firebase
 * and as the actionableConstant of the logging endpoint.
 */
enum class AnalyticsEvent(val actionVariant: String) {
    FirstOpen("first_open_app"),
    ManualSync("manual_sync"),
    CustomerAccess("customer_access"),
    PrincipalStart("principal_start"),
    PrincipalSkip("principal_skip"),
    PrincipalFinish("principal_finish")
}
