/*
 * Enum of two target kinds, SCAFFOLD and PROJECT, with no values.
 */
package de.velnenia.scaffolding.app.database;

public enum TargetType {
    SCAFFOLD,
    PROJECT
}
