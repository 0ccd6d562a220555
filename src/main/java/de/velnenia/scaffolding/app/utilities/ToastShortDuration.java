package de.velnenia.scaffolding.app.utilities;

/**
 * A final class with no members that implements ToastDuration.
 */
public final class ToastShortDuration implements ToastDuration {
}
