/*
 * A final class with no members that implements ToastDuration.
 */
package de.velnenia.scaffolding.app.utilities;

public final class ToastLongDuration implements ToastDuration {
}
