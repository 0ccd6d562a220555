/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package de.velnenia.scaffolding.app.activity.manageworkingorders;

public final class ReservedMarkerTwo {
}
