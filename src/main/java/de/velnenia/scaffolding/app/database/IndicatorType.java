/*
 * Enum of six indicator kinds, three prefixed TTE and three others.
 */
package de.velnenia.scaffolding.app.database;

public enum IndicatorType {
    TTETravel,
    TTEWork,
    TTEPause,
    Media,
    IncomingInvoices,
    Documentation
}
