/*
 * Enum that tells Active teams from Preplanned ones, with no values.
 */
package de.velnenia.scaffolding.app.database;

public enum TeamType {
    Active,
    Preplanned
}
