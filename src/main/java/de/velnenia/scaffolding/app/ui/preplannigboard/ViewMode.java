/*
 * Lists two constants: Month and Week.
 */
package de.velnenia.scaffolding.app.ui.preplannigboard;

public enum ViewMode {
    Month,
    Week,
}
