/*
 * A marker interface with no members.
 */
package de.velnenia.scaffolding.app.utilities;

public interface ToastDuration {
}
