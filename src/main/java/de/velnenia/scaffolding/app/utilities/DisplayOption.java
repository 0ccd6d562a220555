/*
 * Lists five constants: one Report day choice and four Server day or time choices.
 */
package de.velnenia.scaffolding.app.utilities;

public enum DisplayOption {
    ReportDay,
    ServerDay,
    ServerDayAlt,
    ServerDayTime,
    ServerTime,
}
